/*
 * Describes a POST to /goods/active/admin/updateActiveDate1 that carries one int id and declares
 * ActionChristmas as its result.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.ActionChristmas;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Unlike most packages here, this one also binds FbspHttpPackage's type argument to
 * ActionChristmas, which matches the annotated return type.
 */
@HttpPackageUrl("/goods/active/admin/updateActiveDate1")
@HttpPackageReturnType(ActionChristmas.class)
@HttpPackageMethod(HttpMethod.POST)
public class UpdateActiveDatePackage extends FbspHttpPackage<ActionChristmas> {

    /**
     * Holds 0 until setId is called.
     */
    @HttpParam
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
