/*
 * Shows the signed-in user's profile and lets them edit it. onCreateView first hides or shows rows
 * according to the user's role. It then asks the presenter for the profile, which comes back
 * through getUserDetailed; that call fills the labels and caches the result in userDetailed.
 * Nickname, sex, birthday and address edits go back to the presenter through positional update
 * calls. A new avatar goes through a chain of activity results: camera or gallery, then
 * onActivityResult, startPhotoZoom and the crop screen, then setImageToView and uploadPic, and
 * finally the presenter's upload call. setPresenter must run before onCreateView, because initData
 * uses the presenter at once.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.Global;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentMineMessageBinding;
import info.zalvevan.fbsp.model.GetUserDetailed;
import info.zalvevan.fbsp.utils.InputMethodUtils;
import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.bottomdialog.ActionSheetDialog;
import info.zalvevan.fbsp.view.dialogdatepicker.MyDatePicker;

import io.cess.core.BindFragment;
import io.cess.core.Images;
import io.cess.core.Nav;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.util.LocalStorage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的界面，个人信息
 */

@BindCls(FragmentMineMessageBinding.class)
@NavTitle("个人信息")
@Toolbar(true)
@Presenter(MineMessagePresenter.class)
public class MineMessageFragment extends BindFragment<FragmentMineMessageBinding> implements MineMessageContract.MineMessageView {

    /**
     * Request codes for the three results handled in onActivityResult: gallery pick, camera
     * capture and crop. The camera permission request uses its own code, 222, in
     * onRequestPermissionsResult.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Static, so every instance of this fragment shares it. openCamra sets it to the camera output
     * file, and startPhotoZoom then overwrites it with whatever image is being cropped.
     */
    protected static Uri tempUri;
    /**
     * File URI in the app cache where the crop screen writes its square output. setImageToView
     * decodes the avatar from this file, not from the returned intent.
     */
    private Uri uritempFile;
    @ViewById(R.id.rl_mine_message_head)
    RelativeLayout rl_mine_message_head;
    @ViewById(R.id.rl_mine_message_bindcard)
    RelativeLayout rl_mine_message_bindcard;
    @ViewById(R.id.rl_mine_message_shopinfo)
    RelativeLayout rl_mine_message_shopinfo;
    @ViewById(R.id.rl_mine_message_identity_auth)
    RelativeLayout rl_mine_message_identity_auth;
    @ViewById(R.id.tv_mine_message_level_user)
    TextView tv_mine_message_level_user;
    @ViewById(R.id.rl_mine_message_address)
    RelativeLayout rl_mine_message_address;
    @ViewById(R.id.rl_mine_message_nickname)
    RelativeLayout rl_mine_message_nickname;
    @ViewById(R.id.rl_mine_message_birthday)
    RelativeLayout rl_mine_message_birthday;
    @ViewById(R.id.rl_mine_message_sex)
    RelativeLayout rl_mine_message_sex;

    @ViewById(R.id.rl_mine_message_change_password_more)
    RelativeLayout rl_mine_message_change_password_more;
    @ViewById(R.id.iv_mine_message_change_password_more)
    ImageView iv_mine_message_change_password_more;
    @ViewById(R.id.rl_mine_message_address_manager_more)
    RelativeLayout rl_mine_message_address_manager_more;
    @ViewById(R.id.iv_mine_message_address_manager_more)
    ImageView iv_mine_message_address_manager_more;
    @ViewById(R.id.iv_mine_message_nickname_more)
    ImageView iv_mine_message_nickname_more;
    @ViewById(R.id.iv_mine_message_head_small)
    RoundedImageView iv_mine_message_head_small;

    /**
     * Set through setPresenter. initData calls it straight away, so it must be set before
     * onCreateView.
     */
    private MineMessageContract.MineMessagePresent presenter;


    @ViewById(R.id.tv_mine_message_username)
    TextView tv_mine_message_username;
    @ViewById(R.id.tv_mine_message_nickname)
    TextView tv_mine_message_nickname;
    @ViewById(R.id.tv_mine_message_address)
    TextView tv_mine_message_address;
    @ViewById(R.id.tv_mine_message_birthday)
    TextView tv_mine_message_birthday;
    @ViewById(R.id.tv_mine_message_sex)
    TextView tv_mine_message_sex;
    @ViewById(R.id.tv_mine_message_bindcards)
    TextView tv_mine_message_bindcards;
    /**
     * Last profile received from the presenter. It stays null until the first getUserDetailed
     * call, so until then the change-password and shop-info clicks do nothing.
     */
    private GetUserDetailed userDetailed;
    /**
     * Replaced with a new picker on every birthday click.
     */
    private MyDatePicker myDatePicker;

    @Override
    protected void onCreateView() {
        super.onCreateView();

        Util.modifySystemBar(getActivity(), Color.WHITE);

        initView();
        initData();
    }

    private void initView() {
        setLayout();
    }

    private void setLayout() {
        // Roles are checked in order and the first match wins, so a user holding both NAPA_STORE
        // and PARTNER gets the store layout. Only the store branch hides the change-password row;
        // the other branches leave it as the layout defines it.
        if (FbspApplication.getInstance().getAuth().hasAnyRole("NAPA_STORE")){
            rl_mine_message_shopinfo.setVisibility(View.VISIBLE);
            rl_mine_message_bindcard.setVisibility(View.VISIBLE);
            rl_mine_message_identity_auth.setVisibility(View.GONE);
            rl_mine_message_change_password_more.setVisibility(View.GONE);
            tv_mine_message_level_user.setText("体验店");
        }else if (FbspApplication.getInstance().getAuth().hasAnyRole("PARTNER")){
            rl_mine_message_bindcard.setVisibility(View.VISIBLE);
            rl_mine_message_shopinfo.setVisibility(View.GONE);
            rl_mine_message_identity_auth.setVisibility(View.VISIBLE);
            tv_mine_message_level_user.setText("合伙人");
        }else if (FbspApplication.getInstance().getAuth().hasAnyRole("LIVE")){
            rl_mine_message_bindcard.setVisibility(View.VISIBLE);
            rl_mine_message_shopinfo.setVisibility(View.GONE);
            rl_mine_message_identity_auth.setVisibility(View.GONE);
            tv_mine_message_level_user.setText("主播");
        }else {
            rl_mine_message_bindcard.setVisibility(View.GONE);
            rl_mine_message_shopinfo.setVisibility(View.GONE);
            rl_mine_message_identity_auth.setVisibility(View.GONE);
            tv_mine_message_level_user.setText("普通用户");
        }
    }

    private void initData() {
        // The profile arrives later through getUserDetailed. The default avatar is set as the
        // view's background, so a portrait image loaded there is drawn over it.
        presenter.toGetUserDetailed();
        iv_mine_message_head_small.setBackgroundResource(R.drawable.morentouxiang);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK is ignored for every request code, so cancelling the
        // camera, gallery or crop leaves the avatar as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    // The gallery returns the chosen image's URI as the intent data. The camera
                    // case uses tempUri instead, because openCamra asked the camera to write to
                    // that file.
                    Uri uri = intent.getData();
                    startPhotoZoom(uri);
                    break;
                case TAKE_PICTURE:
                    startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    // A completed crop is handled even when no intent comes back. The image itself
                    // is read from uritempFile.
                    if (uritempFile != null) {
                        setImageToView(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                // Only the first grant result is checked. The request asks for CAMERA alone, so
                // index 0 is the camera permission.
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

    /**
     * Starts the system crop screen for a square 150x150 JPEG and writes it to the cache file
     * small.jpg. If no cache path can be made, a toast is shown and no crop result will ever
     * arrive.
     */
    protected void startPhotoZoom(Uri uri) {

        // A null uri is only logged; the crop intent is still built and started.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // The 1:1 aspect ratio and the 150x150 output give a square avatar of fixed size.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        //----设置动态的路径
        String picName = "small.jpg";
        String path = Util.writeFileToCache(getContext(), picName);
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast(getContext(), "请重新选择图片", null);
            return;
        }
        // The file name is fixed, so each crop overwrites the previous output. The uri is non-null
        // from here on, which is what onActivityResult checks before calling setImageToView.
        uritempFile = Uri.parse("file://" + path);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Return-data is requested as well, but the avatar is read only from uritempFile.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    //设置到imageview
    protected void setImageToView(Intent data) {

        // decodeFile returns null when the file is missing or cannot be decoded. The view is then
        // cleared with that null bitmap, and uploadPic reports the error.
        Bitmap bitmap = BitmapFactory.decodeFile(uritempFile.getPath());
        iv_mine_message_head_small.setImageBitmap(bitmap);
        uploadPic(bitmap);

    }


    private void uploadPic(Bitmap bitmap) {
        if (bitmap == null) {
            onError("请检查权限是否开启。");
            return;
        }

        // The decoded bitmap is saved again to the cache file Video_Image.cache, and that path
        // goes to the presenter for upload. An empty path means the save failed and nothing is
        // uploaded.
        String uploadTempFile = Util.getBitmapCacheImagePath(getContext(), "Video_Image.cache", bitmap);
        Log.d("imagePath", uploadTempFile + "");
        if (TextUtils.isEmpty(uploadTempFile)) {
            onError("请重新选择图片");
            return;
        }
        presenter.toUpLoadImage(uploadTempFile);
    }

    @Click({R.id.rl_mine_message_address, R.id.rl_mine_message_nickname,
            R.id.rl_mine_message_head, R.id.rl_mine_message_address_manager_more,
            R.id.rl_mine_message_bindcard, R.id.rl_mine_message_birthday,
            R.id.rl_mine_message_identity_auth, R.id.rl_mine_message_shopinfo,
            R.id.rl_mine_message_sex, R.id.rl_mine_message_change_password_more
    })
    private void onClickAcion(View view) {

        // One handler for the ten rows listed in @Click, chosen by view id.
        switch (view.getId()) {
            case R.id.rl_mine_message_change_password_more:
                // The change-password page needs the mobile number from the loaded profile, so the
                // click is ignored until that profile has arrived.
                if (userDetailed != null) {
                    Nav.push(getActivity(), ChangePassWordFragment.class, null,userDetailed.getMobile());
                }
                break;
            case R.id.rl_mine_message_head:                          //头像
                new ActionSheetDialog(getActivity()).builder().
                        setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    // Runtime camera permission is asked only on API 23 and above; older devices
                    // grant it at install. The answer comes back through
                    // onRequestPermissionsResult with code 222.
                    if (Build.VERSION.SDK_INT >= 23) {

                        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{
                                    android.Manifest.permission.CAMERA,
                            }, 222);
                        } else {
                            openCamra();
                        }
                    } else {
                        openCamra();
                    }
                }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Below API 19 the picker is ACTION_GET_CONTENT filtered to images. From API
                    // 19 it is replaced by ACTION_PICK on external media store images. Both return
                    // a URI that is handled under CHOOSE_PICTURE.
                    if (Build.VERSION.SDK_INT < 19) {
                        intent.setType("image/*");
                    } else {//4.4以上
                        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    }
                    startActivityForResult(intent, CHOOSE_PICTURE);
                }).show();
                break;
            case R.id.rl_mine_message_nickname:                        //昵称
                // The current nickname is passed to the edit page. The page returns the new name
                // as its first argument. The handler then updates the label, refetches the profile
                // and patches the cached global user info, so the global copy matches without
                // waiting for the refetch.
                Nav.push(getActivity(), ChangeNickNameFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... args) {
                        if (args != null && args.length > 0) {
                            getBinding().tvMineMessageNickname.setText(args[0].toString());
                            presenter.toGetUserDetailed();
                            GetUserDetailed userInfo = Global.getUserInfo();
                            if (userInfo!=null){
                                userInfo.setNickName(args[0].toString());
                                Global.getInstance().setUserInfo(userInfo);
                            }
                        }
                    }
                },tv_mine_message_nickname.getText().toString());
                break;
            case R.id.rl_mine_message_address://默认地址
                InputMethodUtils.hideSoftInput(getContext(), tv_mine_message_address);
                // The cast requires this fragment's context to be an Activity.
                AddressPopWin instance=new AddressPopWin((Activity) getContext());
                instance.setConfirmListener(new AddressPopWin.OnConfirmListener() {
                    @Override
                    public void onConfirm(String str) {
                        tv_mine_message_address.setText(str);
                        // In this class's update calls, the third argument carries sex, the fourth
                        // birthday and the fifth address; the others are passed empty. Here only
                        // the address is filled.
                        presenter.toUodateUserInfo("", "", "", "", tv_mine_message_address.getText().toString().trim());
                    }
                });
                instance.showPopupWindow();
                break;
            case R.id.rl_mine_message_address_manager_more://地址管理
                Nav.push(getActivity(), DeliveryAddressFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... args) {
                        if (args != null && args.length > 0) {
                            args[0].toString();
                        }
                    }
                },false);
                break;
            case R.id.rl_mine_message_bindcard://绑卡

                Nav.push(getActivity(), BindBankCardFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... args) {
                        // When the bank card, shop info or identity page returns, the profile is
                        // refetched whatever the page returned, so status labels such as the
                        // binding state refresh.
                        presenter.toGetUserDetailed();
                    }
                },new Object[]{});
                break;
            case R.id.rl_mine_message_shopinfo://店铺信息
                // The shop page needs the storeId from the loaded profile, so nothing opens before
                // it arrives.
                if (userDetailed == null) {
                    break;
                }
                Nav.push(getActivity(), ShopInfoFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... args) {
                        presenter.toGetUserDetailed();
                    }
                },userDetailed.getStoreId());
                break;
            case R.id.rl_mine_message_identity_auth://身份认证
                Nav.push(getActivity(), IdentityAuthFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... args) {
                        presenter.toGetUserDetailed();
                    }
                },new Object[]{});
                break;
            case R.id.rl_mine_message_birthday://出生日期
                initMyDatePicker();
                break;
            case R.id.rl_mine_message_sex://修改性别
                new ActionSheetDialog(getContext()).builder()
                        .setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        getBinding().tvMineMessageSex.setText("男");
                        // The label is set first, and its trimmed text is then sent as the sex
                        // argument.
                        presenter.toUodateUserInfo("", "", getBinding().tvMineMessageSex.getText().toString().trim(), "", "");
                    }
                }).addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        getBinding().tvMineMessageSex.setText("女");
                        presenter.toUodateUserInfo("", "", getBinding().tvMineMessageSex.getText().toString().trim(), "", "");
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    private void openCamra() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 设置相机拍照后照片保存路径
        File f = new File(Environment.getExternalStorageDirectory() + "/" + "AndroidPersonal_icon", "image.jpg");
        if (f.exists()) {
            f.delete();
        }
        f.getParentFile().mkdirs();
        tempUri = Uri.fromFile(f);
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        // 启动拍照,并保存到临时文件
        startActivityForResult(takeIntent, TAKE_PICTURE);
    }

    private void initMyDatePicker() {
        // Two formats are built: the one with a time gives the picker its starting value; the
        // date-only one is the fallback used when the picker returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日    HH:mm");
        final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(System.currentTimeMillis());

        String nowDate = sdf.format(date);
        final String currentDate = sdf1.format(date);
        myDatePicker = new MyDatePicker(getActivity(), new MyDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                if (time == null) {
                    // A null time means today's date is used. Text shaped like yyyy年MM月dd日 becomes
                    // yyyy-MM-dd by swapping the first two markers for dashes and dropping the
                    // third.
                    time = currentDate.replace("年", "-").replace("月", "-").replace("日", "");
                    getBinding().tvMineMessageBirthday.setText("" + time);
                    presenter.toUodateUserInfo("", "", "", getBinding().tvMineMessageBirthday.getText().toString().trim(), "");
                } else {
                    // The picker's value "1" is rejected with a toast, and no update is sent.
                    if (time.equals("1")) {
                        Toast.makeText(getActivity(), "请选择正确时间", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    time = time.replace("年", "-").replace("月", "-").replace("日", "");
                    getBinding().tvMineMessageBirthday.setText("" + time);
                    presenter.toUodateUserInfo("", "", "", getBinding().tvMineMessageBirthday.getText().toString().trim(), "");
                }
            }
        }, nowDate);
    }

    @Override
    public void setPresenter(MineMessageContract.MineMessagePresent presenter) {
        this.presenter = presenter;
    }


    /**
     * Nothing to do on success: every caller has already written the new value into its label
     * before calling the presenter.
     */
    @Override
    public void uodateUserInfo() {
    }

    @Override
    public void getUserDetailed(GetUserDetailed userDetailed) {
        this.userDetailed = userDetailed;

        // A ban flag of "1" hides the nickname arrow and makes the row unclickable. Nothing in
        // this class turns it back on after a later refresh.
        if (userDetailed.getIsBanNiceName().equals("1")) {
            iv_mine_message_nickname_more.setVisibility(View.GONE);
            rl_mine_message_nickname.setClickable(false);
        }
        // Status codes 0 to 3 map to the four labels: to complete, under review, rejected, and
        // bound. Any other value leaves the label as it was. The bank card status below uses the
        // same mapping.
        switch (userDetailed.getIdCardStatus()) {
            case 0:
                getBinding().tvMineMessageBindid.setText("请完善");
                break;
            case 1:
                getBinding().tvMineMessageBindid.setText("审核中");
                break;
            case 2:
                getBinding().tvMineMessageBindid.setText("审核未通过");
                break;
            case 3:
                getBinding().tvMineMessageBindid.setText("已绑定");
                break;
        }

        switch (userDetailed.getBankCardBindStatus()) {
            case 0:
                tv_mine_message_bindcards.setText("请完善");
                break;
            case 1:
                tv_mine_message_bindcards.setText("审核中");
                break;
            case 2:
                tv_mine_message_bindcards.setText("审核未通过");
                break;
            case 3:
                tv_mine_message_bindcards.setText("已绑定");
                break;
        }

        getBinding().setUserDetailed(userDetailed);
        // The store id is saved to local storage under the key "storeId" on every profile load.
        LocalStorage.setItem("storeId", userDetailed.getStoreId());
        // The portrait is loaded only when a URL is present; otherwise the default background
        // avatar stays.
        if (userDetailed.getHeadPortrait() != null) {
            Images.setImage(getBinding().ivMineMessageHeadSmall, userDetailed.getHeadPortrait());
        }
        // A birth date of 0 is treated as unset and leaves the label as it was; any other value is
        // formatted as yyyy-MM-dd.
        if (userDetailed.getUserBornDate() != 0) {
            getBinding().tvMineMessageBirthday.setText(TimeUtil.convertToTime("yyyy-MM-dd", userDetailed.getUserBornDate()));
        }
    }

    @Override
    public void onError(String errorMsg) {
        // getContext is null once the fragment has detached, so errors that arrive after the user
        // leaves are dropped instead of shown.
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }
}
