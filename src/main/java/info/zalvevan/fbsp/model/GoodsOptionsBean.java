package info.zalvevan.fbsp.model;

/**
 * A parameter of a goods: name and value.
 */
public class GoodsOptionsBean {
    private String name;
    private String val;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
