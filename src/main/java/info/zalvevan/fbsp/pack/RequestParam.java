package info.zalvevan.fbsp.pack;

/**
 * One chosen filter of the goods list: the option name and its chosen value. A list of them goes
 * to GetGoodsListPack as JSON (choseJson).
 */
public class RequestParam {
    private String key;
    private String value;

    public RequestParam() {
    }

    public RequestParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
