/*
 * Edit form for one customer, passed as a FindByCustomers in the first navigation argument. The
 * name, mobile and WeChat fields are pre-filled from it. The save menu item checks that name and
 * mobile are non-empty, trims the mobile, and sends the update through the presenter with the
 * customer's id. On success it shows a toast and pops the screen; on failure it shows the error
 * message.
 */
package info.zalvevan.fbsp.mine.mycustomer;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.model.FindByCustomers;
import info.zalvevan.fbsp.utils.Util;

import io.cess.comm.http.Error;
import io.cess.core.Nav;
import io.cess.core.ResFragment;
import io.cess.core.annotation.MenuId;
import io.cess.core.annotation.NavTitle;
import io.cess.core.annotation.OptionsMenu;
import io.cess.core.annotation.ResId;
import io.cess.core.annotation.ViewById;
import io.cess.core.mvvm.Presenter;

@NavTitle("编辑客户信息")
@MenuId(R.menu.save)
@OptionsMenu
@ResId(R.layout.fragment_edit_customer)
@Presenter(EditCustomerInfoPresenter.class)
public class EditCustomerInfoFragment extends ResFragment implements EditCustomerInfoContract.EditCustomerInfoView{
    @ViewById(R.id.et_person_name)
    EditText et_person_name;
    @ViewById(R.id.et_person_mobile)
    EditText et_person_mobile;
    @ViewById(R.id.et_person_wechat)
    EditText et_person_wechat;

    private EditCustomerInfoPresenter mPresenter;
    private Object[] args;
    /**
     * Set only when a navigation argument is present. onMenuSave reads its id, so the screen must
     * be opened with one.
     */
    private FindByCustomers findByCustomers;
    @Override
    protected void onCreateView() {
        super.onCreateView();
        Util.modifySystemBar(getActivity(), Color.WHITE);
        args = Nav.getNav(getContext()).getArgs();
        if(args != null && args.length > 0){
           findByCustomers = (FindByCustomers) args[0];
           et_person_name.setText(findByCustomers.getBackUserName());
           et_person_mobile.setText(findByCustomers.getMobile());
           et_person_wechat.setText(findByCustomers.getWeixin());
        }
        // This input restriction applies to the mobile field only.
        Util.setEditTextInhibitInputSpace(et_person_mobile);
    }

    // 提交信息
    @MenuId(R.id.action_save)
    public void onMenuSave(){

        String name = et_person_name.getText().toString();
        String mobile = et_person_mobile.getText().toString();
        String wechatNum = et_person_wechat.getText().toString();
        // Name and WeChat are sent as typed. Only the mobile is trimmed, and only after it has
        // passed the empty check.
        if( !TextUtils.isEmpty(name) && !name.equals("")){
            if(!TextUtils.isEmpty(mobile) &&  !mobile.equals("")){
                mobile = mobile.trim();
                mPresenter.toUpdateCustomer(findByCustomers.getId(),name, mobile, wechatNum);
            }else {
                Toast.makeText(getActivity(), "请填写手机号码", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(getActivity(), "请填写姓名", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateCustomer(Object obj) {
        // A detached fragment gets no toast and no pop.
        if(getContext() == null) return;
        Toast.makeText(getContext(),"修改成功", Toast.LENGTH_SHORT).show();
        Nav.getNav(getContext()).pop();
    }

    @Override
    public void onError(Error error) {
        if(getActivity() == null) return;
        // The string concatenation turns a null message into the text "null" instead of passing
        // null.
        Toast.makeText(getActivity(), ""+error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(EditCustomerInfoContract.EditCustomerInfoPresenter presenter) {
        mPresenter = (EditCustomerInfoPresenter) presenter;
    }
}
