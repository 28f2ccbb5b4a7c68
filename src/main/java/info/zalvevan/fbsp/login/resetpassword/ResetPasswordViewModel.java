package info.zalvevan.fbsp.login.resetpassword;

import android.databinding.Bindable;

import io.cess.core.BR;
import io.cess.core.mvvm.BaseViewModel;

/**
 * Bindable fields of the reset and change password forms. Each setter notifies its own property
 * id so the bound views refresh, and the views write edits back through the same setters.
 */
public class ResetPasswordViewModel extends BaseViewModel {

    private String areaName;
    private String areaNumber;
    private String phone;
    private String password;

    @Bindable
    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
        notifyPropertyChanged(BR.areaName);
    }

    @Bindable
    public String getAreaNumber() {
        return areaNumber;
    }

    public void setAreaNumber(String areaNumber) {
        this.areaNumber = areaNumber;
        notifyPropertyChanged(BR.areaNumber);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }
}
