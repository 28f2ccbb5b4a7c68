/*
 * Shows the signed-in user's QR code and a two-column grid of goods ads, with a menu item that
 * opens the partner switching screen. On creation it builds a long link carrying the user id and
 * asks the presenter for a short url. getShortUrl then draws a square QR image of that short url
 * and requests the ad page. Ads appear only once the short url is known, because each grid item
 * opens a business card screen together with it.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.BusinessCardFragment;
import info.zalvevan.fbsp.mine.minemessage.MyAdvertAdapter;
import info.zalvevan.fbsp.mine.minemessage.MyAdvertContract;
import info.zalvevan.fbsp.mine.minemessage.MyAdvertPresenter;
import info.zalvevan.fbsp.model.GetGoodsAdPage;
import info.zalvevan.fbsp.model.ShortUrl;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.ErWeiMaUtil;
import info.zalvevan.fbsp.utils.ToolUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CustomGridLayoutManager;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.util.List;

@OptionsMenu
@MenuId(R.menu.change)
@Presenter(MyAdvertPresenter.class)
@ResId(R.layout.fragment_my_advert)
@NavTitle("合伙人广告")
public class PartnerAdvertFragment extends ResFragment implements MyAdvertContract.MyAdvertView {
    @ViewById(R.id.iv_my_advert)
    ImageView iv_my_advert;
    @ViewById(R.id.rcv_my_advert)
    RecyclerView rcv_my_advert;
    @ViewById(R.id.tv_my_ad_erweima)
    TextView tv_my_ad_erweima;
    private Bitmap qrImage;
    private String url;
    private MyAdvertPresenter mPresenter;
    private MyAdvertAdapter adapter;
    /**
     * Set by getShortUrl; getGoodsAdPage ignores every ad list until this is set.
     */
    private ShortUrl shortUrl;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        initView();
        initData();
    }


    private void initView() {
        CustomGridLayoutManager manager = new CustomGridLayoutManager(getContext(), 2);
        manager.setScrollEnabled(false);
        rcv_my_advert.setLayoutManager(manager);
        adapter = new MyAdvertAdapter(getContext());
        rcv_my_advert.setAdapter(adapter);
        ToolUtils.addItemDecoration(getContext(), rcv_my_advert);
        adapter.setListener(position -> {
            // Opens the business card screen with the adapter's short url and the ad at the tapped
            // position.
            Nav.push(getActivity(), BusinessCardFragment.class, null, adapter.getShortUrl(), adapter.getGetGoodsAdPages(position));
        });
    }

    private void initData() {
            // Returns before any request when there is no token or no user id, so neither the QR
            // code nor the ads load.
            if (FbspApplication.getInstance().getAuth().getTokenValue() == null
                    || FbspApplication.getInstance().getAuth().getTokenValue().equals("")
                    || FbspApplication.getInstance().getAuth().getTokenValue().getUserId() == null
                    || FbspApplication.getInstance().getAuth().getTokenValue().getUserId().equals("")) {
                return;
            }
            // Appends the user id as the recommendId query value to the base link from Constants.
            url = Constants.long_erweima + "recommendId=" + FbspApplication.getInstance().getAuth().getTokenValue().getUserId();
            mPresenter.toGetShortUrl(url);

    }

    @MenuId(R.id.switch_partner)
    public void changePArtner() {
        Nav.push(getActivity(), SwitchPartnerFragment.class, null);
    }


    @Override
    public void getShortUrl(ShortUrl shortUrl) {
        // A reply that arrives after the fragment is detached has no context for the pixel
        // conversion, so it is dropped.
        if (getContext() == null) {
            return;
        }
        this.shortUrl = shortUrl;
        // Both sides are 50 units converted to pixels by Util.toPixel for the current context.
        qrImage = ErWeiMaUtil.createQRImage(shortUrl.getShortUrl(),
                Util.toPixel(getContext(), 50), Util.toPixel(getContext(), 50));
        iv_my_advert.setImageBitmap(qrImage);
        // Ads are requested only after shortUrl is stored, because getGoodsAdPage needs it.
        mPresenter.toGetGoodsAdPage();
    }

    @Override
    public void getGoodsAdPage(List<GetGoodsAdPage> list, int pageNo) {
        // A null or empty page changes nothing. Page 0 replaces the ads in the adapter, and later
        // pages are appended.
        if (shortUrl != null && list != null && list.size() > 0) {
            if (pageNo == 0) {
                adapter.setAdapter(shortUrl, list);
            } else {
                adapter.addAdapter(shortUrl, list);
            }
        }
    }

    @Override
    public void getDataError(String msg) {
        Toast.makeText(getActivity(), msg,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(MyAdvertContract.MyAdvertPresenter presenter) {
        mPresenter = (MyAdvertPresenter) presenter;
    }
}
