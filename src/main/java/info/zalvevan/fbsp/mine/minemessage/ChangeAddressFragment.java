/*
 * Lets the user create or edit a shipping address, checks the form, and passes the save or delete
 * to ChangeAddressPresenter. initView reads the Nav arguments (title, button mode, existing bean),
 * binds the bean into the layout, and wires the default switch and a watcher that recolors the
 * submit button. A submit click validates the fields and, depending on whether the title is the
 * edit title, calls update or add on the presenter. The presenter's callbacks pop this page
 * through Nav, with the resulting bean after a save or the id after a delete.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.databinding.FragmentAddAddressBinding;
import info.zalvevan.fbsp.model.FindUserAddressBean;
import info.zalvevan.fbsp.utils.InputMethodUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.utils.WorksSizeCheckUtils;
import info.zalvevan.fbsp.view.CommonButton;
import info.zalvevan.fbsp.view.bottomdialog.AlertDialog;

import io.cess.core.BindFragment;
import io.cess.core.Nav;
import io.cess.core.SwitchButton;
import io.cess.core.annotation.BindCls;
import io.cess.core.annotation.Click;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.Toolbar;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

/**
 * 描述：添加收货地址
 */
@BindCls(FragmentAddAddressBinding.class)
@ResId(R.layout.fragment_add_address)
@Toolbar(false)
@Presenter(ChangeAddressPresenter.class)
public class ChangeAddressFragment extends BindFragment<FragmentAddAddressBinding> implements ChangeAddressContract.ChangeAddressView {

    @ViewById(R.id.et_add_name)
    EditText et_add_name;

    @ViewById(R.id.et_add_phone)
    EditText et_add_phone;

    @ViewById(R.id.et_add_area)
    TextView et_add_area;

    @ViewById(R.id.et_add_area_detail)
    EditText et_add_area_detail;

    @ViewById(R.id.mAddress_title)
    TextView mAddress_title;

    @ViewById(R.id.btn_commom_mine_message)
    CommonButton btn_commom_mine_message;

    @ViewById(R.id.mAddress_delete)
    TextView mAddress_delete;

    @ViewById(R.id.ll_select_area)
    LinearLayout ll_select_area;

    /**
     * Snapshot of the form, taken only after validation passes on submit; the delete dialog sends
     * these same fields.
     */
    private String recUserName;
    private String recPhone;
    private String recArea;
    private String recAddress;
    /**
     * The address being edited, taken from the third Nav argument; it stays null when that
     * argument is absent or null.
     */
    private FindUserAddressBean mAddressBean;
    private ChangeAddressPresenter mPresenter;

    @ViewById(R.id.ck_add_isdefault)
    SwitchButton ck_add_isdefault ;
    /**
     * Mirrors the switch through its listener and is sent with every add, update and delete
     * request; it is false until the switch changes.
     */
    boolean defaultAddress = false;
    /**
     * From the second Nav argument; true labels the button "保存并使用" and false labels it "保存".
     */
    private boolean mTypeGone;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        initView();
    }

    private void initView() {
        // Argument order is the title, then an optional boolean for the button label, then an
        // optional FindUserAddressBean; each later one is read only when the array is long enough.
        Object obj[] = Nav.getNav(getContext()).getArgs();
        if (obj != null && obj.length > 0) {

            mAddress_title.setText((String) obj[0]);

            // The title text sets the mode for the whole page: only the edit title shows the
            // delete entry, and onClickAction compares the same string to choose update over add.
            if (mAddress_title.getText().toString().equals("编辑收货地址")) {
                mAddress_delete.setVisibility(View.VISIBLE);
            } else {
                mAddress_delete.setVisibility(View.GONE);
            }
            if (obj.length > 1) {
                mTypeGone = (boolean) obj[1];
                btn_commom_mine_message.setText(mTypeGone ? "保存并使用" : "保存");
            }
            if (obj.length > 2 && obj[2] != null) {
                mAddressBean = (FindUserAddressBean) obj[2];
                // A prefilled address starts the button in color_06823E, the same color the
                // watcher below uses for a filled form.
                btn_commom_mine_message.setBackgroundColor(getResources().getColor(R.color.color_06823E));
            }
        }
        getBinding().setResult(mAddressBean);
        //监听开关
        ck_add_isdefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                defaultAddress = isChecked;
            }
        }) ;
        // The watcher covers only the three EditTexts; the area is a TextView filled by the picker
        // popup, so the listener checks its text separately.
        WorksSizeCheckUtils checkUtils = new WorksSizeCheckUtils();
        checkUtils.addAllEditText(btn_commom_mine_message, et_add_name, et_add_phone ,et_add_area_detail);
        checkUtils.setChangeListener(new WorksSizeCheckUtils.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isChanged) {

                // When the watcher reports false, or the area is blank after trimming, the button
                // gets color_77CD8E; otherwise it gets color_06823E. The color does not block
                // clicks, because the submit case validates the fields again.
                if (!isChanged || TextUtils.isEmpty(et_add_area.getText().toString().trim())) {
                    btn_commom_mine_message.setBackgroundColor(getResources().getColor(R.color.color_77CD8E));
                } else {
                    btn_commom_mine_message.setBackgroundColor(getResources().getColor(R.color.color_06823E));
                }
            }
        });
    }

    @Click({R.id.mInclude_back_img, R.id.btn_commom_mine_message, R.id.mAddress_delete,R.id.ll_select_area})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.mInclude_back_img:
                //back
                Nav.getNav(getActivity()).pop(0);
                break;
            case R.id.btn_commom_mine_message:
                //提交并保存
                if (TextUtils.isEmpty(et_add_name.getText().toString())) {
                    Toast.makeText(getContext(), "收货人为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!Util.isPhoneNumber(et_add_phone.getText().toString())) {
                    Toast.makeText(getContext(), "手机号码格式错误", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(et_add_area.getText().toString())) {
                    Toast.makeText(getContext(), "所在区为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(et_add_area_detail.getText().toString())) {
                    Toast.makeText(getContext(), "详细地区为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                recUserName = et_add_name.getText().toString();
                recPhone = et_add_phone.getText().toString();
                recArea = et_add_area.getText().toString();
                recAddress = et_add_area_detail.getText().toString();
                // Edit mode sends the edited bean's id with the fields; add mode sends the fields
                // without an id.
                if (mAddress_title.getText().toString().equals("编辑收货地址")) {
                    mPresenter.toUpdataAddress(mAddressBean.getId(), recUserName, recPhone, recArea, recAddress, defaultAddress);
                } else {
                    mPresenter.addAddressPackage(recUserName, recPhone, recArea, recAddress, defaultAddress);
                }
                break;
            case R.id.mAddress_delete:
                // Cancel does nothing; confirm asks the presenter to delete the edited bean's id
                // and sends the rec fields saved by the last submit.
                new AlertDialog(getContext()).builder().setCancelable(true).setTitle("确定要删除收货地址吗？").setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.toDeleteAddress(mAddressBean.getId(), recUserName, recPhone, recArea, recAddress, defaultAddress);
                    }
                }).show();
                break;
            case R.id.ll_select_area:
                // Hides the soft keyboard before opening the area picker popup.
                InputMethodUtils.hideSoftInput(getContext(), et_add_area);
                AddressPopWin areaPopWin = new AddressPopWin((Activity) getContext());
                areaPopWin.setConfirmListener(new AddressPopWin.OnConfirmListener() {
                    @Override
                    public void onConfirm(String address) {
                        // The picked address is written to the area view through the binding,
                        // which lets the next submit pass the area check.
                        getBinding().etAddArea.setText(address);
                    }
                });
                areaPopWin.showPopupWindow();
                break;
        }
    }

    @Override
    public void doNetError(String message) {
        // Callbacks can arrive after the fragment is detached, when getContext() returns null; the
        // toast is skipped in that case.
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteAddress(Object data, int id) {
        // After a delete, the page is popped through Nav with the deleted id.
        Nav.pop(getContext(), id);
    }

    @Override
    public void addAddressPackage(FindUserAddressBean addressBean) {
        // Called for both add and update results; the page is popped with the bean the presenter
        // built.
        Nav.pop(getContext(), addressBean);
    }

    @Override
    public void setPresenter(ChangeAddressContract.ChangeAddressPresenter present) {
        mPresenter = (ChangeAddressPresenter) present;
    }

}
