/*
 * Shows the summary screen after a live session ends. On creation it reads a play id from the
 * navigation arguments and asks the presenter to load statistics. The presenter then calls back
 * updateView with a JSON string or show with an error message. updateView reads three fields from
 * the JSON and writes them into the binding, with the duration formatted as hours, minutes and
 * seconds. Two click handlers push the match list screen or go back.
 */
package info.zalvevan.fbsp.live.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.LiveEndViewBinding;
import info.zalvevan.fbsp.utils.Util;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.mvvm.Presenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@BindCls(LiveEndViewBinding.class)
@Presenter(LiveEndPresenter.class)
public class LiveEndFragment extends BindFragment<LiveEndViewBinding> implements LiveContract.LiveEndView{

    private LiveEndPresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // 获取参数
        Object[] args = Nav.getNav(getContext()).getArgs();
        if (args != null && args.length > 0) {
            try{
                // The first nav argument is the play id. A missing or non-Integer value throws in
                // the cast and the exception is swallowed, so the screen stays without data.
                mPresenter.refresh((Integer)args[0]);
            }catch (Exception e){

            }
        }
        //导航栏变白
        Util.modifySystemBar(getActivity(), Color.WHITE);
    }

    @Click(R.id.live_to_order)
    private void toLiveOrder(){
        // The result callback is empty, so nothing returned from the pushed screen is used.
        Nav.push(getActivity(), MatchListFragment.class, new Nav.Result() {
            @Override
            public void result(Object... objects) {
            }
        });
    }


    @Click(R.id.live_end_back)
    private void liveBack(){
        Nav.pop(getContext());
    }

    @Override
    public void show(String message) {
        // A network callback can arrive after the fragment is detached, so the toast is skipped
        // when there is no context.
        if (getContext() == null) return;
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void updateView(String json) {
        // A null or empty response leaves the values already in the binding unchanged.
        if(!TextUtils.isEmpty(json)){
           JSONObject jsonObj = JSON.parseObject(json);
            String person = jsonObj.getString("mostPerson");
            long time = jsonObj.getLong("timeCount");
            // timeCount is formatted as a time of day in GMT, so the device time zone does not
            // shift the hours. Example: 3723000 ms gives 01:02:03.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            String timeStr = formatter.format(new Date(time));
            String goodsCount = jsonObj.getString("saledGoodsNum");

            getBinding().setTime(timeStr);
            getBinding().setPersonCount(person);
            getBinding().setGoodsCount(goodsCount);
        }
    }

    @Override
    public void setPresenter(LiveContract.LiveEndPresenter presenter) {
        // onCreateView calls refresh through this field, so it must be set before the view is
        // created.
        this.mPresenter = (LiveEndPresenter) presenter;
    }
}
