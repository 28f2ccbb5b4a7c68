/*
 * Serializable holder for four levels of address choices: province, city, district and street.
 * Each level is a list of id and name pairs. A list stays null until its setter is called.
 */
package info.zalvevan.fbsp.view.addresspicker;

import java.io.Serializable;
import java.util.List;

public class LocationBean implements Serializable {
    private List<AddressItem> province;
    private List<AddressItem> city;
    private List<AddressItem> district;
    private List<AddressItem> street;

    public List<AddressItem> getProvince() {
        return province;
    }

    public void setProvince(List<AddressItem> province) {
        this.province = province;
    }

    public List<AddressItem> getCity() {
        return city;
    }

    public void setCity(List<AddressItem> city) {
        this.city = city;
    }

    public List<AddressItem> getDistrict() {
        return district;
    }

    public void setDistrict(List<AddressItem> district) {
        this.district = district;
    }

    public List<AddressItem> getStreet() {
        return street;
    }

    public void setStreet(List<AddressItem> street) {
        this.street = street;
    }

    /**
     * Also Serializable, because serializing the bean writes every item held in its lists.
     */
    public static class AddressItem implements Serializable {
        private String id;
        private String name;

        public AddressItem(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
