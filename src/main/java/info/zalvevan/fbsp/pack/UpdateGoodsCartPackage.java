/*
 * Describes a POST to /goods/cart/updateGoodsCartChecked that sends a list of goods ids with one
 * isChecked value. It declares UpdateGoodsCart both as the result type and as the base class's
 * type argument.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.UpdateGoodsCart;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

import java.util.List;

@HttpPackageUrl("/goods/cart/updateGoodsCartChecked")
@HttpPackageReturnType(UpdateGoodsCart.class)
@HttpPackageMethod(HttpMethod.POST)
public class UpdateGoodsCartPackage extends FbspHttpPackage<UpdateGoodsCart> {
    /**
     * A raw List, so the compiler does not check element types. Its accessors are named getGoodsId
     * and setGoodsId rather than after the field.
     */
    @HttpParam
    private List goodsIdList;
    /**
     * Holds 0 until setIsChecked is called.
     */
    @HttpParam
    private int isChecked;

    public List getGoodsId() {
        return goodsIdList;
    }

    public void setGoodsId(List goodsIdList) {
        this.goodsIdList = goodsIdList;
    }


    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
