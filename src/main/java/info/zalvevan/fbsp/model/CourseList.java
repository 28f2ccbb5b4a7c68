/*
 * Course record combining course text fields, professor details, start and end times, a follow
 * flag and a nested CourseRoomVoBean for its room. Every member is a plain field with a getter and
 * setter, and no method checks or converts values, so whatever a setter receives is returned as
 * is.
 */
package info.zalvevan.fbsp.model;

public class CourseList {

    /**
     * Cover, details and intro are free-text strings; none is trimmed or validated.
     */
    private String courseCover;
    private String courseDetails;
    private String courseIntro;
    /**
     * Nested object with its own getters; it stays null until set, so callers reaching through it
     * to room fields need a null check.
     */
    private CourseRoomVoBean courseRoomVo;
    private String courseTitle;
    private int extraA;
    /**
     * Defaults to 0 until set.
     */
    private int id;
    private String professorHeadPic;
    private String professorIntro;
    private String professorName;
    /**
     * Both times are raw long values with no unit conversion here, and nothing enforces that
     * startTime is not after endTime.
     */
    private long endTime;
    private long startTime;
    /**
     * Kept as an int rather than a boolean, so callers compare it against numeric codes; it reads
     * 0 until set.
     */
    private int isFollowed;

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseDetails() {
        return courseDetails;
    }

    public void setCourseDetails(String courseDetails) {
        this.courseDetails = courseDetails;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public CourseRoomVoBean getCourseRoomVo() {
        return courseRoomVo;
    }

    public void setCourseRoomVo(CourseRoomVoBean courseRoomVo) {
        this.courseRoomVo = courseRoomVo;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public int getExtraA() {
        return extraA;
    }

    public void setExtraA(int extraA) {
        this.extraA = extraA;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProfessorHeadPic() {
        return professorHeadPic;
    }

    public void setProfessorHeadPic(String professorHeadPic) {
        this.professorHeadPic = professorHeadPic;
    }

    public String getProfessorIntro() {
        return professorIntro;
    }

    public void setProfessorIntro(String professorIntro) {
        this.professorIntro = professorIntro;
    }

    public String getProfessorName() {
        return professorName;
    }

    public void setProfessorName(String professorName) {
        this.professorName = professorName;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }
}
