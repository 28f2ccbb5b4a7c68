/*
 * Shows one goods entry in a list card and turns taps on its collect and cart buttons into HTTP
 * requests. onBindView fills the views from the entry, records it as the current item and installs
 * click listeners that first check login state. The two collection requests set or clear the
 * entry's collection flag on success and toast the outcome; the cart request instead posts two
 * EventBus events. Each request shows a progress dialog that both its result and fault callbacks
 * dismiss.
 */
package info.zalvevan.fbsp.home.likeview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.ShoppingGoodCountEvent;
import info.zalvevan.fbsp.event.ShoppingGoodsEvent;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.model.AddCart;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.pack.AddCartPackage;
import info.zalvevan.fbsp.pack.AddConllectionPack;
import info.zalvevan.fbsp.pack.DeleteGoodsCollectionPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.UIUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.glide.GlideUtils;
import info.zalvevan.fbsp.view.DrawLineTextView;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.Nav;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeLikeViewHolder extends RecyclerView.ViewHolder{
    /**
     * The entry bound most recently; request callbacks compare against it by identity.
     */
    private GoodsSaleDetail mGoodsSaleDetail;
    private ImageView mLikeIcon;
    private TextView mLike_collect_cb;
    private ImageView mLike_shopping;
    private TagFlowLayout mLike_flowlayout;
    private TextView mLike_price;
    private TextView mLike_goods_sell;
    private RelativeLayout mItem_price;
    private TextView mLike_title;
    private DrawLineTextView mLike_markedPrice;
    private TextView mLike_reception;
    /**
     * Image target size, fixed at construction: half the screen width by 195 dp converted to
     * pixels.
     */
    private final int mWidth;
    private final int mHeight;

    public HomeLikeViewHolder(Context ctx, View itemView) {
        super(itemView);
        mLikeIcon = (ImageView) itemView.findViewById(R.id.id_like_icon);
        mLike_collect_cb = (TextView) itemView.findViewById(R.id.mLike_collect_cb);
        mLike_shopping = (ImageView) itemView.findViewById(R.id.mLike_shopping);
        mLike_flowlayout = (TagFlowLayout) itemView.findViewById(R.id.mLike_flowlayout);
        mLike_price = (TextView) itemView.findViewById(R.id.id_like_price);
        mLike_goods_sell = (TextView) itemView.findViewById(R.id.mLike_goods_sell);
        mItem_price = (RelativeLayout) itemView.findViewById(R.id.item_price);
        mLike_title = (TextView) itemView.findViewById(R.id.mLike_title);
        mLike_markedPrice = (DrawLineTextView) itemView.findViewById(R.id.mLike_markedPrice);
        mLike_reception = (TextView) itemView.findViewById(R.id.mLike_reception);
        mWidth = Util.getScreenWidth(ctx) / 2;
        mHeight = UIUtils.dip2px(ctx, 195);
    }

    public void onBindView(final Context context, final GoodsSaleDetail goodsDetail, int position) {
        // An empty entry returns at once, leaving the views, listeners and current item from the
        // previous bind in place.
        if (DataTypeUtils.isEmpty(goodsDetail)) {
            return;
        }
        // Request callbacks update the item captured at click time, and touch the button only
        // while this field still holds that item.
        mGoodsSaleDetail = goodsDetail;
        mLike_title.setText(goodsDetail.getGoodsNameSerial());
        mLike_price.setText(goodsDetail.getSalePrice());
        // The marked price gets a ￥ prefix; the sale price is shown as given.
        mLike_markedPrice.setText("￥"+goodsDetail.getMarkedPrice());
        mLike_reception.setText(goodsDetail.getReception()+"人说好");
        // The selected state mirrors the entry's collection flag and is what the collect click
        // reads to choose between add and delete.
        mLike_collect_cb.setSelected(goodsDetail.isCollection());
        // Any nonzero activity status shows the sell label and hides the cart button and price
        // row; status 0 does the reverse.
        if(goodsDetail.getActivityStatus() != 0){
            mLike_goods_sell.setVisibility(View.VISIBLE);
            mLike_shopping.setVisibility(View.GONE);
            mItem_price.setVisibility(View.GONE);
        }else{
            mLike_goods_sell.setVisibility(View.GONE);
            mLike_shopping.setVisibility(View.VISIBLE);
            mItem_price.setVisibility(View.VISIBLE);
        }
        // A new tag adapter is set on every bind, so the tags always belong to the current entry.
        mLike_flowlayout.setAdapter(new TagAdapter<String>(goodsDetail.getGoodsTags()) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_goods_latel, mLike_flowlayout, false);
                tv.setText(tag);
                // Tags at positions 0 to 4 each get their own background; a sixth or later tag
                // keeps the default from the inflated layout.
                switch (position) {
                    case 0:
                        tv.setBackground(context.getResources().getDrawable(R.drawable.bg_goods_label1));
                        break;
                    case 1:
                        tv.setBackground(context.getResources().getDrawable(R.drawable.bg_goods_label2));
                        break;
                    case 2:
                        tv.setBackground(context.getResources().getDrawable(R.drawable.bg_goods_label3));
                        break;
                    case 3:
                        tv.setBackground(context.getResources().getDrawable(R.drawable.bg_goods_label4));
                        break;
                    case 4:
                        tv.setBackground(context.getResources().getDrawable(R.drawable.bg_goods_label5));
                        break;
                    default:
                        break;
                }
                return tv;
            }
        });
        mLike_collect_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A client-only auth state sends the user to the login page instead of calling the
                // server.
                if(FbspApplication.getInstance().getAuth().isClient()){
                    Nav.push((Activity) context, LoginFragment.class,null,new Object[0]);
                }else{
                   // Selected means already collected, so a click removes it and an unselected
                   // button adds it.
                   if(mLike_collect_cb.isSelected()){
                       deleteGoodsCollection(context,goodsDetail.getId());
                   }else{
                       addConllection(context,goodsDetail.getId());
                   }
                }
            }
        });
        mLike_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FbspApplication.getInstance().getAuth().isClient()){
                    Nav.push((Activity) context, LoginFragment.class,null,new Object[0]);
                }else{
                    // Same login gate as the collect button, then one add-to-cart request for this
                    // goods id.
                    toAddCart(context,goodsDetail.getId());
                }
            }
        });
        // Loads the cover at the size worked out in the constructor, with a placeholder shown
        // until it arrives.
        GlideUtils.getInstance().loadImageView(context, mLikeIcon, goodsDetail.getGoodsCover(),R.drawable.icon_placeholder_350x390,mWidth,mHeight);
    }

    /**
     * 添加收藏
     */
    private void addConllection(Context context, String goods_id){
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在添加收藏请稍后");
        final GoodsSaleDetail item = mGoodsSaleDetail;
        dialog.show();
        AddConllectionPack pack =new AddConllectionPack();
        pack.setGoodsId(goods_id);
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object data, List<io.cess.comm.http.Error> errors) {
                // The dialog is dismissed first in both callbacks, only if it is still showing.
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                // Setting the flag on the entry keeps the model in step, so a later bind of this
                // entry reads isCollection as true.
                item.setCollection(true);
                if (mGoodsSaleDetail == item) {
                    mLike_collect_cb.setSelected(true);
                }
                Toast.makeText(context , "成功收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                // A failure leaves the flag and button unchanged and shows the server's error
                // message.
                Toast.makeText(context , error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });     }
    /**
     * 取消收藏
     */
    private void deleteGoodsCollection(Context context, String goods_id){
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在取消收藏请稍后");
        final GoodsSaleDetail item = mGoodsSaleDetail;
        dialog.show();
        DeleteGoodsCollectionPack pack =new DeleteGoodsCollectionPack();
        pack.setGoodsId(goods_id);
        HttpComm.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object data, List<io.cess.comm.http.Error> errors) {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                // Clearing the flag on the entry means a later bind of this entry shows it as not
                // collected.
                item.setCollection(false);
                if (mGoodsSaleDetail == item) {
                    mLike_collect_cb.setSelected(false);
                }
                Toast.makeText(context , "取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                // As with adding, a failure changes no state and only shows the error message.
                Toast.makeText(context , error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 添加购物车
     */
    public void toAddCart(Context context,String  goods_id){
        // Unlike the collection calls, this one is public, touches no view state and does not
        // capture the current item; only the goods id goes with the request.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在添加购物车请稍后");
        dialog.show();
        AddCartPackage pack =new AddCartPackage();
        pack.setGoodsId(goods_id);
        HttpComm.request(pack, new ResultListener<AddCart>() {
            @Override
            public void result(AddCart t, List<io.cess.comm.http.Error> errors) {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                Toast.makeText(context , "成功加入购物车", Toast.LENGTH_SHORT).show();
                // On success a ShoppingGoodsEvent and then a ShoppingGoodCountEvent go out on the
                // default EventBus to any registered subscribers; a failure posts neither.
                EventBus.getDefault().post(new ShoppingGoodsEvent());
                EventBus.getDefault().post(new ShoppingGoodCountEvent());

            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                // A failure shows the server's error message and posts no events.
                Toast.makeText(context , error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
