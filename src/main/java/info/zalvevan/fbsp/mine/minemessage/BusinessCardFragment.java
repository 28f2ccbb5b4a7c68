/*
 * Builds a shareable card image by stamping a QR code onto a product picture. Navigation args
 * supply the link at index 0 and a GetGoodsAdPage at index 1. The QR code is sized from the page's
 * width and height, the picture is loaded from its URL, and once it arrives the QR code is drawn
 * at the page's x/y point and shown. The button saves the combined bitmap.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetGoodsAdPage;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.ErWeiMaUtil;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.ptr.PtrScrollView;

/**
 * 生成名片
 */
@NavTitle("生成名片")
@ResId(value = R.layout.fragment_business_card)
public class BusinessCardFragment extends ResFragment {
    @ViewById(value = R.id.scroll_erweima)
    PtrScrollView scroll_erweima;

    @ViewById(value = R.id.ll_erweima)
    LinearLayout ll_erweima;

    @ViewById(value = R.id.rl_erweima)
    RelativeLayout rl_erweima;

    @ViewById(value = R.id.btn_commom_mine_message)
    Button btn_commom_mine_message;

    @ViewById(value = R.id.iv_business_erweima)
    ImageView iv_business_erweima;
    @ViewById(value = R.id.iv_business_card)
    ImageView iv_business_card;

    /**
     * Null until the picture load finishes and the QR code is drawn onto it.
     */
    private Bitmap mixtureBitmap;
    private Bitmap erWeiMaImage;
    private int position;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);

        btn_commom_mine_message.setText("生成并使用");
        Object[] args = Nav.getNav(getContext()).getArgs();
        // At least two args are needed; otherwise nothing is built and mixtureBitmap stays null.
        if (args != null && args.length > 1) {
            String link = (String) args[0];
            GetGoodsAdPage getGoodsAdd = (GetGoodsAdPage) args[1];
            if (!DataTypeUtils.isEmpty(getGoodsAdd)) {//如果 产品照片不为空
                // Width and height are truncated to int, e.g. 120.7 becomes 120 pixels.
                erWeiMaImage = ErWeiMaUtil.createQRImage(link, (int) getGoodsAdd.getLocationW(), (int) getGoodsAdd.getLocationH());
                Glide.with(getContext()).asBitmap().load(getGoodsAdd.getImageUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        double locationX = getGoodsAdd.getLocationX();
                        double locationY = getGoodsAdd.getLocationY();
                        // The double coordinates are narrowed to float for the PointF where the QR
                        // code is placed.
                        mixtureBitmap = ErWeiMaUtil.mixtureBitmap(resource, erWeiMaImage, new PointF((float) locationX, (float) locationY));
                        iv_business_card.setImageBitmap(mixtureBitmap);
                    }
                });
            }

        }

    }

    @Click(value = R.id.btn_commom_mine_message)
    public void save() {
        // Saves whatever has been built so far; a tap before the picture loads passes a null
        // bitmap.
        Util.saveBitmap(getContext(), mixtureBitmap);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
