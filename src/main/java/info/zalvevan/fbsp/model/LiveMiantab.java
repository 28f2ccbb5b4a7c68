package info.zalvevan.fbsp.model;

/**
 * A section tab of the live page.
 */
public class LiveMiantab {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
