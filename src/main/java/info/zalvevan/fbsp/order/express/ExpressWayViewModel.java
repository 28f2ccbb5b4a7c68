/*
 * Holds the delivery screen's bindable state: the chosen mode and the selected store's name,
 * address and phone. Each setter stores its value and then calls notifyPropertyChanged with the
 * matching generated BR id so that data-bound views refresh.
 */
package info.zalvevan.fbsp.order.express;

import android.databinding.Bindable;

import io.cess.core.BR;
import io.cess.core.mvvm.BaseViewModel;

public class ExpressWayViewModel extends BaseViewModel {
    private String address;
    private String phone;
    private String detailedAddress;
    /**
     * Holds one of the three mode strings written by the fragment's radio listener, or null until
     * an option is checked.
     */
    private String distribution;//配送方式

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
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
    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
        notifyPropertyChanged(BR.detailedAddress);
    }

    @Bindable
    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
        notifyPropertyChanged(BR.distribution);
    }
}
