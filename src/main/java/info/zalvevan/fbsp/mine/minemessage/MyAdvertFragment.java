/*
 * Shows the user's recommendation QR code and a grid of advert templates built around it. Loading
 * runs in a fixed order: initData asks the presenter for a short URL of the user's recommend link,
 * getShortUrl renders the QR code and only then requests an advert page, and getGoodsAdPage fills
 * the adapter. Pull-to-refresh and load-more are forwarded to the presenter, which tracks the page
 * number.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetGoodsAdPage;
import info.zalvevan.fbsp.model.ShortUrl;
import info.zalvevan.fbsp.utils.Constants;
import info.zalvevan.fbsp.utils.ErWeiMaUtil;
import info.zalvevan.fbsp.utils.ToolUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.CustomGridLayoutManager;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrScrollView;

import java.util.List;

@NavTitle("我的广告")
@ResId(R.layout.fragment_my_advert)
@Presenter(MyAdvertPresenter.class)
public class MyAdvertFragment extends ResFragment implements MyAdvertContract.MyAdvertView {

    @ViewById(R.id.rcv_my_advert)
    RecyclerView rcv_my_advert;
    @ViewById(R.id.iv_my_advert)
    ImageView iv_my_advert;
    @ViewById(R.id.tv_save_erweima)
    TextView tv_save_erweima;
    @ViewById(R.id.tv_share_erweima)
    TextView tv_share_erweima;
    @ViewById(R.id.ptr_ad_scroll)
    PtrScrollView ptr_ad_scroll;

    private MyAdvertPresenter mPresenter;
    private MyAdvertAdapter adapter;
    private String longUrl;
    private Bitmap qrImage;
    private ShortUrl shortUrl;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        initView();
        initData();
    }

    private void initData() {
        // The short URL, and with it the QR code and advert pages, is requested only when a token
        // with a non-empty user id exists; otherwise the grid stays empty even after a refresh,
        // because getGoodsAdPage ignores pages while shortUrl is null.
        if (FbspApplication.getInstance().getAuth().getTokenValue() != null &&
                !FbspApplication.getInstance().getAuth().getTokenValue().equals("") &&
                FbspApplication.getInstance().getAuth().getTokenValue().getUserId() != null &&
                !FbspApplication.getInstance().getAuth().getTokenValue().getUserId().equals("")
        ) {

            longUrl = Constants.long_erweima+"recommendId="+FbspApplication.getInstance().getAuth().getTokenValue().getUserId();
            mPresenter.toGetShortUrl(longUrl);

        }

        ptr_ad_scroll.setOnRefreshListener(view -> mPresenter.onRefresh());
        ptr_ad_scroll.setOnLoadMoreListener(view -> mPresenter.onLoadMore());
    }

    private void initView() {
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 2);
        layoutManager.setScrollEnabled(false);
        rcv_my_advert.setLayoutManager(layoutManager);
        adapter = new MyAdvertAdapter(getContext());
        rcv_my_advert.setAdapter(adapter);
        ToolUtils.addItemDecoration(getContext(),rcv_my_advert);
        // A tap opens BusinessCardFragment with the current short URL and the tapped advert, which
        // is null if the position is no longer in the list.
        adapter.setListener(i -> Nav.push(getActivity(), BusinessCardFragment.class, null,
                new Object[]{adapter.getShortUrl(), adapter.getGetGoodsAdPages(i)}));
    }

    @Click({R.id.tv_save_erweima, R.id.tv_share_erweima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_erweima:
                Util.saveBitmap(getContext(), qrImage);
                break;
            case R.id.tv_share_erweima:
                Toast.makeText(getActivity(), "分享二维码", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void getShortUrl(ShortUrl shortUrl) {
        // complete() runs before the context check so the pull indicator stops even when the
        // fragment has lost its context.
        ptr_ad_scroll.complete();
        if (getContext() == null) return;
        this.shortUrl = shortUrl;
        // Util.toPixel converts 200.0 for both sides, giving a square QR code that is also kept in
        // qrImage for the save button.
        qrImage = ErWeiMaUtil.createQRImage(shortUrl.getShortUrl(),
                Util.toPixel(getContext(), 200.0), Util.toPixel(getContext(), 200.0));
        iv_my_advert.setImageBitmap(qrImage);
        // Adverts are requested only after the short URL arrives, since every item's QR code
        // encodes it.
        mPresenter.toGetGoodsAdPage();
    }

    @Override
    public void getDataError(String message){
        ptr_ad_scroll.complete();
        if (getContext() == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getGoodsAdPage(List<GetGoodsAdPage> getGoodsAdPage, int pageNo) {
        ptr_ad_scroll.complete();
        // Null or empty pages change nothing, and neither do pages arriving before a short URL;
        // page 0 replaces the list while later pages are appended, so a pull-to-refresh discards
        // previously loaded pages.
        if (shortUrl != null && getGoodsAdPage != null && getGoodsAdPage.size() > 0) {

            if (pageNo == 0) {
                adapter.setAdapter(shortUrl, getGoodsAdPage);
            } else {
                adapter.addAdapter(shortUrl, getGoodsAdPage);
            }
        }
    }

    @Override
    public void setPresenter(MyAdvertContract.MyAdvertPresenter presenter) {
        // The presenter supplied here must be a MyAdvertPresenter instance, as the cast requires.
        this.mPresenter = (MyAdvertPresenter) presenter;
    }
}
