/*
 * Describes a POST to /shorturl/create that sends one URL and declares ShortUrl as the result
 * type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.ShortUrl;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageUrl("/shorturl/create")
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(ShortUrl.class)
public class ShorturlCreatePackage extends FbspHttpPackage {

    /**
     * The parameter name is fixed as url by the annotation, while the accessors are named
     * getLongUrl and setLongUrl, so renaming the accessors does not change the name that is sent.
     */
    @HttpParam(value = "url")
    String url;

    public String getLongUrl(){
        return url;
    }
    public void setLongUrl(String url){
        this.url=url;
    }

}
