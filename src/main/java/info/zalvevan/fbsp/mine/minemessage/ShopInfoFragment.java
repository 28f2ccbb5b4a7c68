/*
 * Edits a store's profile: on creation it asks the presenter for the store identified by the
 * navigation argument and fills the screen when the presenter calls back with the data. Store
 * photos fall into two lists: URLs already on the server (initImages_net) and newly picked local
 * files (initImages), with at most nine in total shown as tiles in a flexbox. The header photo and
 * the video are uploaded as soon as they are picked, and only their resulting URLs are kept in
 * fields. saveClick uploads any local photos first, then sends every field plus those stored URLs
 * to the presenter, which replies through upLoadSuccess or onError.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentShopInfoBinding;
import info.zalvevan.fbsp.live.utils.HandleUtils;
import info.zalvevan.fbsp.model.GetShopInfo;
import info.zalvevan.fbsp.model.RecommendModel;
import info.zalvevan.fbsp.utils.GetPromissionUtil;
import info.zalvevan.fbsp.utils.InputMethodUtils;
import info.zalvevan.fbsp.utils.ListConvertStrUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.qiniu.PostImageToQN;
import info.zalvevan.fbsp.utils.qiniu.PostVideoToQN;
import info.zalvevan.fbsp.view.ImageItemView;
import info.zalvevan.fbsp.view.MediaWindow;
import info.zalvevan.fbsp.view.TipDialog;
import info.zalvevan.fbsp.view.ZoomImageFragment;
import info.zalvevan.fbsp.view.bottomdialog.ActionSheetDialog;

import io.cess.core.BindFragment;
import io.cess.core.ImagePicker;
import io.cess.core.Images;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.gallery.CoreConfig;
import io.cess.core.gallery.FunctionConfig;
import io.cess.core.gallery.GalleryFinal;
import io.cess.core.gallery.ThemeConfig;
import io.cess.core.gallery.UILImageLoader;
import io.cess.core.gallery.model.PhotoInfo;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrScrollView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen bound to FragmentShopInfoBinding that acts as the view of ShopInfoContract; it collects
 * user input, starts camera, gallery and permission flows, and routes their results back through
 * onActivityResult and onRequestPermissionsResult by request code.
 */
@BindCls(FragmentShopInfoBinding.class)
@MenuId(R.menu.save)
@NavTitle("店铺信息")
@OptionsMenu
@ResId(R.layout.fragment_shop_info)
@Presenter(ShopInfoPresenter.class)
public class ShopInfoFragment
        extends BindFragment<FragmentShopInfoBinding> implements ShopInfoContract.ShopInfoView {
    @ViewById(value = R.id.ptr_scroll)
    PtrScrollView ptr_scroll;
    @ViewById(value = R.id.ll_store)
    LinearLayout ll_store;
    @ViewById(value = R.id.iv_shop_head_more)
    ImageView iv_shop_head_more;
    @ViewById(value = R.id.tv_shop_name)
    EditText tv_shop_name;
    @ViewById(value = R.id.tv_shop_mobile)
    EditText tv_shop_mobile;
    @ViewById(value = R.id.tv_shop_phone)
    EditText tv_shop_phone;
    @ViewById(value = R.id.tv_shop_wechat)
    EditText tv_shop_wechat;
    @ViewById(value = R.id.tv_shop_area)
    TextView tv_shop_area;
    @ViewById(value = R.id.tv_shop_address)
    EditText tv_shop_address;
    @ViewById(value = R.id.rl_shop_name)
    RelativeLayout rl_shop_name;
    @ViewById(value = R.id.rl_shop_video)
    RelativeLayout rl_shop_video;
    @ViewById(value = R.id.rl_shop_mobile)
    RelativeLayout rl_shop_mobie;
    @ViewById(value = R.id.rl_shop_phone)
    RelativeLayout rl_shop_phone;
    @ViewById(value = R.id.rl_shop_wechat)
    RelativeLayout rl_shop_wechat;
    @ViewById(value = R.id.rl_shop_area)
    RelativeLayout rl_shop_area;
    @ViewById(value = R.id.rl_shop_address)
    RelativeLayout rl_shop_address;
    @ViewById(value = R.id.store_info_image_picker)
    private ImagePicker imagePicker;
    @ViewById(value = R.id.add_store_images_layout)
    private FlexboxLayout mFlexLayout;
    @ViewById(value = R.id.add_store_images)
    private ImageView multiAddImage;
    @ViewById(value = R.id.iv_shop_head_image)
    RoundedImageView iv_shop_head_image;
    @ViewById(value = R.id.rl_shop_head)
    RelativeLayout rl_shop_head;
    @ViewById(value = R.id.iv_shop_video)
    ImageView iv_shop_video;
    @ViewById(value = R.id.iv_shop_bofang)
    ImageView iv_shop_bofang;
    @ViewById(value = R.id.layout_shop_video)
    private RelativeLayout layoutVideo;
    @ViewById(value = R.id.rl_shop_image)
    RelativeLayout rl_shop_image;
    /**
     * Navigation arguments; the first one, if present, is parsed as the store id.
     */
    private Object[] args;
    private Dialog progressDialog;
    private int degree;
    /**
     * Stays 0 when no navigation argument was passed, and the lookup is still made with 0.
     */
    private int storeId;
    private ShopInfoPresenter mPresenter;
    /**
     * Request codes 3 and 4 serve the video camera and video gallery, 1 and 0 (below) the header
     * photo; onActivityResult switches on these values, so they must stay distinct.
     */
    private final int OPEN_CAMERA = 3;
    private final int OPEN_GALLERY = 4;
    private final int SINGLE_IMAGE = 9;
    private final int MULTI_IMAGES = -2;
    private final int GET_VIDEO = 5;
    private final int CAPTURE_VIDEO_CODE = 6;
    private int openType = 0;
    private Uri videoUri;
    private String videoPath = "";
    private String videoName = "";
    private RecommendModel model;
    private Bitmap bitmap = null;
    private WindowManager.LayoutParams params;
    private ProgressDialog mDialog;
    private GetShopInfo shopInfo = new GetShopInfo();
    private List<String> initImages = new ArrayList<>();//本地选择、待上传的图片
    /**
     * Server URLs of store photos, filled from the loaded store info; its size plus initImages'
     * size is what the nine-photo cap counts.
     */
    private List<String> initImages_net = new ArrayList<>();
    protected static final int TAKE_PICTURE = 1;
    protected static final int CHOOSE_PICTURE = 0;

    @Override
    protected void onCreateView() {
        // The presenter lookup is started before the layout listener is added, so the data request
        // does not wait for the picker to be sized.
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        args = Nav.getNav(getContext()).getArgs();
        if (args.length > 0) {
            storeId = Integer.parseInt(String.valueOf(args[0]));
        }
        mPresenter.toGetStoreByUserId(storeId);
        //调整轮播图高
        ViewTreeObserver vto = ll_store.getViewTreeObserver();
        // Runs once after the first layout pass, when ll_store has a real width and height; the
        // listener removes itself on entry so later layouts do not resize the picker again.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_store.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = ll_store.getHeight();
                int width = ll_store.getWidth();
                // The picker is given a 4:5 (width:height) shape, capped so 100 units converted by
                // Util.toPixel stay free below it. Example: width 1080, height 1600 and toPixel
                // returning 300 give bannerHeight 1350 and currentHeight 1300, so realHeight is
                // 1300.
                int bannerHeight = width * 5 / 4;
                int currentHeight = height - Util.toPixel(getContext(), 100);
                int realHeight = 0;
                if (bannerHeight < currentHeight) {
                    realHeight = bannerHeight;
                } else {
                    realHeight = currentHeight;
                }
                ViewGroup.LayoutParams viewLp = imagePicker.getLayoutParams();
                viewLp.width = width;
                viewLp.height = realHeight;
                imagePicker.setLayoutParams(viewLp);
            }
        });
    }

    /**
     * Presenter callback with the loaded store; a null result leaves the screen as it was.
     */
    @Override
    public void getStoreByUserId(GetShopInfo shopInfo) {
        if (shopInfo == null)
            return;
        this.shopInfo = shopInfo;
        getBinding().setShopInfo(this.shopInfo);
        if (this.shopInfo.getStoreImageList() != null && this.shopInfo.getStoreImageList().size() > 0) {
            for (int i = 0; i < this.shopInfo.getStoreImageList().size(); i++) {
                String imagePath = this.shopInfo.getStoreImageList().get(i);
                initImages_net.add(imagePath);
                View view = getImageItem(getContext(), imagePath, 1);
                // Inserting before the current last child keeps that last child, the add tile, at
                // the end of the row.
                mFlexLayout.addView(view, mFlexLayout.getChildCount() - 1);
            }
            // With nine or more server photos nothing more can be added, so the add tile is
            // hidden.
            if (this.shopInfo.getStoreImageList().size() >= 9) {
                multiAddImage.setVisibility(View.GONE);
            }
        }
        if (shopInfo.getStoreHeaderUrl() != null && !shopInfo.getStoreHeaderUrl().equals("")) {
            Images.setImage(getBinding().ivShopHeadImage, shopInfo.getStoreHeaderUrl());
        }
        // The frame-grab suffix turns the video URL into an image URL used for the cover and the
        // player's thumbnail. videoPathToUpload is not set here; only a new upload sets it.
        if (!TextUtils.isEmpty(shopInfo.getStoreVideos())){
            iv_shop_bofang.setVisibility(View.VISIBLE);
            videoPath = shopInfo.getStoreVideos();
            bitmap = Util.getVideoBitmap(videoPath+"?vframe/jpg/offset/0");
            Images.setImage(getBinding().ivShopVideo, videoPath+"?vframe/jpg/offset/0");
        }
    }

    /**
     * Dismisses the save progress dialog if one is showing, then shows the presenter's message.
     */
    @Override
    public void onError(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Save finished, so the dialog is closed and this screen is popped from navigation.
     */
    @Override
    public void upLoadSuccess() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Nav.getNav(getContext()).pop();
    }

    /**
     * URL of the uploaded header photo; null until a header upload succeeds, and passed to the
     * presenter as is.
     */
    String storeHeaderUrl;
    /**
     * Server URL of a newly uploaded video and its frame-grab image URL; both are empty unless a
     * pick's upload succeeded or the player result cleared them.
     */
    private String videoPathToUpload = "";
    private String videoImage = "";

    /**
     * Menu save action. All text fields are trimmed, and city is always sent empty. Saving needs
     * at least one photo, local or remote, or a video path; otherwise a toast asks for store
     * images and nothing is sent.
     */
    @MenuId(R.id.action_save)
    public void saveClick() {
        String storeName = tv_shop_name.getText().toString().trim();
        String storeMobile = tv_shop_mobile.getText().toString().trim();
        String storePhone = tv_shop_phone.getText().toString().trim();
        String storeWechat = tv_shop_wechat.getText().toString().trim();
        String storeRegion = tv_shop_area.getText().toString().trim();
        String storeAddress = tv_shop_address.getText().toString().trim();
        String city = "";
        if (initImages.size() == 0 && initImages_net.size() == 0 && TextUtils.isEmpty(videoPath)) {
            Toast.makeText(getContext(), "请选择店铺图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored in a field so onError, upLoadSuccess and the upload failure handler can dismiss
        // it later.
        progressDialog = TipDialog.getProgressDialog(getContext());
        //修改店铺信息
        if (initImages.size() == 0) {
            // No local photos: the server URLs are joined with commas and sent directly without
            // any image upload.
            String images = ListConvertStrUtil.listToString(initImages_net, ",");
            mPresenter.toUpdateStoreImgAndVideo(shopInfo.getId(), images, videoPathToUpload, videoImage  , storeHeaderUrl,storeName, storeMobile, storePhone,
                                                storeWechat, storeRegion, storeAddress, city, 0);
        } else {
            //多张图片上传
            PostImageToQN.getInstance().manyImages(initImages, new PostImageToQN.OnResultListener() {
                @Override
                public void onSuccess(List<String> list) {
                    // New uploads come first, then the existing server URLs, so the saved order
                    // puts fresh photos ahead of old ones.
                    list.addAll(initImages_net);
                    String images = ListConvertStrUtil.listToString(list, ",");
                    mPresenter.toUpdateStoreImgAndVideo(shopInfo.getId(), images, videoPathToUpload, videoImage,storeHeaderUrl,storeName, storeMobile, storePhone,
                                                        storeWechat, storeRegion, storeAddress, city, 0);
                }

                @Override
                public void onFailure(String message) {
                        // The failure is posted to the main-thread handler before the dialog and
                        // toast are touched.
                        HandleUtils.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                }
            });
        }
    }

    /**
     * Only four of the listed ids have a case below; clicks on the other rows reach the switch and
     * do nothing.
     */
    @Click(value = {R.id.add_store_images, R.id.tv_shop_area, R.id.iv_shop_video, R.id.iv_shop_bofang,
            R.id.rl_shop_head, R.id.rl_shop_address,
            R.id.rl_shop_wechat, R.id.rl_shop_mobile, R.id.rl_shop_phone, R.id.rl_shop_area})
    public void clickAction(View view) {
        switch (view.getId()) {
            case R.id.add_store_images: {
                openType = 2;
                // Remaining slots out of nine. Example: 3 server photos and 2 local ones leave 9 -
                // 3 - 2 = 4, which becomes the picker's maximum; 0 or less shows the full toast
                // instead.
                int choose_count = 9 - initImages_net.size() - initImages.size();
                if (choose_count <= 0) {
                    Toast.makeText(getContext(), "已选九张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                chooseImage(choose_count);
                break;
            }
            case R.id.tv_shop_area: {
                // The keyboard is hidden before the region popup opens, and the confirmed address
                // is written back into the area field.
                InputMethodUtils.hideSoftInput(getContext(), tv_shop_area);
                AddressPopWin addressPopWin = new AddressPopWin((Activity) getContext());
                addressPopWin.setConfirmListener(new AddressPopWin.OnConfirmListener() {
                    @Override
                    public void onConfirm(String address) {
                        tv_shop_area.setText(address);
                    }
                });
                addressPopWin.showPopupWindow();
                break;
            }
            case R.id.iv_shop_video:{
                // The permission check runs and selectVideo follows at once, without waiting for
                // any answer.
                GetPromissionUtil.checkPermission(getActivity());//获取权限
                selectVideo();
                break;
            }
            case R.id.iv_shop_bofang:{
                // Opens the player with the video path, its frame-grab URL and the cover bitmap.
                // Any non-empty result clears all video state, restores the placeholder with 20
                // units of padding and makes the cover tappable again so a new video can be
                // picked.
                Nav.push(getActivity(),PlayVideoFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... args) {
                        if (args != null && args.length > 0) {
                            int padding = Util.toPixel(getContext(), 20);
                            iv_shop_bofang.setVisibility(View.GONE);
                            iv_shop_video.setImageDrawable(getContext().getResources().getDrawable(R.drawable.tianjiatupian));
                            iv_shop_video.setPadding(padding, padding, padding, padding);
                            videoPath = "";
                            videoPathToUpload = "";
                            videoImage = "";
                            bitmap = null;
                            iv_shop_video.setClickable(true);
                        }
                    }
                },videoPath,videoPath+"?vframe/jpg/offset/0",bitmap);
                break;
            }
            case R.id.rl_shop_head:{
                selectTakePhotoType();
                break;
            }
        }
    }

    /**
     * 视频选择（拍摄、相册）
     */
    private void selectVideo() {
        // Shows the camera-or-gallery popup at the bottom of the scroll view and dims the window
        // to alpha 0.4; the dismiss listener restores alpha 1.
        final MediaWindow mediaWindow = new MediaWindow(getContext());
        mediaWindow.setBackgroundDrawable(null);
        mediaWindow.showAtLocation(ptr_scroll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mediaWindow.setOnListener(new MediaWindow.OnListener() {
            @Override
            public void onTakePhoto() {
                // Runtime permission is only checked on API 23 and above; request code 223 sends
                // the grant back to openCamraForVideo through onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= 23) {
                    int check = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                    if (check != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 223);
                    } else {
                        openCamraForVideo();
                    }
                } else {
                    openCamraForVideo();
                }
            }

            @Override
            public void onTakeMedia() {
                Intent intent;
                intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                // Asks the gallery to keep to 120 seconds; onActivityResult also checks the
                // duration itself.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 120);
                // This pick result is handled by the OPEN_GALLERY branch of onActivityResult.
                startActivityForResult(intent, OPEN_GALLERY);

            }
        });
        params = getActivity().getWindow().getAttributes();
        params.alpha = 0.4f;
        getActivity().getWindow().setAttributes(params);
        mediaWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Records into a cache file with a fixed name; videoUri is kept in a field because
     * onActivityResult reads the path from it rather than from the returned intent.
     */
    private void openCamraForVideo() {
        videoName = "myvideo.mp4";
        String path = Util.writeFileToCache(getContext(), videoName);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above the camera app is granted read access to the output URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); //影像质量 0~1
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 120);//限制时长
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 30 * 1024 * 1024L);//限制大小，单位为bytes(30M)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        videoUri = Uri.fromFile(new File(path));
        startActivityForResult(intent, OPEN_CAMERA);
    }

    /**
     * 照片选择（拍照、相册）
     */
    private void selectTakePhotoType() {
        // Action sheet for the header photo: the first item takes a photo, with permission request
        // code 222 on API 23 and above, and the second picks from the gallery.
        new ActionSheetDialog(getActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        //拍照
                        if (Build.VERSION.SDK_INT >= 23) {
                            int check = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                            if (check != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA}, 222);
                            } else {
                                openCamra();
                            }
                        } else {
                            openCamra();
                        }

                    }
                }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Below API 19 a generic content picker filtered to images is used, otherwise a
                // pick from the image media store; both results arrive as CHOOSE_PICTURE.
                if (Build.VERSION.SDK_INT < 19) {
                    intent.setType("image/*");
                } else {
                    intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
                startActivityForResult(intent, CHOOSE_PICTURE);
            }
        }).show();
    }

    /**
     * Camera capture for the header photo into the fixed file at FILE_PATH; any old file there is
     * deleted first, so setImageToView's fallback reads the new photo rather than an earlier one.
     */
    private void openCamra() {
        Intent intent = new Intent();
        //这里设置intent的action属性
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        File file = new File(FILE_PATH);
        if (file.exists()) {
            file.delete();
        }
        //将拍摄的照片保存
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        //调用startActivityForResult（）方法，返回结果启动相机activity
        startActivityForResult(intent, TAKE_PICTURE);

    }

    /**
     * Shared by openCamra as the capture target and by setImageToView as the fallback source when
     * the result carries no URI.
     */
    private static final String FILE_PATH = "/sdcard/syscamera.jpg";

    /**
     * Code 222 resumes the header photo capture and 223 the video capture; only the first grant
     * result is read, as each request asks for the camera alone. Other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamra();
                } else {
                    Toast.makeText(getActivity(), "相机权限已被禁止，请前往手机应用设置界面开启权限。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 223:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamraForVideo();
                } else {
                    Toast.makeText(getActivity(), "相机权限已被禁止，请前往手机应用设置界面开启权限。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Results other than RESULT_OK are ignored. A new RecommendModel is made on every call, so
     * video metadata never carries over from an earlier pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        model = new RecommendModel();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Gallery pick and camera capture share one handler: it uses the returned URI when
                // present and the FILE_PATH file otherwise.
                case CHOOSE_PICTURE:
                    setImageToView(data);
                    break;
                case TAKE_PICTURE:
                    setImageToView(data);
                    break;
                // The progress dialog stays up until the video upload calls back.
                case OPEN_CAMERA://打开系统自带视频
                    if (mDialog == null) {
                        mDialog = new ProgressDialog(getContext());
                    }
                    mDialog.setMessage("正在加载");
                    mDialog.show();
                    videoPath = Util.getFileByUri(getContext(), videoUri).toString();
                    if (videoPath.startsWith("file://")) {
                        videoPath = videoPath.substring(7);
                        model.setVideo(videoPath);
                    }
                    model.setVideo(videoPath);
                    bitmap = Util.getVideoBitmap(videoPath);
                    model.setVideoImageBitmap(bitmap);
                    iv_shop_video.setPadding(0, 0, 0, 0);
                    iv_shop_video.setImageBitmap(bitmap);
                    iv_shop_bofang.setVisibility(View.VISIBLE);
                    // Blocks taps on the cover while a video is set; the player's clear result
                    // makes it tappable again.
                    iv_shop_video.setClickable(false);
                    model.setVideoTime(Util.getVideoTime(videoPath));
                    model.setVideoSize(Util.getVideoSize(videoPath));
                    // The video name is the part after the last slash, e.g. "/cache/myvideo.mp4"
                    // gives "myvideo.mp4".
                    int index = videoPath.lastIndexOf("/");
                    model.setVideoName(videoPath.substring(index+1));
                    // On success the server URL and its frame-grab URL are kept for saveClick; on
                    // failure they keep their previous values and a toast reports the error.
                    PostVideoToQN.getInstance().singleVideo(getContext(), model, new PostVideoToQN.OnResultListener() {
                        @Override
                        public void onSuccess(String result) {
                            videoPathToUpload = result;
                            videoImage = result+"?vframe/jpg/offset/0";
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            Toast.makeText(getActivity(), "视频上传失败", Toast.LENGTH_SHORT).show();

                        }
                    });
                    break;
                case OPEN_GALLERY:
                    if (mDialog == null) {
                        mDialog = new ProgressDialog(getContext());
                    }
                    mDialog.setMessage("正在加载");
                    mDialog.show();
                    if (data != null) {
                        if (data.getData() != null) {
                            //首先得到对应Uri
                            Uri uri = data.getData();
                            // Columns read from the picked video: display name, duration in
                            // milliseconds, size in bytes and file path.
                            String[] proj = {MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.VideoColumns.DATA};
                            Cursor cursor = getContext().getContentResolver().query(uri, proj, null, null, null);
                            cursor.moveToFirst();
                            //获取视频时长
                            long videoTime = cursor.getInt(cursor.getColumnIndex(proj[1]));
                            // Integer division on milliseconds: 125000 gives 125 and is rejected,
                            // while 120999 gives 120 and is accepted. The cursor is closed and the
                            // dialog dismissed before returning.
                            if (videoTime / 1000 > 120) {
                                cursor.close();
                                mDialog.dismiss();
                                Toast.makeText(getContext(), "视频不能超过两分钟", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            //获取视频路径准备显示
                            videoPath = cursor.getString(cursor.getColumnIndex(proj[3]));
                            model.setVideo(videoPath);

                            //以下是为了显示视频名
                            int nameIndex = videoPath.lastIndexOf("/");
                            model.setVideoName(videoPath.substring(nameIndex + 1));

                            //获取视频缩略图
                            bitmap = Util.getVideoBitmap(videoPath);
                            model.setVideoImageBitmap(bitmap);

                            //视频封面设置
                            iv_shop_video.setPadding(0, 0, 0, 0);
                            iv_shop_video.setImageBitmap(bitmap);
                            iv_shop_bofang.setVisibility(View.VISIBLE);
                            iv_shop_video.setClickable(false);

                            //获取视频大小
                            long videoSize = cursor.getLong(cursor.getColumnIndex(proj[2]));
                            //存放视频信息的对象
                            model.setVideoTime(videoTime);
                            model.setVideoSize(videoSize);
                            // The cursor is closed only after duration and size have both been
                            // read from it.
                            cursor.close();
                            PostVideoToQN.getInstance().singleVideo(getContext(), model, new PostVideoToQN.OnResultListener() {
                                @Override
                                public void onSuccess(String result) {
                                    videoPathToUpload = result;
                                    videoImage = result+"?vframe/jpg/offset/0";
                                    if (mDialog != null && mDialog.isShowing()) {
                                        mDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onFailure(String message) {
                                    if (mDialog != null && mDialog.isShowing()) {
                                        mDialog.dismiss();
                                    }
                                    Toast.makeText(getActivity(), "视频上传失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    }
                    break;
            }

        }
    }

    /**
     * Loads the header photo from the picked URI or from FILE_PATH, rotates it by the degree
     * ImageItemView reads from the file, shows it, writes it to the cache file "Head_Image.cache"
     * and uploads that file. storeHeaderUrl is set from the first returned URL; on failure the
     * error is only logged and storeHeaderUrl keeps its earlier value. An IOException is printed
     * and ends the step before the upload.
     */
    protected void setImageToView(Intent data) {
        File file = null;
        try {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                file = ImageItemView.getFileFromMediaUri(getContext(), uri);
            }
            Bitmap photo = null;
            if (file != null) {

                photo = ImageItemView.getBitmapFormUri(getActivity(), Uri.fromFile(file));
                degree = ImageItemView.getBitmapDegree(file.getAbsolutePath());
            } else {

                photo = ImageItemView.getBitmapFormUri(getActivity(), Uri.fromFile(new File(FILE_PATH)));
                degree = ImageItemView.getBitmapDegree(new File(FILE_PATH).getAbsolutePath());
            }
            Bitmap resultBitmap = ImageItemView.rotateBitmapByDegree(photo, degree);
            iv_shop_head_image.setImageBitmap(resultBitmap);
            String imgPath = Util.getBitmapCacheImagePath(getContext(), "Head_Image.cache", resultBitmap);
            PostImageToQN.getInstance().singleImage(imgPath, new PostImageToQN.OnResultListener() {
                @Override
                public void onSuccess(List<String> list) {
                    storeHeaderUrl = list.get(0);
                }

                @Override
                public void onFailure(String message) {
                    Log.e("TAG", "message == "+message );
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Below API 17 it falls back to a single system image pick under MULTI_IMAGES. Otherwise
     * GalleryFinal is re-initialised on every call so its multi-select maximum matches the
     * remaining slots passed in as count.
     */
    private void chooseImage(final int count) {
        if (Build.VERSION.SDK_INT < 17) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, MULTI_IMAGES);
        } else {
            FunctionConfig functionConfig = new FunctionConfig.Builder()
                    .setMutiSelectMaxSize(count)
                    .build();
            GalleryFinal.init(new CoreConfig.Builder(getContext(), new UILImageLoader(), ThemeConfig.DEFAULT)
                    .setFunctionConfig(functionConfig)
                    .build());
            GalleryFinal.openGalleryMuti(count, mOnHanlderResultCallback);
        }
    }

    /**
     * Adds each picked photo as a local tile before the last child and records its path in
     * initImages. An empty path ends the loop and the method at once: photos before it stay added,
     * and the nine-photo check below is skipped.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                String imagePath = resultList.get(i).getPhotoPath();
                if (TextUtils.isEmpty(imagePath)) {
                    return;
                }
                View view = getImageItem(getContext(), imagePath, 2);
                mFlexLayout.addView(view, mFlexLayout.getChildCount() - 1);
                initImages.add(imagePath);
            }
            // Reaching nine photos in total hides the add tile.
            if (initImages_net.size() + initImages.size() >= 9) {
                multiAddImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onHanlderFailure(String errorMsg) {
            Toast.makeText(getContext(), errorMsg.toString(), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 加载的图片集合黏贴到FlexboxLayout容器
     *
     * @param url         图片路径
     * @param choose_type 1   远程图片  2 本地图片
     */
    private View getImageItem(Context context, final String url, final int choose_type) {
        final RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.image_with_delete, null);
        //实例化imageView
        int imageSize = Util.toPixel(context, 90);
        RelativeLayout.LayoutParams ivLayoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        int marginTopBottom = Util.toPixel(context, 10);
        int marginLeftRight = Util.toPixel(context, 5);
        ivLayoutParams.setMargins(marginLeftRight, marginTopBottom, marginLeftRight, marginTopBottom);
        itemView.setLayoutParams(ivLayoutParams);
        final ImageView image = (ImageView) itemView.findViewById(R.id.store_item_image);
        final ImageView delete = (ImageView) itemView.findViewById(R.id.store_item_image_delete);
        delete.setTag(choose_type);
        if (choose_type == 2) {
            DisplayImageOptions options = new DisplayImageOptions.Builder().build();
            ImageLoader.getInstance().displayImage("file://" + url, image, options);
        } else {
            Images.setImage(image, url);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                list.addAll(initImages_net);
                if (initImages.size() > 0) {
                    for (int x = 0; x < initImages.size(); x++) {
                        String imagepath = "file://" + initImages.get(x);
                        list.add(imagepath);
                    }
                }
                String listToString = ListConvertStrUtil.listToString(list, ",");
                Nav.push(getActivity(), ZoomImageFragment.class, null, listToString);
            }
        });
        // The cap is checked before the lists change, so the count still includes this tile.
        // Example: 9 photos with the add tile hidden, so deleting one shows it again.
        // List.remove(Object) drops only the first equal entry, so one of two duplicate paths
        // survives.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (initImages_net.size() + initImages.size() >= 9 && multiAddImage.getVisibility() == View.GONE) {
                    mFlexLayout.removeView(itemView);
                    multiAddImage.setVisibility(View.VISIBLE);
                } else {
                    mFlexLayout.removeView(itemView);
                }

                if ((int) delete.getTag() == 1) {
                    initImages_net.remove(url);
                } else {
                    initImages.remove(url);
                }
            }
        });
        return itemView;
    }

    /**
     * Keeps the concrete presenter; onCreateView calls it straight away, so this must have run
     * before then.
     */
    @Override
    public void setPresenter(ShopInfoContract.ShopInfoPresenter shopInfoPresenter) {
        mPresenter = (ShopInfoPresenter) shopInfoPresenter;
    }
}
