package info.zalvevan.fbsp.model;

/**
 * A message: sent by the user (with its review status) or received.
 */
public class GetMySendedMsgList {
    private int id;
    private String title;
    private String content;
    /** image URLs, comma separated */
    private String msgPic;
    private long sendTime;
    /** 0 to 3: waiting, in review, passed, refused */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgPic() {
        return msgPic;
    }

    public void setMsgPic(String msgPic) {
        this.msgPic = msgPic;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
