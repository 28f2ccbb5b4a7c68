/*
 * Holds two @HttpParam string fields for a POST to /goods/active/admin/activeList, whose reply is
 * declared as a List of ActionChristmas through both the annotation and the generic type argument.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.ActionChristmas;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/goods/active/admin/activeList")
@HttpPackageReturnType(parameterizedType = ActionChristmas.class, value = List.class)
public class ActionChristmasPackage extends FbspHttpPackage<ActionChristmas> {
    /**
     * Null until setRecommendId is called, and this class neither checks nor defaults either
     * field.
     */
    @HttpParam
    String recommendId;

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    /**
     * Declared below its accessors, which Java permits, so where it sits has no effect on the
     * class.
     */
    @HttpParam
    String activeCode;
}
