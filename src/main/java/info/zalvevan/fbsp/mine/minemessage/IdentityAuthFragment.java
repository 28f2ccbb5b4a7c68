/*
 * Lets the user supply front and back photos of an identity card from the camera or the gallery,
 * shows them, uploads each one and then submits a bind request through IdentityAuthPresenter. On
 * creation the presenter loads the current card record, and getIdCard decides which panel is
 * visible and whether the photo views can be tapped. Tapping a photo records the side in isfront
 * and opens an action sheet; the picked or captured image comes back through onActivityResult to
 * setImageToView. That method decodes the image, shows it, caches it to a file and uploads it, and
 * the upload callback hands the URL list to the presenter, which the commit button later checks
 * and sends.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.GetIdCard;
import info.zalvevan.fbsp.utils.SobotUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.qiniu.PostImageToQN;
import info.zalvevan.fbsp.view.ImageItemView;
import info.zalvevan.fbsp.view.bottomdialog.ActionSheetDialog;

import io.cess.core.Images;
import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

import java.io.File;
import java.io.IOException;
import java.util.List;

@NavTitle("身份认证")
@ResId(R.layout.fragment_identity_auth)
@Presenter(IdentityAuthPresenter.class)
public class IdentityAuthFragment extends ResFragment implements IdentityAuthContract.IdentityAuthView {
    /**
     * Assigned only through setPresenter; onCreateView and the click and upload handlers call it
     * without a null check, so setPresenter must have run before any of them.
     */
    private IdentityAuthPresenter mPresenter;
    @ViewById(R.id.rl_connect_kefu)
    RelativeLayout rl_connect_kefu;
    @ViewById(R.id.iv_idcard_back)
    ImageView iv_idcard_back;
    @ViewById(R.id.iv_idcard_front)
    ImageView iv_idcard_front;
    @ViewById(R.id.iv_idcard_back_real)
    ImageView iv_idcard_back_real;
    @ViewById(R.id.iv_idcard_front_real)
    ImageView iv_idcard_front_real;
    @ViewById(R.id.rl_bind)
    RelativeLayout rl_bind;
    @ViewById(R.id.rl_unbind)
    RelativeLayout rl_unbind;
    @ViewById(R.id.tv_idcard_commit)
    TextView tv_idcard_commit;

    /**
     * Last status from getIdCard; it chooses the panel layout and is passed unchanged to
     * toBindIdCard, staying 0 if no record has arrived.
     */
    private int idCardStatus;
    private String idCardUrl;
    private String conIdCardUrl;
    /**
     * Which side the next image belongs to: 1 front, -1 back, 0 none. The photo clicks set it and
     * setImageToView clears it once used, so a result arriving while it is 0 is decoded but
     * neither shown nor uploaded.
     */
    private int isfront = 0;

    /**
     * Fallback image file that setImageToView decodes when the returned Uri cannot be resolved to
     * a file.
     */
    private static final String FILE_PATH = "/sdcard/syscamera.jpg";
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Static, so the output location chosen in openCamra is still readable in onActivityResult;
     * the TAKE_PICTURE branch reads this Uri instead of the result Intent.
     */
    protected static Uri tempUri;
    /**
     * Request codes passed to startActivityForResult by the gallery and camera branches.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;

    private Uri uritempFile;
    /**
     * Last bitmaps placed on the front and back views by setImageToView.
     */
    Bitmap photoBmpFront = null;
    Bitmap photoBmpBack = null;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // The card record is requested as soon as the view exists; its answer arrives in
        // getIdCard.
        Util.modifySystemBar(getActivity(), Color.WHITE);
        mPresenter.toGetIdCard();
    }

    /**
     * Each side has two image views, and tapping either one selects the same side.
     */
    @Click({R.id.rl_connect_kefu, R.id.iv_idcard_back, R.id.iv_idcard_back_real, R.id.iv_idcard_front
            , R.id.iv_idcard_front_real, R.id.tv_idcard_commit})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.rl_connect_kefu:
                SobotUtils.startSobot(getContext());
                break;

            case R.id.iv_idcard_front:
            case R.id.iv_idcard_front_real:
                isfront = 1;
                selectTakePhotoType();
                break;

            case R.id.iv_idcard_back:
            case R.id.iv_idcard_back_real:
                isfront = -1;
                selectTakePhotoType();
                break;

            case R.id.tv_idcard_commit:
                // Submits the status from the last getIdCard; the presenter refuses unless both
                // sides have an upload result.
                mPresenter.toBindIdCard(idCardStatus);
                break;
        }
    }

    private void selectTakePhotoType() {//选择拍照的图片类型
        new ActionSheetDialog(getContext())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // From API 23 the camera permission is checked at runtime; if it
                                // is missing, the request uses code 222 and
                                // onRequestPermissionsResult opens the camera once it is granted.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    if (ContextCompat.checkSelfPermission(getContext(),
                                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        IdentityAuthFragment.this.requestPermissions(
                                                new String[]{Manifest.permission.CAMERA}, 222);
                                    } else {
                                        openCamra();
                                    }
                                } else {
                                    openCamra();
                                }
                            }
                        })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                // Both branches return through request code CHOOSE_PICTURE.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                    intent.setType("image/*");
                                } else {
                                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                }
                                startActivityForResult(intent, CHOOSE_PICTURE);
                            }
                        })
                .show();
    }

    private void openCamra() {//打开相机
        // 调用系统的拍照功能
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        new File(Environment.getExternalStorageDirectory() + "/AndroidPersonal_icon").mkdirs();
        tempUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                + "/AndroidPersonal_icon", "image.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    public void bindIdCard() {
        Toast.makeText(getActivity(), "绑定成功", Toast.LENGTH_SHORT).show();
        // After a successful bind the screen is popped off the navigation stack.
        Nav.getNav(getContext()).pop();
    }

    @Override
    public void getIdCard(GetIdCard getIdCard) {
        idCardStatus = getIdCard.getIdCardStatus();
        // Status 0 and 2 show the unbind panel and let the user replace photos; 3 shows the bind
        // panel with photos locked; 1 only locks the photos and leaves panel visibility as it was;
        // any other value changes nothing here.
        if (idCardStatus == 0){
            rl_bind.setVisibility(View.GONE);
            rl_unbind.setVisibility(View.VISIBLE);
            iv_idcard_back_real.setEnabled(true);
            iv_idcard_front_real.setEnabled(true);
        }else if (idCardStatus == 1){
            iv_idcard_back_real.setEnabled(false);
            iv_idcard_front_real.setEnabled(false);
        }else if (idCardStatus == 2){
            rl_bind.setVisibility(View.GONE);
            rl_unbind.setVisibility(View.VISIBLE);
            iv_idcard_back_real.setEnabled(true);
            iv_idcard_front_real.setEnabled(true);
        }else if (idCardStatus == 3){
            rl_bind.setVisibility(View.VISIBLE);
            rl_unbind.setVisibility(View.GONE);
            iv_idcard_back_real.setEnabled(false);
            iv_idcard_front_real.setEnabled(false);
        }
        // Stored photos are shown only when their URL is non-null and non-empty; the con URL fills
        // the back views and the plain URL the front views.
        if (getIdCard.getConIdCardUrl() != null && !getIdCard.getConIdCardUrl().equals("")){
            Images.setImage(iv_idcard_back , getIdCard.getConIdCardUrl());
            Images.setImage(iv_idcard_back_real , getIdCard.getConIdCardUrl());
        }
        if (getIdCard.getIdCardUrl() != null && !getIdCard.getIdCardUrl().equals("")){
            Images.setImage(iv_idcard_front , getIdCard.getIdCardUrl());
            Images.setImage(iv_idcard_front_real , getIdCard.getIdCardUrl());
        }
    }

    @Override
    public void onEror(String msg) {
        // The fragment may be detached by the time an asynchronous upload or request fails, so
        // without a context the message is dropped.
        if (getContext() == null){
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(IdentityAuthContract.IdentityAuthPresenter presenter) {
        mPresenter = (IdentityAuthPresenter) presenter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 222://相机权限
                // A denial, or an empty result array from an interrupted request, shows a toast
                // instead of opening the camera.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamra();
                } else {
                    Toast.makeText(getActivity(), "相机权限已被禁止，请前往手机应用设置界面开启权限。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, which leaves isfront set until the next successful result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE: // 如果是直接从相册获取
                    // The gallery returns the chosen image's Uri in the Intent data.
                    setImageToView(data.getData());
                    break;
                case TAKE_PICTURE: // 如果是调用相机拍照时
                    setImageToView(tempUri);
                    break;
            }
        }
    }

    /**
     * Decodes the picked image and routes it to the side in isfront. The Uri is resolved to a file
     * through ImageItemView, and if that gives no file FILE_PATH is read instead. For the chosen
     * side the bitmap fills both views, is written to a per-side cache file, and that path is
     * uploaded; a successful upload passes the URL list to the presenter, while a failed upload or
     * an IOException while reading shows a message through onEror.
     */
    protected void setImageToView(Uri uri) {
        try {
            File file = null;
            Bitmap bt;
            if (uri != null && !uri.equals("")) {
                file = ImageItemView.getFileFromMediaUri(getContext(), uri);
            }

            if (file == null) {
                bt = ImageItemView.getBitmapFormUri(getActivity(), Uri.fromFile(new File(FILE_PATH)));
            } else {
                bt = ImageItemView.getBitmapFormUri(getActivity(), Uri.fromFile(file));
            }
            if (isfront == 1) {
                // Cleared before the upload starts, so another pick needs a fresh tap on a photo
                // view.
                isfront = 0;
                iv_idcard_front.setImageBitmap(bt);
                iv_idcard_front_real.setImageBitmap(bt);
                photoBmpFront = bt;

                // Each side has its own cache file name, so the front and back images are written
                // to different files.
                String face_bitmap_path = Util.getBitmapCacheImagePath(getContext(), "id_front_image.cache", bt);
                PostImageToQN.getInstance().singleImage(face_bitmap_path, new PostImageToQN.OnResultListener() {
                    @Override
                    public void onSuccess(List<String> images) {
                        // Becomes the presenter's front URL list, which toBindIdCard checks and
                        // sends.
                        mPresenter.getFrontImageUrl(images);
                    }

                    @Override
                    public void onFailure(String msg) {
                        onEror(msg);
                    }
                });
            } else if (isfront == -1) {
                isfront = 0;
                iv_idcard_back.setImageBitmap(bt);
                iv_idcard_back_real.setImageBitmap(bt);
                photoBmpBack = bt;

                String face_bitmap_path = Util.getBitmapCacheImagePath(getContext(), "id_back_image.cache", bt);
                PostImageToQN.getInstance().singleImage(face_bitmap_path, new PostImageToQN.OnResultListener() {
                    @Override
                    public void onSuccess(List<String> images) {
                        // Back counterpart of the front branch; its result becomes the presenter's
                        // back URL list.
                        mPresenter.getBackImageUrl(images);
                    }

                    @Override
                    public void onFailure(String msg) {
                        onEror(msg);
                    }
                });
            }


        } catch (IOException e) {
            e.printStackTrace();
            onEror("图片读取失败");
        }
    }
}
