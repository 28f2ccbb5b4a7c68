/*
 * Carries one recommendId for a POST to /auth/completionUserRelation, without a declared reply
 * type.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/completionUserRelation")
public class CompletionUserRelationPack extends FbspHttpPackage {

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    /**
     * Private and null until setRecommendId is called, and ActionChristmasPackage has a field of
     * the same name.
     */
    @HttpParam
    private String recommendId;
}
