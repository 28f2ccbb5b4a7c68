package info.zalvevan.fbsp.event;

/**
 * The authorisation code WeChat returns after the user allows the login.
 */
public class WeChatCodeEvent {

    private String code;

    public WeChatCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
