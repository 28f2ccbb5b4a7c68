/*
 * Popup window that hosts an address picker and hands the chosen address to a listener. The base
 * class supplies the inflated layout through getPopupView. The constructor then wires the picker's
 * cancel button to dismiss the popup, and its confirm button to report the address before
 * dismissing. No animated view or show animation is supplied, and getClickToDismissView gives the
 * base class the cardView element of the same layout.
 */
package info.zalvevan.fbsp.mine.minemessage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.view.BasePopupWindow;
import info.zalvevan.fbsp.view.addresspicker.AddressPickerView;

public class AddressPopWin extends BasePopupWindow{
    /**
     * Public, and also settable through setConfirmListener; it stays null until one of them is
     * used.
     */
    public AddressPopWin.OnConfirmListener confirmListener;

    private AddressPickerView mPickerView;

    public AddressPopWin(Activity activity) {
        super(activity);
        // Picker wiring only happens when the base class produced a popup view, so with no view
        // neither button gets a listener.
        if(mPopupView!=null){
            mPickerView=mPopupView.findViewById(R.id.apvAddress);
            mPickerView.setOnAddressPickerCancleListener(new AddressPickerView.OnAddressPickerCancleListener() {
                @Override
                public void onCancleClick() {
                    dismiss();
                }
            });
            mPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
                @Override
                public void onSureClick(String address) {
                    // Without a listener the chosen address is dropped, but the popup still
                    // closes.
                    if (confirmListener != null) {
                        confirmListener.onConfirm(address);
                    }
                    dismiss();
                }
            });
        }
    }

    @Override
    public View getPopupView() {
        return LayoutInflater.from(mContext).inflate(R.layout.pop_address_picker, null, false);
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        return mPopupView.findViewById(R.id.cardView);
    }

    public void setConfirmListener(AddressPopWin.OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String address);
    }
}
