package info.zalvevan.fbsp.model;

/**
 * One line of the promotion buyer ticker.
 */
public class GetRandomData {
    /** phone number tail */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
