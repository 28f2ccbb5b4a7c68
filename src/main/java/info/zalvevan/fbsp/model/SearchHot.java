package info.zalvevan.fbsp.model;

/**
 * A hot search word; flag marks the one shown in the box.
 */
public class SearchHot {
    private String name;
    private boolean flag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
