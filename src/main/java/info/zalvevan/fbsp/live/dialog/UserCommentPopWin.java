/*
 * Shows a bottom-anchored dialog listing a live session's comments, fetched through HttpComm 20 at
 * a time and shown through a shared comment adapter. setLiveId stores the id and starts the first
 * request, and pull-to-refresh, load-more and error-retry all call the same getLiveComment. The
 * field currentPage is the state these paths share: refresh sets it to 0, load-more raises it
 * before the request, and a failed request lowers it again. Each response callback stops the
 * list's pull or load indicator first, then switches the loading layout to its empty, error or
 * content state.
 */
package info.zalvevan.fbsp.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.goods.details.adapter.DetailsCommentAdapter;
import info.zalvevan.fbsp.model.GoodsCommentBean;
import info.zalvevan.fbsp.model.Page;
import info.zalvevan.fbsp.pack.GetLiveCommentPack;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.view.BaseLinearLayout;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.ptr.PtrRecyclerView;

import java.util.List;

public class UserCommentPopWin extends Dialog {
    private Context mContext;

    private BaseLinearLayout mUser_Comment_LoadingLayout;
    private TextView mUser_Comment_mun;
    private ImageView mUser_Comment_cancel;
    private PtrRecyclerView mUser_Comment_RecyclerView;

    private DetailsCommentAdapter mCommentAdapter;

    /**
     * Zero-based page index sent with every request; it is read again inside the callbacks to
     * decide between first-page and later-page handling.
     */
    private int currentPage = 0;
    private String liveId;

    public UserCommentPopWin(Context context) {
        super(context, R.style.ShareViewDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_comment);
        mUser_Comment_LoadingLayout = findViewById(R.id.mUser_Comment_LoadingLayout);
        mUser_Comment_mun = findViewById(R.id.mUser_Comment_mun);
        mUser_Comment_cancel = findViewById(R.id.mUser_Comment_cancel);
        mUser_Comment_RecyclerView = findViewById(R.id.mUser_Comment_RecyclerView);
        // The cancel icon only dismisses; back presses and outside touches are enabled separately
        // below.
        mUser_Comment_cancel.setOnClickListener(v -> {
            dismiss();
        });

        /*设置窗口属性*/
        setViewLocation();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Must run after the findViewById calls above, because it wires listeners onto those
        // views.
        initView();//初始化控件
    }

    /**
     * The result callbacks use views bound in onCreate, so the dialog has to be created before a
     * response arrives. The fetch uses whatever currentPage holds, which is 0 for a fresh dialog.
     */
    public void setLiveId(String id) {
        this.liveId = id;
        getLiveComment();
    }

    private void initView() {
        // Retry re-requests the current page rather than resetting it.
        mUser_Comment_LoadingLayout.setErrorRetryListener(() -> {
            mUser_Comment_LoadingLayout.showLoading();
            getLiveComment();
        });

        mCommentAdapter = new DetailsCommentAdapter(mContext);
        mUser_Comment_RecyclerView.getView().setLayoutManager(new LinearLayoutManager(mContext));
        mUser_Comment_RecyclerView.getView().setAdapter(mCommentAdapter);
        mUser_Comment_RecyclerView.setOnRefreshListener(view -> {
            // Resetting to 0 tells the result handler this is a first page, so an empty reply
            // shows the empty state.
            currentPage = 0;
            getLiveComment();
        });

        mUser_Comment_RecyclerView.setOnLoadMoreListener(view -> {
            // Raised before the request. fault() lowers it again so the next load-more asks for
            // the same page.
            currentPage++;
            getLiveComment();
        });
    }


    /**
     * 获取评论
     */
    public void getLiveComment() {
        GetLiveCommentPack pack = new GetLiveCommentPack();
        pack.setPageNo(currentPage);
        pack.setPageSize(20);
        pack.setLiveId(liveId);
        HttpComm.request(pack, new ResultListener<Page<GoodsCommentBean>>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void result(Page<GoodsCommentBean> data, List<Error> errors) {
                // Called first in both callbacks so the refresh or load-more spinner stops even
                // when the reply is empty and the method returns early.
                mUser_Comment_RecyclerView.complete();
                // An empty reply leaves the loading layout in whatever state it was already in.
                if (DataTypeUtils.isEmpty(data)) {
                    return;
                }
                // The empty-state message is used only for page 0. An empty later page still goes
                // to the adapter with its page number.
                if (currentPage == 0 && DataTypeUtils.isEmpty(data.getList())) {
                    mUser_Comment_LoadingLayout.showEmpty("还没有评论呢");
                } else {
                    mUser_Comment_LoadingLayout.showContent();
                    mCommentAdapter.setData(data.getList(), currentPage);
                    mUser_Comment_mun.setText("买家评价(" + data.getTotal() + ")");
                }
            }

            @Override
            public void fault(Error error) {
                mUser_Comment_RecyclerView.complete();
                // A full error view only replaces the list when page 0 failed and nothing is shown
                // yet. Otherwise the current items stay and the message appears as a toast.
                if (currentPage == 0 && DataTypeUtils.isEmpty(mCommentAdapter.getData())) {
                    mUser_Comment_LoadingLayout.showError(error.getMessage());
                } else {
                    if (mContext != null && !TextUtils.isEmpty(error.getMessage())) {
                        Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Undoes the load-more increment. For example, a failed request for page 3 sets
                // currentPage back to 2, so the next load-more tries page 3 again. Page 0 stays 0.
                if (currentPage > 0) {
                    currentPage--;
                }
            }
        });
    }

    /**
     * 设置窗口显示在屏幕底部
     */
    private void setViewLocation() {
        // Full width and wrapped height are applied together with zero decor padding, so the sheet
        // spans the screen edge to edge along the bottom.
        getWindow().setGravity(Gravity.BOTTOM);//设置dialog的位置在底部
        WindowManager.LayoutParams attributes = getWindow().getAttributes();//获得窗口属性
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);//消除边距
        getWindow().setAttributes(attributes);//设置生效
    }
}
