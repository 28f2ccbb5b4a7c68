/*
 * Holds one of the user's delivery addresses with its receiver details and default flag; every
 * field is stored as given.
 */
package info.zalvevan.fbsp.model;

/**
 * A delivery address of the user.
 */
public class FindUserAddressBean {
    /**
     * A boxed Integer, unlike the int ids of other models, so the id can be null; unboxing a null
     * id throws NullPointerException.
     */
    private Integer id;
    private String recUserName;
    private String recPhone;
    private String recArea;
    private String recAddress;
    /**
     * False until set, so an address with this flag unset never counts as the default.
     */
    private boolean defaultAddress;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRecUserName() {
        return recUserName;
    }

    public void setRecUserName(String recUserName) {
        this.recUserName = recUserName;
    }

    public String getRecPhone() {
        return recPhone;
    }

    public void setRecPhone(String recPhone) {
        this.recPhone = recPhone;
    }

    public String getRecArea() {
        return recArea;
    }

    public void setRecArea(String recArea) {
        this.recArea = recArea;
    }

    public String getRecAddress() {
        return recAddress;
    }

    public void setRecAddress(String recAddress) {
        this.recAddress = recAddress;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
