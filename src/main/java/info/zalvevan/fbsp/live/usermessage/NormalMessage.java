package info.zalvevan.fbsp.live.usermessage;

/**
 * A chat line (type 0). userRoleType 1 marks a highlighted sender; forbid is the host's record of
 * whether the sender is muted.
 */
public class NormalMessage extends LiveMessage {
    private String nickName;
    private int userRoleType;
    private boolean forbid;

    public NormalMessage() {
        super(0);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserRoleType() {
        return userRoleType;
    }

    public void setUserRoleType(int userRoleType) {
        this.userRoleType = userRoleType;
    }

    public boolean isForbid() {
        return forbid;
    }

    public void setForbid(boolean forbid) {
        this.forbid = forbid;
    }
}
