/*
 * Holds the data of one live room as plain mutable fields, with a getter and a setter for each and
 * no logic that ties one field to another. Most getters return the stored value as is, so string,
 * object and list fields can come back null. getIsVipRoom, getRoomPwd, getAliRoomId and
 * getLiveAssistant instead turn a null into an empty string. The nested values are two
 * LiveTimeBean objects for the daily start and end times and a list of SectionsBean for further
 * sessions.
 */
package info.zalvevan.fbsp.model;

import android.text.TextUtils;

import java.util.List;

public class LiveRoomInfo {

    private String aliRoomId; //阿里云返回的 视频字符串id
    private String anchorId; //主持人id
    private long createTime; //创建时间戳
    private String describe; //描述
    private String id; //直播间id
    private String liveRoomCover; //直播间  封面图
    private String liveRoomBigCover; //直播间 大封面图
    private String liveRoomSmallCover; //直播间 小封面图
    private String notification; //公告
    private int playTimes; //播放次数
    private String sectionId; //专场id
    private String sectionName; //专场名称
    private String tag; //标签
    private String title; //标题
    private String videoPullUrl; //观众观看地址
    private String videoPushUrl; //直播间视频推流地址
    /**
     * Kept as a separate counter from playTimes; nothing in this class derives one from the other.
     */
    private int playTimesReal;
    private int roomStatus;
    private int isFollow;
    private int isForbid;
    /**
     * A boolean, unlike the int isForbid above. Its accessors are isForbidSay and setForbidSay,
     * without a get prefix, so code that looks for getIsForbidSay will not find it.
     */
    private boolean isForbidSay;
    private String historyPlayId;
    private String sysBroadcast;
    private String slogan;
    /**
     * The accessors are isDelete and setDelete, again without a get prefix.
     */
    private boolean isDelete;
    private int isThirdSaler; // 是否是第三方销售 1是 0不是
    private int multiple;
    private double ratio;  // 推广系数
    /**
     * Null until it is set. The setter stores the caller's list and the getter returns that same
     * reference, so changes to the list on either side show through.
     */
    private List<SectionsBean> sections; // 更多场次
    private int orderNum;
    /**
     * Both time fields stay null until they are set, so callers must check for null before calling
     * getHour or getMinute on them.
     */
    private LiveTimeBean liveDaliyStartTime; // 开始时间
    private LiveTimeBean liveDaliyEndTime; // 结束时间
    private int canInputPremiumFee; // 是否可添加溢价费用
    /**
     * Stored as a float, while the other ratio field is a double, so the two carry different
     * precision.
     */
    private float premiumRatio; // 溢价比例
    private String extraFeeName;//    溢价费用名称
    private long extraFee;//          溢价费用金额
    private String isVipRoom; //是否vip渠道进入的直播间
    private String liveAssistant; //助播账号(id的组合用逗号分割)
    private String roomPwd; //房间密码
    /**
     * An unset field keeps the int default 0, which is neither of the two codes 1 and 2.
     */
    private int hasCustomOrderPermission; //是否有权限设置定金（生成定制订单） 1:有 2：没有

    public String getIsVipRoom() {
        // A null value and an empty string both come back as "", and any other value is returned
        // unchanged. This field is a String flag rather than an int like the other is-fields, so
        // callers compare it with equals.
        return ((isVipRoom == null || isVipRoom.equals("")) ? "" : isVipRoom);
    }

    public void setIsVipRoom(String isVipRoom) {
        this.isVipRoom = isVipRoom;
    }

    public String getRoomPwd() {
        // Only null is replaced. An empty stored password comes back as "" anyway, so the result
        // is never null.
        return ((roomPwd == null) ? "" : roomPwd);
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    public String getAliRoomId() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case returns
        // "".
        return (TextUtils.isEmpty(aliRoomId) ? "" : aliRoomId);
    }

    public void setAliRoomId(String aliRoomId) {
        this.aliRoomId = aliRoomId;
    }

    /**
     * Unlike the guarded getters above, this and most of the getters below can return null.
     */
    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveRoomCover() {
        return liveRoomCover;
    }

    public void setLiveRoomCover(String liveRoomCover) {
        this.liveRoomCover = liveRoomCover;
    }

    public String getLiveRoomBigCover() {
        return liveRoomBigCover;
    }

    public void setLiveRoomBigCover(String liveRoomBigCover) {
        this.liveRoomBigCover = liveRoomBigCover;
    }

    public String getLiveRoomSmallCover() {
        return liveRoomSmallCover;
    }

    public void setLiveRoomSmallCover(String liveRoomSmallCover) {
        this.liveRoomSmallCover = liveRoomSmallCover;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoPullUrl() {
        return videoPullUrl;
    }

    public void setVideoPullUrl(String videoPullUrl) {
        this.videoPullUrl = videoPullUrl;
    }

    public String getVideoPushUrl() {
        return videoPushUrl;
    }

    public void setVideoPushUrl(String videoPushUrl) {
        this.videoPushUrl = videoPushUrl;
    }

    public int getPlayTimesReal() {
        return playTimesReal;
    }

    public void setPlayTimesReal(int playTimesReal) {
        this.playTimesReal = playTimesReal;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsForbid() {
        return isForbid;
    }

    public void setIsForbid(int isForbid) {
        this.isForbid = isForbid;
    }

    public String getHistoryPlayId() {
        return historyPlayId;
    }

    public void setHistoryPlayId(String historyPlayId) {
        this.historyPlayId = historyPlayId;
    }

    public boolean isForbidSay() {
        return isForbidSay;
    }

    public void setForbidSay(boolean forbidSay) {
        isForbidSay = forbidSay;
    }

    public String getSysBroadcast() {
        return sysBroadcast;
    }

    public void setSysBroadcast(String sysBroadcast) {
        this.sysBroadcast = sysBroadcast;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public int getIsThirdSaler() {
        return isThirdSaler;
    }

    public void setIsThirdSaler(int isThirdSaler) {
        this.isThirdSaler = isThirdSaler;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public List<SectionsBean> getSections() {
        // Returns the stored list itself, not a copy, and may return null.
        return sections;
    }

    public void setSections(List<SectionsBean> sections) {
        this.sections = sections;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public LiveTimeBean getLiveDaliyStartTime() {
        return liveDaliyStartTime;
    }

    public void setLiveDaliyStartTime(LiveTimeBean liveDaliyStartTime) {
        this.liveDaliyStartTime = liveDaliyStartTime;
    }

    public LiveTimeBean getLiveDaliyEndTime() {
        return liveDaliyEndTime;
    }

    public void setLiveDaliyEndTime(LiveTimeBean liveDaliyEndTime) {
        this.liveDaliyEndTime = liveDaliyEndTime;
    }

    public int getCanInputPremiumFee() {
        return canInputPremiumFee;
    }

    public void setCanInputPremiumFee(int canInputPremiumFee) {
        this.canInputPremiumFee = canInputPremiumFee;
    }

    public float getPremiumRatio() {
        return premiumRatio;
    }

    public void setPremiumRatio(float premiumRatio) {
        this.premiumRatio = premiumRatio;
    }

    public String getExtraFeeName() {
        return extraFeeName;
    }

    public void setExtraFeeName(String extraFeeName) {
        this.extraFeeName = extraFeeName;
    }

    public long getExtraFee() {
        return extraFee;
    }

    public void setExtraFee(long extraFee) {
        this.extraFee = extraFee;
    }

    public String getLiveAssistant() {
        // Null becomes "". Splitting the result on commas gives, for example, two ids for "a,b",
        // but for "" the split gives one empty element rather than none.
        return ((liveAssistant == null) ? "" : liveAssistant);
    }

    public void setLiveAssistant(String liveAssistant) {
        this.liveAssistant = liveAssistant;
    }

    public int getHasCustomOrderPermission() {
        return hasCustomOrderPermission;
    }

    public void setHasCustomOrderPermission(int hasCustomOrderPermission) {
        this.hasCustomOrderPermission = hasCustomOrderPermission;
    }
}
