/*
 * Room descriptor nested in CourseList, holding room ids, a title, int status codes and a history
 * play id, each behind a plain getter and setter.
 */
package info.zalvevan.fbsp.model;

public class CourseRoomVoBean {

    /**
     * Both the room id and the anchor id are strings, unlike the int id below.
     */
    private String aliRoomId;
    private String anchorId;
    private int id;
    /**
     * isDelete and roomStatus are int codes rather than booleans, and both read 0 until set.
     */
    private int isDelete;
    /**
     * Declared as Object, so it holds whatever value is assigned, of any type, and callers must
     * check its type before use.
     */
    private Object isForbid;
    private int roomStatus;
    private String title;
    private int historyPlayId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAliRoomId() {
        return aliRoomId;
    }

    public void setAliRoomId(String aliRoomId) {
        this.aliRoomId = aliRoomId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public Object getIsForbid() {
        return isForbid;
    }

    public void setIsForbid(Object isForbid) {
        this.isForbid = isForbid;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getHistoryPlayId() {
        return historyPlayId;
    }

    public void setHistoryPlayId(int historyPlayId) {
        this.historyPlayId = historyPlayId;
    }
}
