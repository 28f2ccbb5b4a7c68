/*
 * Screen where the user rates and reviews the order items passed in as navigation arguments,
 * attaches photos to each row, and submits them. Tapping a row's add-photo button stores that row
 * index in position, shows a sheet that asks for storage or camera permission, and opens the
 * picture picker; onActivityResult then writes the picked media into the row at that same index.
 * The rating bar copies its value into every bean's expressGrade. The submit menu item hands the
 * adapter's list to the presenter, which uploads images, posts the review and calls back
 * addCommentSucceed or showError. Back presses are intercepted so that a confirmation dialog is
 * shown first.
 */
package info.zalvevan.fbsp.mine.comment.add;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.event.AddCommentEvent;
import info.zalvevan.fbsp.mine.comment.success.SuccessCommentFragment;
import info.zalvevan.fbsp.model.AddCommentBean;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.picture.PictureSelectorUtils;
import info.zalvevan.fbsp.view.bottomdialog.ActionSheetDialog;
import info.zalvevan.fbsp.view.bottomdialog.AlertDialog;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 发表评价
 */
@OptionsMenu
@MenuId(R.menu.comment)
@NavTitle("发表评价")
@ResId(R.layout.fragment_add_comment)
@Presenter(AddCommentPresenter.class)
public class AddCommentFragment extends ResFragment
        implements AddCommentContract.CommentView,
        BaseRatingBar.OnRatingChangeListener, AddCommentAdapter.OnClickListener {

    @ViewById(R.id.mAddComment_RecyclerView)
    private RecyclerView mAddComment_RecyclerView;

    @ViewById(R.id.mAdd_Comment_RatingBar)
    private ScaleRatingBar mAdd_Comment_RatingBar;

    private AddCommentAdapter mAdapter;

    private ActionSheetDialog mSheetDialog;

    private AddCommentPresenter mPresenter;

    /**
     * Upper limit on images picked for one row, passed to the picker each time it opens.
     */
    private int maxSelectNum = 5;

    /**
     * Index of the row whose add-photo button was tapped last; the permission callback and
     * onActivityResult both read it to know which bean gets the images, so it must be set before
     * the picker opens.
     */
    private int position;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        initView();
    }

    private void initView() {
        // The first navigation argument is cast to the List<AddCommentBean> being reviewed; with
        // no arguments no adapter is created or attached.
        Object[] args = Nav.getNav(this).getArgs();
        if (args!= null && args.length>0) {
            mAddComment_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new AddCommentAdapter(getContext());
            mAddComment_RecyclerView.setAdapter(mAdapter);
            mAdapter.setData((List<AddCommentBean>) args[0]);
            mAdapter.setClickListener(this);
        }
        mAdd_Comment_RatingBar.setOnRatingChangeListener(this);

        // 返回禁用，弹出框确定时间跳转
        Nav.setOnBackPressed(this, new Nav.OnBackPressed() {
            @Override
            public boolean isBackPressed() {
                startDialog();
                // Returning false keeps the page here; leaving is decided by the dialog, whose
                // negative button pops the page.
                return false;
            }
        });

    }

    /**
     * Bound to the comment menu item; hands over the rows, which resets the presenter's row
     * cursor, then starts the upload chain at row 0, which ends in addComment after the last row.
     */
    @MenuId(R.id.item_change_partner)
    public void submitComment() {
        if (getContext() == null) {
            return;
        }
        mPresenter.setCommentBeanList(mAdapter.getData(), getContext());
        mPresenter.postImage(0);
    }

    @Override
    public void addCommentSucceed() {
        if (getContext() == null) {
            return;
        }

        // 跳转到成功评价
        Nav.push((Activity) getContext(), SuccessCommentFragment.class, null, new Object[0]);
        // 普通评价传给刷新状态
        if (!DataTypeUtils.isEmpty(mAdapter.getData())) {
            // Only the first row's order number is broadcast, with 1 as the second argument; rows
            // after the first send no event.
            AddCommentBean item = mAdapter.getItemAt(0);
            if (item != null) {
                EventBus.getDefault().post(new AddCommentEvent(item.getOrdersNo(), 1));
            }
        }
        Nav.pop(getContext());
    }

    @Override
    public void setPresenter(AddCommentContract.CommentPresenter presenter) {
        this.mPresenter = (AddCommentPresenter) presenter;
    }

    @Override
    public void showError(String msg) {
        if (getContext() == null) {
            return;
        }

        // Null or empty messages from the presenter are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // 星级
        for (AddCommentBean bean: mAdapter.getData()) {
            // The cast truncates, so a rating of 3.5 stores 3; every row gets the same value,
            // overwriting what it had.
            bean.setExpressGrade((int) rating);
        }
    }

    @Override
    public void onClick(int position) {
        // item 添加图片
        if (getContext() == null) {
            return;
        }

        // Stored before the sheet opens so that later callbacks fill this row and not the one
        // tapped earlier.
        this.position = position;

        // 弹出框
        if (mSheetDialog==null) {
            // Built once and reused; its item actions read the position field only when permission
            // is granted, so they target the most recently tapped row.
            mSheetDialog = new ActionSheetDialog(getContext()).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Blue, item -> requestPermission(false, "存储空间", Permission.Group.STORAGE))
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, item -> requestPermission(false, "相机", Permission.Group.CAMERA));
            mSheetDialog.setSheetItems();
        }
        mSheetDialog.dialogShow();
    }

    @Override
    public void onItemGridImage(int itemPosition, int mediaPosition) {
        // 图片预览
        AddCommentBean item = mAdapter.getItemAt(itemPosition);
        if (DataTypeUtils.isEmpty(item)) {
            return;
        }

        List<LocalMedia> localMediaImage = item.getLocalMediaImage();
        if (DataTypeUtils.isEmpty(localMediaImage)) {
            return;
        }

        // mediaPosition comes from the row's image grid and is used directly as an index into this
        // row's list.
        LocalMedia localMedia = localMediaImage.get(mediaPosition);
        if (DataTypeUtils.isEmpty(localMedia)) {
            return;
        }

        // 1: 图片, 2: 视频, 3: 音频
        switch (PictureMimeType.pictureToVideo(localMedia.getPictureType())) {
            // Any media type other than the three listed cases falls through with no preview.
            case 1:
                // The whole list is opened at mediaPosition so the user can swipe through the
                // row's images.
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(mediaPosition, item.getLocalMediaImage());
                break;
            case 2:
                PictureSelector.create(this)
                        .externalPictureVideo(localMedia.getPath());
                break;
            case 3:
                PictureSelector.create(this)
                        .externalPictureAudio(localMedia.getPath());
                break;
        }
    }

    /**
     * Requests the given permission group; on grant it opens the picker for the row at position,
     * on denial it toasts a message naming the permission.
     */
    private void requestPermission(boolean isCrop, String msg, String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (data.size() > 0) {
                            // Camera versus album is chosen by checking whether the first granted
                            // permission is the camera one, so the storage group takes the album
                            // branch; both branches pass the row's current images and request code
                            // 188, which onActivityResult matches.
                            if (data.get(0).equals(Permission.CAMERA)) {
                                // 拍照
                                List<LocalMedia> localMediaImage = mAdapter.getItemAt(position).getLocalMediaImage();
                                PictureSelectorUtils.setOpenGallery(AddCommentFragment.this, true, PictureMimeType.ofImage(), maxSelectNum, false, localMediaImage, 188);
                            } else {
                                // 相册
                                List<LocalMedia> localMediaImage = mAdapter.getItemAt(position).getLocalMediaImage();
                                PictureSelectorUtils.setOpenGallery(AddCommentFragment.this, false, PictureMimeType.ofImage(), maxSelectNum, false, localMediaImage, 188);
                            }
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                showError("需要获取" + msg + "权限");
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the row as it was.
        if (resultCode == Activity.RESULT_OK) {
            AddCommentBean item = mAdapter.getItemAt(position);
            if (!DataTypeUtils.isEmpty(item)) {
                switch (requestCode) {
                    case 188:
                        // 图片结果
                        item.setLocalMediaImage(PictureSelector.obtainMultipleResult(data));
                        break;
                }
                // Runs for any OK result, so the row at position is refreshed even if the request
                // code was not 188.
                mAdapter.setData(item, position);
            }
        }
    }

    /**
     * 取消发布弹出框
     */
    private void startDialog() {
        if (getContext() == null) {
            return;
        }

        new AlertDialog(getContext())
                .builder()
                .setCancelable(true)
                .setMsg("您确定取消发布吗？")
                .setNegativeButton("取消发布", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // While the back override is active, this is the way out of the page.
                        Nav.pop(getContext());
                    }
                })
                .setPositiveButton("继续填写", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
        .show();
    }

    @Override
    public void onDestroy() {
        if (getContext() == null) {
            return;
        }
        // 清空缓存
        PictureFileUtils.deleteCacheDirFile(getContext());
        super.onDestroy();
    }
}
