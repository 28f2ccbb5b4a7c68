/*
 * Declares the contract for editing saved addresses. The presenter updates, adds or deletes an
 * address built from receiver, phone, area, street and a default flag. The view receives network
 * errors, the result of an add, and a deletion callback carrying the address object and its id.
 */
package info.zalvevan.fbsp.mine.minemessage;

import info.zalvevan.fbsp.model.FindUserAddressBean;

import io.cess.core.mvvm.BasePresenter;
import io.cess.core.mvvm.BaseView;

public class ChangeAddressContract {

    interface ChangeAddressView extends BaseView<ChangeAddressPresenter> {
        void doNetError(String Message);

        void addAddressPackage(FindUserAddressBean findUserAddressBean);


        void deleteAddress(Object addressBean,int addressId);
    }

    interface ChangeAddressPresenter extends BasePresenter<ChangeAddressView> {
        void toUpdataAddress(int addressId, String reciver, String contactPhone,
                             String area, String address, boolean defaultAddress);

        void addAddressPackage(String reciver, String contactPhone,
                               String area, String address, boolean defaultAddress);

        /**
         * Delete takes the same full field set as update, not just the id.
         */
        void toDeleteAddress(int addressId, String reciver, String contactPhone,
                             String area, String address, boolean defaultAddress);
    }
}
