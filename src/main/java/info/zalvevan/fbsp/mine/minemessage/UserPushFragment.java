/*
 * Hosts the sent-message list: when the view is created it wires an adapter into a pull-to-refresh
 * recycler, routes row delete taps to the presenter and asks for the first page. The presenter
 * calls back into the view methods here, which stop the refresh indicator, fill or append rows, or
 * drop a deleted row. The annotations bind the layout, inject the views and attach the presenter
 * that setPresenter stores. mPresenter must be set before initView runs, because initView calls it
 * right away.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentUserPushBinding;
import info.zalvevan.fbsp.model.GetMySendedMsgList;
import info.zalvevan.fbsp.utils.DataTypeUtils;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

@BindCls(FragmentUserPushBinding.class)
@Presenter(UserPushPresenter.class)
@NavTitle("用户通知推送")
public class UserPushFragment extends BindFragment<FragmentUserPushBinding> implements UserPushContract.UserPushView {

    @ViewById(R.id.rcv_user_push)
    PtrRecyclerView rcv_user_push;
    @ViewById(R.id.btn_push_start)
    Button btn_push_start;

    private UserPushAdapter mAdapter;
    private UserPushPresenter mPresenter;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // The layout binding gets the presenter before the list is built.
        getBinding().setPresenter(mPresenter);
        initView();
    }

    private void initView() {
        mAdapter = new UserPushAdapter(getContext());
        rcv_user_push.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_user_push.getView().setAdapter(mAdapter);
        mAdapter.setOnClickActionListener(new UserPushAdapter.OnClickActionListener() {
            @Override
            public void onClickAction(int position, int id) {
                // The message id is converted to the String form that the delete request takes.
                mPresenter.toDelMySendedMsg(position,String.valueOf(id));
            }
        });
        mPresenter.toGetMySendedMsgList();
    }

    @Click(R.id.btn_push_start)
    public void onClickAction(View view) {
        if (view.getId() == R.id.btn_push_start) {
            // When the push screen returns, the list reloads from page 0, which replaces the rows.
            Nav.push(getActivity(), PushMessageFragment.class, result -> mPresenter.onRefresh());
        }
    }


    @Override
    public void setPresenter(UserPushContract.UserPushPresenter presenter) {
        mPresenter = (UserPushPresenter) presenter;
    }

    @Override
    public void getMySendedMsgList(List<GetMySendedMsgList> list, int pageNo) {
        // Stops the pull-to-refresh or load-more indicator whether or not any rows arrived.
        rcv_user_push.complete();
        // An empty later page changes nothing; an empty first page clears the old rows.
        if (!DataTypeUtils.isEmpty(list)) {
            if (pageNo == 0) {
                mAdapter.setList(list);
            } else {
                mAdapter.addList(list);
            }
        } else if (pageNo == 0) {
            // Clears through the adapter's own list reference and then notifies, since getList
            // hands out the live list.
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String e) {
        // The error text is not shown; only the loading indicator is stopped.
        rcv_user_push.complete();
    }

    @Override
    public void delMySendedMsg(int position) {
        Toast.makeText(getActivity(), "删除成功",Toast.LENGTH_SHORT).show();
        // A position outside the list leaves the rows unchanged.
        if (position >= 0 && position < mAdapter.getList().size()) {
            mAdapter.getList().remove(position);
        }
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendSysNotification() {

    }
}
