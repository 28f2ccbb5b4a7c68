/*
 * Edits an existing partner, using the PartnerUserBySearch passed as the first navigation argument
 * to fill the form in initView. Taps let the user collapse or expand the bank-card and ID-card
 * sections, pick an address and a referee, and take or choose photos for either side of the ID
 * card. Each photo is cached, uploaded through PostImageToQN, and its returned URL is handed to
 * the ApplyPartnerPresenter. Commit validates name and phone, builds the mobile with an area code,
 * and calls toUpdatePartner. The presenter then calls updatePartner, which leaves the screen, or
 * onError, which shows the message. isfront ties each photo result to the side whose image was
 * tapped.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.AddressPopWin;
import info.zalvevan.fbsp.model.PartnerUserBySearch;
import info.zalvevan.fbsp.model.SelectNationBean;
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

@NavTitle("编辑合伙人")
@ResId(R.layout.fragment_apply_partner)
@Toolbar(true)
@Presenter(ApplyPartnerPresenter.class)
public class UpdatePartnerFragment extends ResFragment implements ApplyPartnerContract.ApplyPartnerView {
    // 照相
    protected static final int TAKE_PICTURE = 1;
    // 选择相册
    protected static final int CHOOSE_PICTURE = 0;
    private static final int CROP_SMALL_PICTURE = 2;
    // 调用照相机返回图片文件
    private static final String FILE_PATH = "/sdcard/syscamera.jpg";
    protected static Uri tempUri;
    @ViewById(R.id.iv_apply_partner_idcard_front)
    ImageView iv_apply_partner_idcard_front;
    @ViewById(R.id.iv_apply_partner_idcard_back)
    ImageView iv_apply_partner_idcard_back;
    @ViewById(R.id.scv_my_partner)
    PtrScrollView scv_my_partner;
    @ViewById(R.id.rl_apply_partner_address)
    RelativeLayout rl_apply_partner_address;
    @ViewById(R.id.apvAddress)
    AddressPickerView apvAddress;
    @ViewById(R.id.tv_apply_partner_tuijian)
    TextView tv_apply_partner_tuijian;
    @ViewById(R.id.ll_apply_partner_tuijian)
    LinearLayout ll_apply_partner_tuijian;
    @ViewById(R.id.tv_apply_partner_address)
    TextView tv_apply_partner_address;
    @ViewById(R.id.tv_apply_partner_commit)
    TextView tv_apply_partner_commit;
    @ViewById(R.id.rl_apply_partner_bankcard)
    RelativeLayout rl_apply_partner_bankcard;
    @ViewById(R.id.iv_apply_card_info_more)
    ImageView iv_apply_card_info_more;
    @ViewById(R.id.ll_apply_partner_card_child)
    LinearLayout ll_apply_partner_card_child;
    @ViewById(R.id.rl_apply_partner_idcard)
    RelativeLayout rl_apply_partner_idcard;
    @ViewById(R.id.iv_apply_idcard_more)
    ImageView iv_apply_idcard_more;
    @ViewById(R.id.ll_apply_partner_idCard_child)
    LinearLayout ll_apply_partner_idCard_child;
    @ViewById(R.id.tv_apply_partner_name)
    EditText tv_apply_partner_name;
    @ViewById(R.id.tv_apply_partner_phonenum)
    EditText tv_apply_partner_phonenum;
    @ViewById(R.id.tv_apply_partner_phonenum_area)
    TextView tv_apply_partner_phonenum_area;
    @ViewById(R.id.tv_apply_partner_wechatnum)
    EditText tv_apply_partner_wechatnum;
    @ViewById(R.id.tv_apply_partner_cardowner)
    EditText tv_apply_partner_cardowner;
    @ViewById(R.id.tv_apply_partner_cardonum)
    EditText tv_apply_partner_cardonum;
    @ViewById(R.id.tv_apply_partner_bank)
    EditText tv_apply_partner_bank;
    @ViewById(R.id.tv_apply_partner_bank_branch)
    EditText tv_apply_partner_bank_branch;
    @ViewById(R.id.et_apply_partner_beizhu)
    EditText et_apply_partner_beizhu;
    private ApplyPartnerPresenter mPresenter;
    /**
     * Section toggle state: -1 means the next tap collapses the bank-card section and shows the
     * expand icon, 1 means it re-expands. Any other value would make taps do nothing.
     */
    private int isCardClose = -1;
    /**
     * Same two-state toggle as isCardClose, for the ID-card section.
     */
    private int isIDCardClose = -1;
    private String conIdCardUrl;

    /**
     * Pending photo target: 1 for the front of the ID card, -1 for the back, 0 for none. It is
     * reset to 0 once a photo is handled, so a result that arrives with 0 is neither shown nor
     * uploaded.
     */
    private int isfront = 0;
    /**
     * Set only from the navigation arguments. initView dereferences it without a check, so the
     * screen must be opened with a PartnerUserBySearch as its first argument.
     */
    private PartnerUserBySearch userBySearch;
    /**
     * Default area: the area name and "+86" fill the area label when the mobile has no known code.
     * "+86" also prefixes a number without "+" when the stored mobile has no known code.
     */
    SelectNationBean nationBean = new SelectNationBean("中国", "China", "+86");
    private String subBank;                    //支行
    private String bank;           //银行名称
    private String cardholder;    //银行卡开户人
    private String bankCard;       //银行卡号
    private String storeId;               //门店编码
    private String weixin;            //微信号
    private String backUserName;            // 姓名
    private String mobile;           //手机编码+手机号
    private String userAddress;        //联系地址
    private String remarks;            //备注
    /**
     * id and userId both receive userBySearch.getId(). isPartner, franchiseeId, bankCardBindStatus
     * and idCardStatus are not assigned in this class, so toUpdatePartner receives their default
     * value 0.
     */
    private int id;
    private int userId;
    private int franchiseeId;
    private int isPartner;
    private String idCardUrl;
    private int bankCardBindStatus;
    private int idCardStatus;

    //region BitmapPhontImg
    Bitmap photoBmpFront = null;
    Bitmap photoBmpBack = null;
    //endregion

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        // The first argument is cast directly, so any other type there throws ClassCastException.
        Object[] args = Nav.getNav(getContext()).getArgs();
        if (args != null && args.length > 0) {
            userBySearch = (PartnerUserBySearch) args[0];
            userId = userBySearch.getId();
            id = userBySearch.getId();
        }
        initView();
    }

    /**
     * Removes every listed code found anywhere in the string, checked in array order, so
     * "+85212345678" becomes "12345678". The argument must not be null, which is why callers check
     * getMobile() first.
     */
    public String removeAreaNo(String tels) {
        String[] areaCodes = {"+86", "+852", "+886", "+971", "+60", "+66", "+63", "+84", "+856", "+95", "+855", "+41", "+44", "+34", "+33", "+39", "+358", "+65", "+64", "+853", "+1", "+61", "+81"};
        for(int i=0;i<areaCodes.length;i++){
            if (tels.contains(areaCodes[i])) {
                tels = tels.replace(areaCodes[i], "");
            }
        }
        return tels;
    }

    /**
     * Returns the first listed code that occurs anywhere in the string, so "+85212345678" gives
     * "+852". It returns null when none matches, and callers then fall back to nationBean.
     */
    public String getAreaNo(String tels) {
        String[] areaCodes = {"+86", "+852", "+886", "+971", "+60", "+66", "+63", "+84", "+856", "+95", "+855", "+41", "+44", "+34", "+33", "+39", "+358", "+65", "+64", "+853", "+1", "+61", "+81"};
        for(int i=0;i<areaCodes.length;i++){
            if (tels.contains(areaCodes[i])) {
                return areaCodes[i];
            }
        }
        return null;
    }

    private void initView() {
        // The phone field is shown read-only, so commit normally sends the stored number.
        tv_apply_partner_phonenum.setEnabled(false);  //控件不可点击
        // The referee row is hidden when the signed-in user holds the PARTNER role.
        if (FbspApplication.getInstance().getAuth().hasAnyRole("PARTNER")) {
            ll_apply_partner_tuijian.setVisibility(View.GONE);
        }
        // Null-checked because getAreaNo calls contains on its argument.
        String tel = userBySearch.getMobile() == null ? null : getAreaNo(userBySearch.getMobile());
        if (tel == null) {
            tv_apply_partner_phonenum_area.setText(nationBean.getArea() + nationBean.getAreaNumber());
        } else {
            tv_apply_partner_phonenum_area.setText(tel);
        }
        if (userBySearch.getUsername() != null) {
            tv_apply_partner_name.setText(userBySearch.getUsername());
        }
        if (userBySearch.getMobile() != null) {
            // The field shows only the local part of the stored number, and commit adds the area
            // code back.
            String tels = removeAreaNo(userBySearch.getMobile());
            tv_apply_partner_phonenum.setText(tels);
        }
        if (userBySearch.getWeixin() != null) {
            tv_apply_partner_wechatnum.setText(userBySearch.getWeixin());
        }
        if (userBySearch.getUserAddress() != null) {
            tv_apply_partner_address.setText(userBySearch.getUserAddress());
        }
        if (userBySearch.getRemarks() != null) {
            et_apply_partner_beizhu.setText(userBySearch.getRemarks());
        }
    }

    @Click({
            R.id.iv_apply_card_info_more,
            R.id.iv_apply_idcard_more,
            R.id.iv_apply_partner_idcard_back,
            R.id.iv_apply_partner_idcard_front,
            R.id.rl_apply_partner_address,
            R.id.rl_apply_partner_bankcard,
            R.id.rl_apply_partner_idcard,
            R.id.tv_apply_partner_commit,
            R.id.tv_apply_partner_tuijian
    })
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.iv_apply_partner_idcard_front:
                isfront = 1;
                selectTakePhotoType();
                break;
            case R.id.iv_apply_partner_idcard_back:
                isfront = -1;
                selectTakePhotoType();
                break;
            case R.id.rl_apply_partner_address:
                // The confirmed address is written into the label, and commit reads that label as
                // userAddress.
                AddressPopWin addressPopWin = new AddressPopWin((Activity) getContext());
                addressPopWin.setConfirmListener(new AddressPopWin.OnConfirmListener() {
                    @Override
                    public void onConfirm(final String address) {
                        tv_apply_partner_address.setText(address);
                    }
                });
                addressPopWin.showPopupWindow();

                break;
            case R.id.tv_apply_partner_tuijian:
                // The pushed fragment's result uses its first element as the referee's name. The
                // name is only displayed, and commit does not read this label.
                Nav.push(getActivity(), SelectRefereeFragment.class, os -> {
                    if (os != null && os.length > 0) {
                        String recommendUserName = (String) os[0];
                        tv_apply_partner_tuijian.setText(recommendUserName);
                    }
                });
                break;
            case R.id.rl_apply_partner_bankcard:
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
            case R.id.tv_apply_partner_commit:
                // All fields are read before validation, so mobile is already built even when a
                // check below fails and returns.
                backUserName = tv_apply_partner_name.getText().toString();   //名字
                // A number that already carries "+" is sent as is. Otherwise the stored mobile's
                // area code, or the default one, is prepended, so "13800000000" becomes "+8613800000000".
                if (tv_apply_partner_phonenum.getText().toString().contains("+")) {
                    mobile = tv_apply_partner_phonenum.getText().toString();
                } else {
                    String areaNo = userBySearch.getMobile() == null ? null : getAreaNo(userBySearch.getMobile());
                    mobile = (areaNo == null ? nationBean.getAreaNumber() : areaNo) + tv_apply_partner_phonenum.getText().toString();
                }
                weixin = tv_apply_partner_wechatnum.getText().toString();
                userAddress = tv_apply_partner_address.getText().toString();
                remarks = et_apply_partner_beizhu.getText().toString();
                cardholder = tv_apply_partner_cardowner.getText().toString();
                bankCard = tv_apply_partner_cardonum.getText().toString();
                bank = tv_apply_partner_bank.getText().toString();
                subBank = tv_apply_partner_bank_branch.getText().toString();
                if (TextUtils.isEmpty(backUserName)) {
                    Toast.makeText(getActivity(), "请填写姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The raw field is checked rather than mobile, because mobile always carries at
                // least the area-code prefix.
                if (TextUtils.isEmpty(tv_apply_partner_phonenum.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The store code comes from LocalStorage, and an empty string is sent when it is
                // missing or empty.
                if (LocalStorage.getItem("storeId") != null && !LocalStorage.getItem("storeId").equals("")) {
                    storeId = LocalStorage.getItem("storeId");
                } else {
                    storeId = "";
                }

                // Only the mobile is trimmed; the other strings are sent exactly as typed.
                mobile = mobile.trim();
                // The arguments are positional, so their order must match the parameter order of
                // ApplyPartnerPresenter.toUpdatePartner.
                mPresenter.toUpdatePartner(id, isPartner, franchiseeId, bankCardBindStatus, idCardStatus, storeId, userId, backUserName, mobile, weixin, userAddress, remarks, cardholder, bankCard, bank, subBank);
                break;
        }
    }

    private void selectTakePhotoType() {
        // Guards against a tap arriving after the fragment has detached.
        if (getContext() == null) return;
        new ActionSheetDialog(getContext())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent openCameraIntent = new Intent();
                        openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        openCameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        // 指定调用相机拍照后照片的储存路径
                        File temp = new File(FILE_PATH);
                        // Any earlier capture is deleted first, so after the camera returns
                        // FILE_PATH exists only if the camera wrote a new photo there.
                        if (temp.exists()) {
                            temp.delete();
                        }
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(temp));
                        // The photo is written to FILE_PATH instead of being returned in the
                        // intent, and setImageToView reads it from there.
                        startActivityForResult(openCameraIntent, TAKE_PICTURE);
                    }
                })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent openAlbumIntent = new Intent(
                                Intent.ACTION_GET_CONTENT);
                        // 如果大于等于4.4，调用新的API
                        if (Build.VERSION.SDK_INT < 19) {
                            openAlbumIntent.setType("image/*");
                        } else {
                            openAlbumIntent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        }
                        // The request code is what onActivityResult uses to route the result,
                        // though both codes end in setImageToView.
                        startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                    }
                })
                .show();
    }

    //region onActivityResultBitmap
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so isfront keeps its value until the next
        // successful photo.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    setImageToView(data);
                    break;
                case TAKE_PICTURE:
                    setImageToView(data);
                    break;
            }
        }
    }

    /**
     * The image source is found first. A content URI in the result is resolved to a file through
     * ImageItemView. When there is none, as with a camera capture written to FILE_PATH, that file
     * is decoded and then deleted.
     */
    protected void setImageToView(Intent data) {
        try {
            Bitmap photo = null;
            File result = null;
            if (data != null && data.getData() != null) {
                Uri localUri = data.getData();
                result = ImageItemView.getFileFromMediaUri(getContext(), localUri);
            }
            if (result == null) {
                File capture = new File(FILE_PATH);
                photo = ImageItemView.getBitmapFormUri(getActivity(), Uri.fromFile(capture));
                capture.delete();
            } else {
                photo = ImageItemView.getBitmapFormUri(getActivity(), Uri.fromFile(result));
            }

            // The front and back branches differ only in the target view, the kept bitmap and the
            // presenter method that receives the uploaded URL.
            if (isfront == 1) {
                isfront = 0;
                iv_apply_partner_idcard_front.setImageBitmap(photo);
                photoBmpFront = photo;
                // The bitmap is written to a cache file whose path is what gets uploaded.
                String imgPath = Util.getBitmapCacheImagePath(getContext(), "partner_id_image.cache", photo);
                //post front_idcard img
                PostImageToQN.getInstance().singleImage(imgPath, new PostImageToQN.OnResultListener() {
                    @Override
                    public void onSuccess(List<String> responseInfo) {
                        // Only the first URL in the upload response is passed on, as the front ID
                        // image.
                        mPresenter.toGetFrontImage(responseInfo.get(0));
                    }

                    @Override
                    public void onFailure(String responseInfo) {
                        // Skips the toast when the fragment is no longer attached.
                        if (getContext() == null) return;
                        Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });

            } else if (isfront == -1) {
                isfront = 0;
                iv_apply_partner_idcard_back.setImageBitmap(photo);    //后置照片
                photoBmpBack = photo;
                String imgPath = Util.getBitmapCacheImagePath(getContext(), "partner_id_image.cache", photo);
                //post back_idcard img
                PostImageToQN.getInstance().singleImage(imgPath, new PostImageToQN.OnResultListener() {
                    @Override
                    public void onSuccess(List<String> responseInfo) {
                        // Only the first URL in the upload response is passed on, as the back ID
                        // image.
                        mPresenter.toGetBackImage(responseInfo.get(0));
                    }

                    @Override
                    public void onFailure(String responseInfo) {
                        if (getContext() == null) return;
                        Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (
                IOException e)

        {
            // A failed decode is only logged, so no image is shown and isfront keeps its value.
            e.printStackTrace();
        }
    }
    //endregion bitmap


    @Override
    public void addPartner() {
    }

    @Override
    public void partnerAddPartner() {
    }

    @Override
    public void partnerUserBySearch() {
    }

    @Override
    public void updatePartner() {
        // The screen is popped first, and the toast is shown only if a context is still available.
        Nav.getNav(getContext()).pop();
        if (getContext() == null) return;
        Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(io.cess.comm.http.Error error) {
        // Skips the toast when the fragment is no longer attached.
        if (getContext() == null) return;
        Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void setPresenter(ApplyPartnerContract.ApplyPartnerPresenter presenter) {
        // The cast requires the injected presenter to be an ApplyPartnerPresenter, which the class
        // annotation names.
        mPresenter = (ApplyPartnerPresenter) presenter;
    }
}
