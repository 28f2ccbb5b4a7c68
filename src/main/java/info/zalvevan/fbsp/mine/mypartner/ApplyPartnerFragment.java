/*
 * Collects a partner application (name, phone with a chosen calling code, WeChat number, address,
 * remarks, bank card details and ID-card photos) and submits it through ApplyPartnerPresenter.
 * Clicks all go through onClickAction. Submitting reads every field, checks only that name and
 * phone are not empty, and then picks one of two presenter calls by the user's PARTNER role; the
 * presenter answers through addPartner, partnerAddPartner or onError. An ID photo goes through a
 * chain: a click sets isfront, selectTakePhotoType opens the camera (after a runtime permission
 * request) or the gallery, onActivityResult passes the result to setImageToView, which shows the
 * bitmap, uploads it with PostImageToQN and gives the returned entry to the presenter. The
 * bank-card and ID-card sections fold open and shut, with their state kept in isCardClose and
 * isIDCardClose.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.login.SelectNationFragment;
import info.zalvevan.fbsp.mine.minemessage.AddressPopWin;
import info.zalvevan.fbsp.model.SelectNationBean;
import info.zalvevan.fbsp.utils.BindBankCardUtil;
import info.zalvevan.fbsp.utils.ToastUtil;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.qiniu.PostImageToQN;
import info.zalvevan.fbsp.view.ImageItemView;
import info.zalvevan.fbsp.view.addresspicker.AddressPickerView;
import info.zalvevan.fbsp.view.bottomdialog.ActionSheetDialog;

import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;
import io.cess.core.ptr.PtrScrollView;
import io.cess.util.LocalStorage;

import java.io.File;
import java.io.IOException;
import java.util.List;

@NavTitle("开通合伙人")
@ResId(R.layout.fragment_apply_partner)
@Toolbar(true)

@Presenter(ApplyPartnerPresenter.class)
public class ApplyPartnerFragment extends ResFragment implements ApplyPartnerContract.ApplyPartnerView {

    @ViewById(R.id.scv_my_partner)
    PtrScrollView scv_my_partner;

    @ViewById(R.id.tv_apply_partner_name)
    EditText tv_apply_partner_name;
    @ViewById(R.id.tv_apply_partner_phonenum_area)
    TextView tv_apply_partner_phonenum_area;
    @ViewById(R.id.tv_apply_partner_phonenum)
    EditText tv_apply_partner_phonenum;
    @ViewById(R.id.tv_apply_partner_wechatnum)
    EditText tv_apply_partner_wechatnum;
    @ViewById(R.id.tv_apply_partner_address)
    TextView tv_apply_partner_address;
    @ViewById(R.id.et_apply_partner_beizhu)
    EditText et_apply_partner_beizhu;


    @ViewById(R.id.rl_apply_partner_address)
    RelativeLayout rl_apply_partner_address;

    @ViewById(R.id.rl_apply_partner_bankcard)
    RelativeLayout rl_apply_partner_bankcard;
    @ViewById(R.id.iv_apply_card_info_more)
    ImageView iv_apply_card_info_more;
    @ViewById(R.id.ll_apply_partner_card_child)
    LinearLayout ll_apply_partner_card_child;
    @ViewById(R.id.tv_apply_partner_cardowner)
    EditText tv_apply_partner_cardowner;
    @ViewById(R.id.tv_apply_partner_cardonum)
    EditText tv_apply_partner_cardonum;
    @ViewById(R.id.tv_apply_partner_bank)
    EditText tv_apply_partner_bank;
    @ViewById(R.id.tv_apply_partner_bank_branch)
    EditText tv_apply_partner_bank_branch;


    @ViewById(R.id.rl_apply_partner_idcard)
    RelativeLayout rl_apply_partner_idcard;
    @ViewById(R.id.iv_apply_idcard_more)
    ImageView iv_apply_idcard_more;
    @ViewById(R.id.ll_apply_partner_idCard_child)
    LinearLayout ll_apply_partner_idCard_child;
    @ViewById(R.id.iv_apply_partner_idcard_front)
    ImageView iv_apply_partner_idcard_front;
    @ViewById(R.id.iv_apply_partner_idcard_back)
    ImageView iv_apply_partner_idcard_back;

    @ViewById(R.id.tv_apply_partner_commit)
    TextView tv_apply_partner_commit;
    /**
     * Assigned only in setPresenter. Every submit and upload callback goes through it, so it must
     * be set before the user can tap submit or finish picking a photo.
     */
    private ApplyPartnerPresenter mPresenter;
    private String backUserName;
    @ViewById(R.id.apvAddress)
    AddressPickerView apvAddress;

    private int id;
    private int isPartner;
    private int franchiseeId;
    private int bankCardBindStatus;
    private int idCardStatus;
    private String storeId;
    private String userId;
    private String cardholder;
    private String mobile;
    private String weixin;
    private String userAddress;
    private String remarks;
    private String bankCard;
    private String bank;
    private String subBank;
    private String conIdCardUrl;
    private String idCardUrl;
    Bitmap photoBmpFront;
    Bitmap photoBmpBack;
    @ViewById(R.id.ll_nation_area)
    RelativeLayout ll_nation_area;
    /**
     * Defaults to China with "+86". On submit its trimmed area number is put in front of the typed
     * digits, so "+86" and "5551234" are sent as "+865551234".
     */
    SelectNationBean nationBean = new SelectNationBean("中国","China","+86");
    @ViewById(R.id.ll_apply_partner_tuijian)
    LinearLayout ll_apply_partner_tuijian;
      @ViewById(R.id.tv_apply_partner_tuijian)
      TextView tv_apply_partner_tuijian;

    /**
     * A value of 1 means the section is folded and -1 means it is open. Both start at -1 (open),
     * so the first tap folds the section. The toggles handle only these two values, so any other
     * value would make taps do nothing.
     */
    private int isCardClose = -1;
    private int isIDCardClose = -1;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        initView();
    }

    private void initView() {
        getActivity().getWindow().
                setSoftInputMode(245);
        // Users who already hold the PARTNER role do not see the ll_apply_partner_tuijian row. The
        // same role check chooses which presenter call the submit makes.
        if (FbspApplication.getInstance().getAuth().hasAnyRole("PARTNER")){
            ll_apply_partner_tuijian.setVisibility(View.GONE);
        }

        // The label joins the area name and the code, for example "中国" and "+86" give "中国+86".
        // This is the same text the nation callback writes when it returns nothing.
        tv_apply_partner_phonenum_area.setText(nationBean.getArea() +nationBean.getAreaNumber());
        Util.setEditTextInhibitInputSpeChat(tv_apply_partner_phonenum);
        tv_apply_partner_cardonum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bank lookup starts only once at least 6 characters are typed, and it reads
                // from index 0. Shorter input clears the bank field, so deleting back below 6
                // characters also wipes any bank name the user typed by hand.
                if (s.toString().length() >= 6) {
                    String nameOfBank = BindBankCardUtil.getNameOfBank(s.toString().toCharArray(), 0);
                    tv_apply_partner_bank.setText(nameOfBank);
                } else {
                    tv_apply_partner_bank.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * These ids must cover every case handled in the switch below. A view left out of the
     * list never reaches onClickAction.
     */
    @Click({R.id.iv_apply_card_info_more, R.id.iv_apply_idcard_more, R.id.rl_apply_partner_idcard,
            R.id.rl_apply_partner_bankcard, R.id.tv_apply_partner_commit, R.id.rl_apply_partner_address,
            R.id.iv_apply_partner_idcard_front, R.id.iv_apply_partner_idcard_back, R.id.tv_apply_partner_tuijian,
            R.id.tv_apply_partner_phonenum_area})
    public void onClickAction(View v) {
        // Each case must also have its id in the @Click list above. The referee case is last, so
        // it needs no break.
        switch (v.getId()) {
            case R.id.rl_apply_partner_address:
                // The cast means the hosting context must be an Activity. The confirmed address
                // string goes into tv_apply_partner_address, and the submit reads it back from
                // there.
                AddressPopWin addressPopWin = new AddressPopWin((Activity) getContext());
                addressPopWin.setConfirmListener(new AddressPopWin.OnConfirmListener() {
                    @Override
                    public void onConfirm(String result) {
                        tv_apply_partner_address.setText(result);
                    }
                });
                addressPopWin.showPopupWindow();
                break;
            case R.id.tv_apply_partner_commit:
                // All values are read from the views at tap time, not kept in step as the user
                // types. storeId comes from LocalStorage and userId from the current auth token.
                backUserName = tv_apply_partner_name.getText().toString();
                String  nation = nationBean.getAreaNumber().trim();
                mobile =nation + tv_apply_partner_phonenum.getText().toString().trim();
                weixin = tv_apply_partner_wechatnum.getText().toString();
                userAddress = tv_apply_partner_address.getText().toString();
                remarks = et_apply_partner_beizhu.getText().toString();
                cardholder = tv_apply_partner_cardowner.getText().toString();
                bankCard = tv_apply_partner_cardonum.getText().toString();
                bank = tv_apply_partner_bank.getText().toString();
                subBank = tv_apply_partner_bank_branch.getText().toString();
                storeId = LocalStorage.getItem("storeId");
                userId = FbspApplication.getInstance().getAuth().getTokenValue().getUserId();
                // Only the name and phone are checked, and each check shows its own toast. Every
                // other field may go to the presenter as an empty string.
                if (!(backUserName == null || backUserName.equals("") )){
                    if (!(tv_apply_partner_phonenum.getText().toString() == null || tv_apply_partner_phonenum.getText().toString().equals(""))) {
                        // Existing partners go through toPartnerAddPartner and everyone else
                        // through toAddPartner, with the same argument list. The presenter's reply
                        // arrives in partnerAddPartner or addPartner.
                        if (FbspApplication.getInstance().getAuth().hasAnyRole("PARTNER")){
                            mPresenter.toPartnerAddPartner(id,isPartner,franchiseeId,bankCardBindStatus
                                    ,idCardStatus,storeId,userId, backUserName,mobile,weixin,userAddress
                                    ,remarks,cardholder,bankCard,bank,subBank);
                        }else {
                            mPresenter.toAddPartner(id,isPartner,franchiseeId,bankCardBindStatus
                                    ,idCardStatus,storeId,userId,backUserName,mobile,weixin,userAddress
                                    ,remarks,cardholder,bankCard,bank,subBank);
                        }

                    }else {
                        ToastUtil.showToast(getContext(),"请填写手机号码",null);
                    }
                }else {
                    ToastUtil.showToast(getContext(),"请填写姓名",null);
                }



                break;
            case R.id.rl_apply_partner_bankcard:
                // Tapping the header row switches the bank-card section between folded and open
                // and swaps the arrow icon to match.
                if (isCardClose == 1) {
                    isCardClose = -1;
                    ll_apply_partner_card_child.setVisibility(View.VISIBLE);
                    iv_apply_card_info_more.setImageResource(R.drawable.shouqi);

                } else if (isCardClose == -1) {
                    isCardClose = 1;
                    ll_apply_partner_card_child.setVisibility(View.GONE);
                    iv_apply_card_info_more.setImageResource(R.drawable.zhankai);
                }
                break;
            case R.id.rl_apply_partner_idcard:
                if (isIDCardClose == 1) {
                    isIDCardClose = -1;
                    ll_apply_partner_idCard_child.setVisibility(View.VISIBLE);
                    iv_apply_idcard_more.setImageResource(R.drawable.shouqi);

                } else if (isIDCardClose == -1) {
                    isIDCardClose = 1;
                    ll_apply_partner_idCard_child.setVisibility(View.GONE);
                    iv_apply_idcard_more.setImageResource(R.drawable.zhankai);
                }
                break;
            case R.id.iv_apply_partner_idcard_front:
                // isfront marks which side is being captured: 1 is front, -1 is back and 0 is
                // none. setImageToView reads it and resets it to 0, so a result that arrives while
                // it is 0 is shown nowhere.
                isfront = 1;
                selectTakePhotoType();

                break;
            case R.id.iv_apply_partner_idcard_back:
                isfront = -1;
                selectTakePhotoType();

                break;
            case R.id.tv_apply_partner_phonenum_area:
                // The nation picker returns a SelectNationBean as its first argument. With no
                // arguments, the label and area number fall back to "+86", but the rest of the
                // current nationBean is kept.
                Nav.push(getActivity(), SelectNationFragment.class, new Nav.NavCallback() {
                    @Override
                    public void onCallback(Object... args) {

                        if (args != null && args.length > 0) {
                           nationBean = (SelectNationBean) args[0];
                            tv_apply_partner_phonenum_area.setText(nationBean.getArea() +nationBean.getAreaNumber());

                        } else {
                            tv_apply_partner_phonenum_area.setText("中国+86");
                            nationBean.setAreaNumber("+86");
                        }
                    }
                });
                break;
                case  R.id.tv_apply_partner_tuijian:
                    // The referee picker returns a mobile string as its first argument, which is
                    // shown in the text view. If no arguments come back, the current text is left
                    // unchanged.
                    Nav.push(getActivity(), SelectRefereeFragment.class, new Nav.NavCallback() {
                        @Override
                        public void onCallback(Object... args) {
                            if (args != null && args.length > 0) {
                                String  shareMobile = (String) args[0];
                                tv_apply_partner_tuijian.setText(shareMobile);
                            }
                        }
                    });


        }
    }


    /**
     * These request codes are passed to startActivityForResult, and onActivityResult switches on
     * them to handle each result.
     */
    protected static final int TAKE_PICTURE = 1;
    protected static final int CHOOSE_PICTURE = 0;
    private static final int CROP_SMALL_PICTURE = 2;
    protected static Uri tempUri;

    /**
     * This is set by the two ID-image clicks and cleared by setImageToView after the bitmap is
     * placed.
     */
    private int isfront = 0;

    /**
     * 选择拍照获取方式
     */
    private void selectTakePhotoType() {

        // This builds a cancelable two-item sheet: the first item takes a photo with the camera
        // and the second picks one from the gallery.
        new ActionSheetDialog(getActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                // From Android M onward the camera permission is checked at
                                // runtime. If it is missing, the method requests it with code 222
                                // and returns, and onRequestPermissionsResult opens the camera
                                // once it is granted.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (ContextCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.CAMERA)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        ApplyPartnerFragment.this.requestPermissions(
                                                new String[]{Manifest.permission.CAMERA},
                                                222);
                                        return;
                                    }
                                    openCamra();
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
                                if (Build.VERSION.SDK_INT < 19) {
                                    intent.setType("image/*");
                                } else {
                                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                }
                                startActivityForResult(intent, CHOOSE_PICTURE);

                            }
                        }).show();

    }

    /**
     * The camera is told to write its full image to FILE_PATH through EXTRA_OUTPUT. setImageToView
     * reads that file when the result carries no data Uri.
     */
    private void openCamra() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // An old capture is deleted first, so a cancelled or failed shot cannot leave an earlier
        // photo to be read.
        File file = new File(FILE_PATH);
        if (file.exists()) {
            file.delete();// 删除
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                // Code 222 must match the one used in selectTakePhotoType. An empty grantResults
                // array, as when the request is interrupted, is treated as a denial and shows the
                // toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamra();
                } else {
                    Toast.makeText(getActivity(), "相机权限已被禁止，请前往手机应用设置界面开启权限。",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 选择图片后，获取图片的路径
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so isfront keeps its value until the next successful
        // pick. Both request codes end up in setImageToView, which works out the image source
        // itself.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case TAKE_PICTURE:
                    setImageToView(data);
                    // 拍摄相片
                    break;
                case CHOOSE_PICTURE:
                    setImageToView(data);
                    // 相册，获取本地图片
                    break;
            }
        }
    }

    /**
     * The camera writes to this path and setImageToView falls back to it, so the two must refer to
     * the same path.
     */
    private static final String FILE_PATH = "/sdcard/syscamera.jpg";

    /**
     * 加载图片到ImageView中显示，并上传该图片
     *
     * @param picdata 图片数据
     */
    protected void setImageToView(Intent picdata) {
        try {
            File file = null;
            Bitmap photo = null;
            Uri originalUri = null;
            // The image source is chosen in this order: if a data Uri can be resolved to a file,
            // that file is decoded. If there is a Uri but no file, the Uri is decoded directly. If
            // there is no Uri at all, as after a camera capture with EXTRA_OUTPUT, the image is
            // read from FILE_PATH.
            if (picdata != null && picdata.getData() != null) {
                originalUri = picdata.getData();
                file = ImageItemView.getFileFromMediaUri(getContext(), originalUri);
            }
            if (file == null && originalUri != null) {
                photo = ImageItemView.getBitmapFormUri(getActivity(), originalUri);
            } else if (file == null) {
                photo = ImageItemView.getBitmapFormUri(getActivity(), Uri.fromFile(new File(FILE_PATH)));
            } else {
                photo = ImageItemView.getBitmapFormUri(getActivity(), Uri.fromFile(file));
            }

            // The front branch shows the bitmap, keeps it in photoBmpFront, caches it to a file
            // and uploads that file.
            if (isfront == 1) {
                isfront = 0;
                iv_apply_partner_idcard_front.setImageBitmap(photo);
                 photoBmpFront = photo;
                // Both sides write the same cache name, so the cached file always holds only the
                // most recently picked photo.
                String imagePath = Util.getBitmapCacheImagePath(getContext(), "partner_id_image.cache", photo);
                PostImageToQN.getInstance().singleImage(imagePath, new PostImageToQN.OnResultListener() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // Only the first entry of the upload result is passed on. The presenter,
                        // not this view, holds the uploaded reference.
                        mPresenter.toGetFrontImage(list.get(0));

                    }

                    @Override
                    public void onFailure(String failure) {
                        ToastUtil.showToast(getContext(), "图片上传失败", null);
                    }
                });

            } else if (isfront == -1) {
                // The back branch mirrors the front one, with its own ImageView, bitmap field and
                // presenter call.
                isfront = 0;
                iv_apply_partner_idcard_back.setImageBitmap(photo);
                 photoBmpBack = photo;
                String imagePath = Util.getBitmapCacheImagePath(getContext(), "partner_id_image.cache", photo);
                PostImageToQN.getInstance().singleImage(imagePath, new PostImageToQN.OnResultListener() {
                    @Override
                    public void onSuccess(List<String> list) {
                        mPresenter.toGetBackImage(list.get(0));
                    }

                    @Override
                    public void onFailure(String failure) {
                        ToastUtil.showToast(getContext(), "图片上传失败", null);
                    }
                });

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The presenter may call this, but nothing on screen changes.
     */
    @Override
    public void partnerUserBySearch() {

    }

    /**
     * As with partnerUserBySearch, nothing on screen changes when the presenter calls this.
     */
    @Override
    public void updatePartner() {

    }

    @Override
    public void addPartner() {
        // This is the success path for non-partners: it shows a toast and pops the screen, so the
        // form is not kept.
        Toast.makeText(getActivity(), "开通成功", Toast.LENGTH_SHORT).show();
        Nav.pop(getContext());
    }

    @Override
    public void partnerAddPartner() {
        // This is the success path for existing partners, with the same toast and pop as
        // addPartner.
        Toast.makeText(getActivity(), "开通成功", Toast.LENGTH_SHORT).show();
        Nav.pop(getContext());
    }

    @Override
    public void onError(io.cess.comm.http.Error e) {
        // Joining the message to "" means a null message prints as "null" instead of being passed
        // on as null.
        ToastUtil.showToast(getContext(),"" + e.getMessage(),null);
    }

    @Override
    public void setPresenter(ApplyPartnerContract.ApplyPartnerPresenter presenter) {
        // A presenter of any other class passed here throws ClassCastException.
        mPresenter = (ApplyPartnerPresenter) presenter;
    }

    private void uploadPic(Bitmap bitmap, Bitmap bitmap1) {

    }
}
