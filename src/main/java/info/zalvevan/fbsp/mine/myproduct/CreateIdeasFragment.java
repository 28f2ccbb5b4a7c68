/*
 * Builds the screen where a user writes a creative text for one goods item and attaches up to nine
 * pictures and one video, then submits it through the presenter. Pictures come from two lists:
 * network URLs prefilled from a navigation argument, and local paths picked in a gallery. Both
 * lists, the thumbnail row and the add tile are kept in step by the pick and delete handlers. A
 * video is uploaded right after it is chosen, and its resulting URL is stored for the submit. On
 * submit, network pictures go to the presenter at once and local pictures are uploaded first;
 * addOriginality or onError then ends the progress state.
 */
package info.zalvevan.fbsp.mine.myproduct;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.PlayVideoFragment;
import info.zalvevan.fbsp.model.GetOriginalityPageForStore;
import info.zalvevan.fbsp.model.MyGoodsPage;
import info.zalvevan.fbsp.model.RecommendModel;
import info.zalvevan.fbsp.utils.DoubleClickUtils;
import info.zalvevan.fbsp.utils.GetPromissionUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.qiniu.PostImageToQN;
import info.zalvevan.fbsp.utils.qiniu.PostVideoToQN;
import info.zalvevan.fbsp.view.BaseRelativeLayout;
import info.zalvevan.fbsp.view.ImageItemView;
import info.zalvevan.fbsp.view.MediaWindow;
import info.zalvevan.fbsp.view.ZoomImageFragment;
import info.zalvevan.fbsp.view.bottomdialog.ActionSheetDialog;

import io.cess.core.ImagePicker;
import io.cess.core.Images;
import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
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

@ResId(R.layout.fragment_create_ideas)
@Presenter(CreateIdeasPresenter.class)
@NavTitle("编写创意")
public class CreateIdeasFragment extends ResFragment implements CreateIdeasContract.CreateIdeasView {

    @ViewById(R.id.et_add_message)
    EditText et_add_message;

    @ViewById(R.id.add_store_images)
    ImageView add_store_images;

    @ViewById(R.id.iv_shop_image)
    ImageView iv_shop_image;

    @ViewById(R.id.iv_shop_video)
    ImageView iv_shop_video;

    @ViewById(R.id.mFeedback_size_tv)
    TextView mFeedback_size_tv;

    @ViewById(R.id.btn_commit_idea)
    Button btn_commit_idea;

    @ViewById(R.id.rl_base_loading)
    BaseRelativeLayout rl_base_loading;

    @ViewById(R.id.ptr_scroll_ideas)
    PtrScrollView ptr_scroll_ideas;

    @ViewById(R.id.iv_shop_bofang)
    ImageView iv_shop_bofang;

    /**
     * The video has two paths. videoPath is the local file path or prefilled URL, used for
     * thumbnails and playback. videoPathToUpload is what submit sends, set only from the prefilled
     * data or an upload success.
     */
    private String videoName = "";
    private String videoPath = "";
    private String videoPathToUpload = "";
    /**
     * Created on first need and reused by submit and both video branches, so every path that shows
     * it must also dismiss it.
     */
    private ProgressDialog mDialog;
    private CreateIdeasPresenter mPresenter;
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    /**
     * Fixed output file for the photo camera: selectTakePhotoType writes it and setImageToView
     * reads it when the result carries no URI.
     */
    private static final String FILE_PATH = "/sdcard/syscamera.jpg";
    protected static Uri tempUri;
    /**
     * Local file paths picked through the gallery; they are uploaded only at submit time.
     */
    private List<String> initImages = new ArrayList<String>();
    /**
     * Picture URLs taken from the prefilled data; they are sent as they are, without uploading.
     */
    private List<String> initImages_net = new ArrayList<String>();
    @ViewById(R.id.store_info_image_picker)
    ImagePicker store_info_image_picker;

    /**
     * OPEN_CAMERA and OPEN_GALLERY are the request codes that onActivityResult handles for video
     * results.
     */
    private final int OPEN_CAMERA = 3;
    private final int OPEN_GALLERY = 4;
    /**
     * SINGLE_IMAGE is the picture limit shared by both lists, not a request code; MULTI_IMAGES is
     * the request code of the older plain picker.
     */
    private final int SINGLE_IMAGE = 9;
    private final int MULTI_IMAGES = -2;
    private final int GET_VIDEO = 5;
    private final int CAPTURE_VIDEO_CODE = 6;

    /**
     * Holds the picture tiles with the add tile as its last child; new tiles are inserted at
     * getChildCount() - 1 so the add tile stays last.
     */
    @ViewById(R.id.add_store_images_layout)
    private FlexboxLayout mFlexLayout;

    /**
     * Bound to the same view id as add_store_images; it is hidden once both lists together reach
     * nine pictures.
     */
    @ViewById(R.id.add_store_images)
    private ImageView multiAddImage;

    private WindowManager.LayoutParams params;
    private RecommendModel model;
    /**
     * Video thumbnail handed to the play screen, cleared when the video is removed there.
     */
    private Bitmap bitmap = null;
    private String goodsId;
    private GetOriginalityPageForStore store;
    /**
     * Set during submit to record whether a local upload or a network-list call was started; when
     * both are false the submit is refused.
     */
    private boolean isImages;
    private boolean isImages_net;

    @Override
    protected void onCreateView() {
        // Arguments are read by position. ["g1"] gives only goodsId "g1". [id, 0, store] prefills
        // from the store and takes goodsId from it. [id, 1, page] takes goodsId from the page. Any
        // other integer keeps the first argument as goodsId.
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        Object[] arrays = Nav.getNav(getContext()).getArgs();
        if (arrays != null && arrays.length > 0) {
            goodsId = (String) arrays[0];
            if (arrays.length > 1) {
                // arrays[1] must be a boxed Integer, or this cast throws.
                int intArgument = (int) arrays[1];
                if (arrays.length > 2) {
                    if (intArgument == 0) {
                        store = (GetOriginalityPageForStore) arrays[2];
                        goodsId = store.getGoodsId();
                        initData(store);
                    } else if (intArgument == 1) {
                        MyGoodsPage myGoodsPage = (MyGoodsPage) arrays[2];
                        goodsId = myGoodsPage.getId();
                    }
                }
            }
        }
        // Runs after initData's setText, so prefilled text does not pass through the watcher; the
        // counter and length limit start acting on the first edit.
        initView();
    }

    /**
     * Fills the text, the picture tiles and the video preview from a stored creative before the
     * user edits it.
     */
    private void initData(GetOriginalityPageForStore store) {
        if (!TextUtils.isEmpty(store.getGoodsName())) {
            et_add_message.setText(store.getGoodsName());
        }
        if (!TextUtils.isEmpty(store.getImages())) {
            String images = store.getImages();
            // String.split drops trailing empty parts, so "a,b," yields two URLs, not three.
            String[] str = images.split(",");
            for (int i = 0; i < str.length; i++) {
                initImages_net.add(str[i]);
                // The add tile is hidden as soon as the ninth URL is stored.
                if (initImages_net.size() >= SINGLE_IMAGE) {
                    multiAddImage.setVisibility(View.GONE);
                }
                View view = getImageItem(getContext(), str[i], 1);
                // Tiles built with source 1 load the picture from its URL instead of as a local
                // file.
                mFlexLayout.addView(view, mFlexLayout.getChildCount() - 1);
            }
        }
        // Only a non-empty video image triggers the preview, yet the preview itself is built from
        // getVideo with a frame suffix appended.
        if (!TextUtils.isEmpty(store.getVideoImage())) {
            iv_shop_bofang.setVisibility(View.VISIBLE);
            videoPath = store.getVideo();
            videoPathToUpload = store.getVideo();
            bitmap = Util.getVideoBitmap(videoPath + "?vframe/jpg/offset/0");
            Images.setImage(iv_shop_video, videoPath + "?vframe/jpg/offset/0");
        }
    }

    private void initView() {
        et_add_message.addTextChangedListener(mTextWatcher);
    }

    /**
     * store_info_image_picker and iv_shop_image are registered here but have no case, so their
     * taps reach default and do nothing.
     */
    @Click({R.id.btn_commit_idea, R.id.add_store_images, R.id.store_info_image_picker, R.id.iv_shop_image, R.id.iv_shop_video, R.id.iv_shop_bofang})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.add_store_images:
                GetPromissionUtil.checkPermission(getActivity());

                // Locally picked and prefilled network images both count against the nine here.
                int currenSize = initImages.size() + initImages_net.size();
                // With 3 network and 2 local pictures the count is 5, so the gallery allows 4
                // more; at 9 the gallery is not opened.
                int canSelectSize = SINGLE_IMAGE - currenSize;
                if (canSelectSize > 0) {
                    chooseImage(canSelectSize);
                } else {
                    showToast("已选九张图片");
                    return;
                }

                break;
            case R.id.btn_commit_idea:
                // Disabled once the click check passes, so a second tap cannot start a parallel
                // submit. Every early return below re-enables it.
                if (DoubleClickUtils.isFastClick()) {
                    btn_commit_idea.setClickable(false);
                    if (mDialog == null) {
                        mDialog = new ProgressDialog(getContext());
                        mDialog.setCanceledOnTouchOutside(false);
                    }
                    mDialog.setMessage("正在加载");
                    mDialog.show();
                    final String message = et_add_message.getText().toString().trim();
                    // Text that is only spaces trims to "" and is refused here, before any upload
                    // starts.
                    if (message == null || message.equals("")) {
                        btn_commit_idea.setClickable(true);
                        showToast("请填写创意文案");
                        mDialog.dismiss();
                        return;
                    }

                    // The URLs are joined with a trailing comma, so ["a","b"] becomes "a,b,", and
                    // are sent with flag 0.
                    if (initImages_net != null && initImages_net.size() > 0) {
                        isImages_net = true;
                        String images = "";
                        for (int i = 0; i < initImages_net.size(); i++) {
                            images = images + initImages_net.get(i) + ",";
                        }
                        // videoPathToUpload holds the prefilled video, or is empty if no video
                        // upload has finished yet.
                        mPresenter.toAddOriginality(goodsId, images, videoPathToUpload, message, 0);
                    } else {
                        isImages_net = false;
                    }
                    // Local paths are uploaded first; only on success is the presenter called,
                    // with flag 1. When both lists are filled, two toAddOriginality calls go out,
                    // one per list.
                    if (initImages != null && initImages.size() > 0) {
                        isImages = true;
                        PostImageToQN.getInstance().manyImages(initImages, new PostImageToQN.OnResultListener() {
                            @Override
                            public void onSuccess(List<String> images) {
                                // Joined as ["x","y"] becomes "x,y".
                                String imagsStr = TextUtils.join(",", images);
                                mPresenter.toAddOriginality(goodsId, imagsStr, videoPathToUpload, message, 1);
                            }

                            @Override
                            public void onFailure(String err) {
                                if (mDialog != null && mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                                btn_commit_idea.setClickable(true);
                                showToast(err);
                            }
                        });
                    } else {
                        isImages = false;
                    }
                    // Neither list had pictures, so nothing was sent and the progress state is
                    // undone.
                    if (!isImages && !isImages_net) {
                        mDialog.dismiss();
                        btn_commit_idea.setClickable(true);
                        showToast("请选择商品图片");
                        return;
                    }
                }
                break;
            case R.id.iv_shop_video:
                // Opens the video source popup. Once a video is chosen, iv_shop_video stops taking
                // clicks, so this case is reached again only after the video is removed.
                GetPromissionUtil.checkPermission(getActivity());
                selectVideo();
                break;
            case R.id.iv_shop_bofang:
                // Opens the player with the path, the frame-suffixed thumbnail address and the
                // bitmap. Any non-empty result from it counts as removal of the video.
                Nav.push(getActivity(), PlayVideoFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... objects) {
                        if (objects != null && objects.length > 0) {
                            // The placeholder icon is padded by 20 dp, while a chosen video's
                            // thumbnail uses zero padding.
                            int padding = Util.toPixel(getContext(), 20);
                            iv_shop_bofang.setVisibility(View.GONE);
                            iv_shop_video.setImageDrawable(getContext().getResources().getDrawable(R.drawable.tianjiatupian));
                            iv_shop_video.setPadding(padding, padding, padding, padding);
                            videoPath = "";
                            videoPathToUpload = "";
                            bitmap = null;
                            iv_shop_video.setClickable(true);
                        }
                    }
                }, videoPath, videoPath + "?vframe/jpg/offset/0", bitmap);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a bottom popup with a camera option and a gallery option. The window is dimmed to 0.4
     * alpha while the popup is open and restored to 1 on dismiss.
     */
    private void selectVideo() {
        MediaWindow mw = new MediaWindow(getContext());
        mw.setBackgroundDrawable(null);
        mw.showAtLocation(ptr_scroll_ideas, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mw.setOnListener(new MediaWindow.OnListener() {
            @Override
            public void onTakePhoto() {
                // From Android M on, a missing CAMERA grant only triggers a request with code 222
                // and does not open the camera in the same tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                    if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 222);
                    } else {
                        openCamraForVideo();
                    }
                } else {
                    openCamraForVideo();
                }
            }

            @Override
            public void onTakeMedia() {
                // The 120-second extra is a hint to the picker; the limit is checked again on the
                // queried duration in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                int maxSecond = 120;
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxSecond);
                startActivityForResult(intent, OPEN_GALLERY);
            }
        });
        params = getActivity().getWindow().getAttributes();
        params.alpha = 0.4f;
        getActivity().getWindow().setAttributes(params);
        mw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Asks the system recorder to write to a fixed cache file, limited to 120 seconds, quality 1
     * and 30 MB.
     */
    private void openCamraForVideo() {
        videoName = "myvideo.mp4";
        String cachePath = Util.writeFileToCache(getContext(), videoName);
        //激活相机
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        int maxSecond = 120;
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxSecond);
        // 30 * 1024 is 30720 as an int, and multiplying by 1024L makes the result the long
        // 31457280.
        long maxSize = 30 * 1024 * 1024L;
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxSize);
        Uri uri = Uri.fromFile(new File(cachePath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, OPEN_CAMERA);
    }

    /**
     * Action sheet for taking a photo into FILE_PATH or picking one from the gallery, with request
     * codes TAKE_PICTURE and CHOOSE_PICTURE.
     */
    private void selectTakePhotoType() {
        new ActionSheetDialog(getActivity()).builder().setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        //激活相机
                        //点击拍照 按钮
                        Intent intent = new Intent();
                        // 指定开启系统相机的Action
                        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        File file = new File(FILE_PATH);
                        // An earlier photo is deleted first so a stale file is not read if the
                        // camera writes nothing.
                        if (file.exists()) {
                            file.delete();
                        }
                        Uri uri = Uri.fromFile(file);
                        // 设置系统相机拍摄照片完成后图片文件的存放地址
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, TAKE_PICTURE);

                    }
                })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // Below API 19 a typed GET_CONTENT intent is used; from 19 on it is
                        // replaced by a pick from the image store.
                        if (Build.VERSION.SDK_INT < 19) {
                            intent.setType("image/*");
                        } else {
                            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        }
                        startActivityForResult(intent, CHOOSE_PICTURE);
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. The model is recreated on every result, so each upload starts
        // from empty video metadata.
        super.onActivityResult(requestCode, resultCode, data);
        model = new RecommendModel();
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Results of the older multi-image picker are skipped here.
                if (requestCode != MULTI_IMAGES) {
                    switch (requestCode) {
                        // Handles a recorded video: it resolves the file, shows its thumbnail and
                        // starts the upload, and the dialog stays up until that upload reports
                        // back.
                        case OPEN_CAMERA:
                            if (mDialog == null) {
                                mDialog = new ProgressDialog(getContext());
                                mDialog.setCanceledOnTouchOutside(false);
                            }
                            mDialog.setMessage("正在加载");
                            mDialog.show();
                            if (data != null) {
                                if (data.getData() != null) {
                                    Uri videoUri = data.getData();
                                    File videoFile = Util.getFileByUri(getContext(), videoUri);
                                    videoPath = videoFile.toString();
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
                                    // iv_shop_video stops taking clicks once a video is set; the
                                    // play icon then handles taps, and removal in the player makes
                                    // it clickable again.
                                    iv_shop_video.setClickable(false);
                                    model.setVideoTime(Util.getVideoTime(videoPath));
                                    model.setVideoSize(Util.getVideoSize(videoPath));
                                    // For "/a/b/v.mp4" the last slash is at 4, so the name is
                                    // "v.mp4".
                                    int index = videoPath.lastIndexOf("/");
                                    String name = videoPath.substring(index + 1);
                                    model.setVideoName(name);
                                    PostVideoToQN.getInstance().singleVideo(getContext(), model, new PostVideoToQN.OnResultListener() {
                                        @Override
                                        public void onSuccess(String url) {
                                            // Only a finished upload makes the video part of the
                                            // next submit; before that the submit sends the
                                            // earlier value.
                                            videoPathToUpload = url;
                                            String message = et_add_message.getText().toString().trim();
                                            if (mDialog != null && mDialog.isShowing()) {
                                                mDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(String err) {
                                            if (mDialog != null && mDialog.isShowing()) {
                                                mDialog.dismiss();
                                            }
                                            Log.e("TAG", "上传失败");
                                        }
                                    });
                                }
                            }
                            break;
                        case OPEN_GALLERY:
                            if (mDialog == null) {
                                mDialog = new ProgressDialog(getContext());
                                mDialog.setCanceledOnTouchOutside(false);
                            }
                            mDialog.setMessage("正在加载");
                            mDialog.show();
                            // The chosen video's name, duration, size and file path are read in
                            // one query on its URI.
                            if (data != null && data.getData() != null) {
                                Uri uri = data.getData();
                                // 查询选择的视频
                                Cursor cursor = getContext().getContentResolver().query(
                                        uri,
                                        new String[]{MediaStore.Video.Media.DISPLAY_NAME,
                                                MediaStore.Video.Media.DURATION,
                                                MediaStore.Video.Media.SIZE,
                                                MediaStore.Video.Media.DATA}, null, null, null);
                                cursor.moveToFirst();
                                // DURATION is in milliseconds and is divided with integer
                                // division: 125000 ms gives 125 and is refused, while 120999 ms
                                // gives 120 and passes.
                                long duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                                if (duration / 1000 > 120) {
                                    cursor.close();
                                    mDialog.dismiss();
                                    showToast("视频不能超过两分钟");
                                    return;
                                }
                                // 视频地址
                                videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                                model.setVideo(videoPath);
                                int index = videoPath.lastIndexOf("/");
                                String name = videoPath.substring(index + 1);
                                model.setVideoName(name);
                                bitmap = Util.getVideoBitmap(videoPath);
                                // The size comes from the store record and goes into the model for
                                // the upload.
                                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));// 稍后用于上传视频到云平台
                                model.setVideoImageBitmap(bitmap);
                                iv_shop_video.setPadding(0, 0, 0, 0);
                                iv_shop_video.setImageBitmap(bitmap);
                                iv_shop_bofang.setVisibility(View.VISIBLE);
                                iv_shop_video.setClickable(false);
                                model.setVideoTime(duration);
                                model.setVideoSize(size);
                                cursor.close();
                                // Same upload as the camera branch; success sets the submit URL
                                // and closes the dialog.
                                PostVideoToQN.getInstance().singleVideo(getContext(), model, new PostVideoToQN.OnResultListener() {
                                    @Override
                                    public void onSuccess(String url) {
                                        Log.e("TAG", "images == " + url);
                                        videoPathToUpload = url;
                                        String message = et_add_message.getText().toString().trim();
                                        if (mDialog != null && mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String err) {
                                        if (mDialog != null && mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }
                                        Log.e("TAG", "上传失败");
                                    }
                                });
                            }
                            break;
                    }
                }
                break;
        }

    }

    /**
     * 将所选或拍摄的照片缓存后上传
     */
    protected void setImageToView(Intent picdata) {
        Bitmap photo;
        File file = null;
        try {
            if (picdata != null && picdata.getData() != null) {
                Uri fileuri = picdata.getData();
                file = ImageItemView.getFileFromMediaUri(getContext(), fileuri);
            }
            if (file == null) {
                photo = ImageItemView.getBitmapFormUri(getActivity(), Uri.fromFile(new File(FILE_PATH)));
            } else {
                // Any IOException from resolving or decoding lands in the catch and is only
                // printed.
                photo = ImageItemView.getBitmapFormUri(getActivity(), Uri.fromFile(file));
            }
            String path = Util.getBitmapCacheImagePath(getContext(), "ideas_image.cache", photo);
            rl_base_loading.showLoading();
            PostImageToQN.getInstance().singleImage(path, new PostImageToQN.OnResultListener() {
                @Override
                public void onSuccess(List<String> images) {
                }

                @Override
                public void onFailure(String err) {
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * maxSelectNum is the number of free slots computed in onClickAction. Below API 17 a plain
     * picker is started instead.
     */
    private void chooseImage(int maxSelectNum) {
        if (Build.VERSION.SDK_INT < 17) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, MULTI_IMAGES);
        } else {
            FunctionConfig config = new FunctionConfig.Builder()
                    .setMutiSelectMaxSize(maxSelectNum)
                    .build();

            ThemeConfig theme = ThemeConfig.DEFAULT;
            CoreConfig coreConfig = new CoreConfig.Builder(getContext(), new UILImageLoader(), theme)
                    .setFunctionConfig(config)
                    .build();
            // The gallery is initialised again on every call, so each opening uses the current
            // free-slot count.
            GalleryFinal.init(coreConfig);
            GalleryFinal.openGalleryMuti(maxSelectNum, new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(List<PhotoInfo> resultList) {
                    // The new selection is added after the earlier local images, matching the
                    // views added earlier.
                    for (int i = 0; i < resultList.size(); i++) {
                        String imageFile = resultList.get(i).getPhotoPath();
                        // An empty path ends the callback with return, so later entries and the
                        // nine-picture check after the loop are skipped.
                        if (TextUtils.isEmpty(imageFile)) {
                            return;
                        }
                        View view = getImageItem(getContext(), imageFile, 2);
                        mFlexLayout.addView(view, mFlexLayout.getChildCount() - 1);
                        initImages.add(imageFile);
                    }
                    if (initImages.size() + initImages_net.size() >= SINGLE_IMAGE) {
                        multiAddImage.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onHanlderFailure(String errorMsg) {
                    showToast(errorMsg);
                }
            });
        }
    }

    /**
     * Builds one 90 dp tile with 5 dp side and 10 dp top and bottom margins. Source 2 loads a
     * local file with a "file:/" prefix, and any other source loads the path as a URL.
     */
    private View getImageItem(Context context, final String filePath, int from) {
        LayoutInflater inflaterDl = LayoutInflater.from(context);
        final RelativeLayout layout = (RelativeLayout) inflaterDl.inflate(R.layout.image_with_delete, null);
        int imageSize = Util.toPixel(context, 90);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize, imageSize);
        int marginTopBottom = Util.toPixel(context, 10);
        int marginLeftRight = Util.toPixel(context, 5);
        params.setMargins(marginLeftRight, marginTopBottom, marginLeftRight, marginTopBottom);
        layout.setLayoutParams(params);

        final ImageView imageView = (ImageView) layout.findViewById(R.id.store_item_image);
        final ImageView delete = (ImageView) layout.findViewById(R.id.store_item_image_delete);
        // The source value is stored on the delete icon's tag.
        delete.setTag(from);
        if (from == 2) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .build();
            ImageLoader.getInstance().displayImage("file:/" + filePath, imageView, options);
        } else {
            Images.setImage(imageView, filePath);
        }
        // Tapping any tile opens the zoom screen with the network URLs joined as "a,b,", whichever
        // list the tapped picture came from.
        imageView.setOnClickListener(view -> {
            String allImages = "";
            if (initImages_net != null && initImages_net.size() > 0) {
                for (int i = 0; i < initImages_net.size(); i++) {
                    allImages = allImages + initImages_net.get(i) + ",";
                }
            }
            Nav.push(getActivity(), ZoomImageFragment.class, null, allImages);
        });
        delete.setOnClickListener(view -> {
            // Re-shows the add tile only if it was hidden at the full count. The picture leaves
            // the list it came from.
            if (initImages.size() + initImages_net.size() >= SINGLE_IMAGE && multiAddImage.getVisibility() == View.GONE) {
                mFlexLayout.removeView(layout);
                multiAddImage.setVisibility(View.VISIBLE);
                initImages.remove(filePath);
            } else {
                initImages.remove(filePath);
                mFlexLayout.removeView(layout);
            }
            // Removal is by value in both lists, so a path or URL present in either list loses its
            // first match.
            initImages_net.remove(filePath);
        });
        return layout;
    }

    /**
     * Returns without a toast when the fragment has no context, which covers callbacks arriving
     * after it is detached.
     */
    private void showToast(String toast) {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(CreateIdeasContract.CreateIdeasPresenter presenter) {
        // The cast ties this view to CreateIdeasPresenter; any other implementation of the
        // contract would throw here.
        mPresenter = (CreateIdeasPresenter) presenter;
    }

    /**
     * Undoes every progress state that submit or upload may have set and turns the submit button
     * back on. err must not be null, since equals is called on it.
     */
    @Override
    public void onError(String err) {
        if (rl_base_loading != null) {
            rl_base_loading.showContent();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (!err.equals("")) {
            showToast(err);
        }
        btn_commit_idea.setClickable(true);
    }

    @Override
    public void addOriginality(int code) {
        btn_commit_idea.setClickable(true);
        rl_base_loading.showContent();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Flag 1 comes from the local-upload path and always closes the screen. Flag 0 comes from
        // the network-list path and closes it only when no local pictures exist, since otherwise
        // the flag-1 call still follows.
        if (code == 1) {
            showToast("提交成功");
            Nav.getNav(getContext()).pop();
        } else {
            if (initImages == null || initImages.size() == 0) {
                showToast("提交成功");
                Nav.getNav(getContext()).pop();
            }
        }
    }

    /**
     * Keeps the counter in the form n/200 and trims input past 200 characters.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        private int editStart;

        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // temp keeps the latest text so afterTextChanged can count it.
            temp = s;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable s) {
            editStart = et_add_message.getSelectionStart();
            editEnd = et_add_message.getSelectionEnd();
            mFeedback_size_tv.setText(temp.length() + "/200");
            // 限制长度
            if (temp.length() >= 201) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                // setText runs the watcher again on the shortened text, which refreshes the
                // counter; the cursor is then put back at editStart.
                et_add_message.setText(s);
                et_add_message.setSelection(tempSelection);
                showToast("你输入的字数已经超过了限制！");
            }
        }
    };
}
