/*
 * Keeps the cart tab's badge in step with the cart count fetched from the server. onCreateView
 * registers with the default EventBus, styles the badge and starts the first count request. Each
 * ShoppingGoodCountEvent posted afterwards starts a new request, until onDestroy unregisters. A
 * count above zero shows the badge with that number, while zero, a negative count or a failed
 * request hides it.
 */
package info.zalvevan.fbsp.main;

import android.support.v4.content.ContextCompat;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.ShoppingGoodCountEvent;
import info.zalvevan.fbsp.pack.GetCartCountPackage;

import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.ResFragment;
import io.cess.core.TabBarItem;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ResId(R.layout.tab_view)
public class MainFragment extends ResFragment {

    @ViewById(R.id.tab_cart)
    TabBarItem tab_cart;

    @Override
    protected void onCreateView() {
        // Registration is paired with the unregister in onDestroy; EventBus keeps delivering
        // events to a registered subscriber, so both calls must stay together.
        EventBus.getDefault().register(this);
        initView();
        getCartCount();
    }

    private void initView() {
        // ContextCompat.getColor needs a context to resolve the colors, so without one the styling
        // is skipped and the badge keeps its default look.
        if (getContext() == null) {
            return;
        }
        tab_cart.setBadgeCircleColor(ContextCompat.getColor(getContext(), R.color.white));
        tab_cart.setBadgeFontColor(ContextCompat.getColor(getContext(), R.color.white));
        tab_cart.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_action));
        tab_cart.setBadgeMargin(0,1,19,0);
    }

    /**
     * 获取购物车数量
     */
    private void getCartCount() {
        HttpComm.request(new GetCartCountPackage(), new ResultListener<Integer>() {
            @Override
            public void result(Integer result, List<io.cess.comm.http.Error> errors) {
              // The errors list is not looked at; only the returned count decides whether the
              // badge shows.
              setBadgeState(result);
            }

            @Override
            public void fault(io.cess.comm.http.Error error) {
                tab_cart.setBadgeHideOnShow(false);
            }
        });
    }


    /**
     * 数量大于 0 时显示角标并设置数量，否则不显示
     * @param cartCount 购物车的商品数量
     */
    private void setBadgeState(int cartCount) {
        if (cartCount > 0){
            tab_cart.setBadgeHideOnShow(true);
            tab_cart.setBadge(cartCount);
        }else{
            tab_cart.setBadgeHideOnShow(false);
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, whatever thread posted it, so the badge is
     * touched from the right thread when the reply arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataCartCount(ShoppingGoodCountEvent event) {
        getCartCount();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
