/*
 * Recommended-goods grid: each load builds a new GetLikeGoodsListPack of 20 items for the view's
 * current page, so a refresh asks for page 0 and the first load-more asks for page 1.
 */
package info.zalvevan.fbsp.home.likeview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import info.zalvevan.fbsp.pack.GetLikeGoodsListPack;

import io.cess.comm.http.HttpPackage;

public class RecommendGoodsView extends NormalViewLikeView {

    public RecommendGoodsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HttpPackage setHttpPackage() {
        GetLikeGoodsListPack pack = new GetLikeGoodsListPack();
        pack.setPageSize(20);
        pack.setPageNo(getCurrentPage());
        return pack;
    }

}
