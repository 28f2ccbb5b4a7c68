/*
 * Holds one muted user of a live room as three plain strings.
 */
package info.zalvevan.fbsp.model;

/**
 * A user muted in a live room.
 */
public class HeiMingDan {
    /**
     * The entry's own id, kept separate from userId below; both are Strings.
     */
    private String id;
    private String userId;
    private String nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
