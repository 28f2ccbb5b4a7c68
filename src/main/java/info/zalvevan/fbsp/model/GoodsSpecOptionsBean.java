package info.zalvevan.fbsp.model;

/**
 * A filter option of a goods category: its name and its values (comma separated).
 */
public class GoodsSpecOptionsBean {
    private String optionName;
    private String hcValue;
    private String value;

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getHcValue() {
        return hcValue;
    }

    public void setHcValue(String hcValue) {
        this.hcValue = hcValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
