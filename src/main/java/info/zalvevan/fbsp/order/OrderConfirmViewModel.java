/*
 * Holds the values that OrderConfirmPresenter reads and writes for checkout: the recipient,
 * payment, distribution, invoice label, store and the three prices. getRecArea and getRecAddress
 * turn null or empty into "" so that the presenter can concatenate them safely, while the other
 * getters return null until they are set. Distribution and information must be set before
 * submission, because the presenter calls equals on them.
 */
package info.zalvevan.fbsp.order;

import android.databinding.Bindable;
import android.text.TextUtils;

import io.cess.core.BR;
import io.cess.core.mvvm.BaseViewModel;

/**
 * Bindable state for the order confirm screen. Each setter stores its value and then calls
 * notifyPropertyChanged with its property's BR id so that bound views refresh.
 */
public class OrderConfirmViewModel extends BaseViewModel {

    /**
     * Payment, distribution and information hold display labels that the presenter compares
     * against fixed strings to decide validation and request fields.
     */
    private String payment;
    private String distribution;
    private String information;
    private String recUserName;
    private String recPhone;
    private String recArea;
    private String recAddress;
    private boolean defaultAddress;
    private String storeLocation;
    /**
     * Set true only when the express screen returns a store location as its third element.
     */
    private boolean isShop;
    /**
     * Prices are kept as the strings the price request returns, with no parsing.
     */
    private String invoicePrice;
    private String orderRealePrice;
    private String goodsPrice;


    @Bindable
    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
        notifyPropertyChanged(BR.payment);

    }

    @Bindable
    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
        notifyPropertyChanged(BR.distribution);
    }

    @Bindable
    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
        notifyPropertyChanged(BR.information);
    }

    @Bindable
    public String getRecUserName() {
        return recUserName;
    }

    public void setRecUserName(String recUserName) {
        this.recUserName = recUserName;
        notifyPropertyChanged(BR.recUserName);
    }

    @Bindable
    public String getRecPhone() {
        return recPhone;
    }

    public void setRecPhone(String recPhone) {
        this.recPhone = recPhone;
        notifyPropertyChanged(BR.recPhone);

    }

    @Bindable
    public String getRecArea() {

        // Returning "" instead of null keeps the presenter's area-plus-address concatenation free
        // of "null" text.
        if (TextUtils.isEmpty(recArea)){
            return "";
        }
        return recArea;
    }

    public void setRecArea(String recArea) {
        this.recArea = recArea;
        notifyPropertyChanged(BR.recArea);

    }

    @Bindable
    public String getRecAddress() {

        // The empty-string fallback also makes TextUtils.isEmpty the presenter's only check for a
        // missing address.
        if (TextUtils.isEmpty(recAddress)){
            return "";
        }
        return recAddress;
    }

    public void setRecAddress(String recAddress) {
        this.recAddress = recAddress;
        notifyPropertyChanged(BR.recAddress);

    }

    @Bindable
    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
        notifyPropertyChanged(BR.defaultAddress);
    }

    @Bindable
    public String getStoreLocation() {
        return storeLocation;
    }

    public void setStoreLocation(String storeLocation) {
        this.storeLocation = storeLocation;
        notifyPropertyChanged(BR.storeLocation);

    }

    @Bindable
    public boolean isShop() {
        return isShop;
    }

    public void setShop(boolean shop) {
        // The notification uses BR.shop, the property name derived from the isShop getter.
        isShop = shop;
        notifyPropertyChanged(BR.shop);

    }

    @Bindable
    public String getInvoicePrice() {
        return invoicePrice;
    }

    public void setInvoicePrice(String invoicePrice) {
        this.invoicePrice = invoicePrice;
        notifyPropertyChanged(BR.invoicePrice);
    }

    @Bindable
    public String getOrderRealePrice() {
        return orderRealePrice;
    }

    public void setOrderRealePrice(String orderRealePrice) {
        this.orderRealePrice = orderRealePrice;
        notifyPropertyChanged(BR.orderRealePrice);
    }

    @Bindable
    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
        notifyPropertyChanged(BR.goodsPrice);
    }
}
