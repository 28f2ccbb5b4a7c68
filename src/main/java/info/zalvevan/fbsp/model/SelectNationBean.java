/*
 * Holds three related strings for one selectable entry, set together by the constructor and then
 * individually replaceable through setters. The fields start with capital letters and the
 * parameters do not, so the constructor and setters can assign them without this.
 */
package info.zalvevan.fbsp.model;

public class SelectNationBean {
    private String Area;
    private String AreaEnglish;
    private String AreaNumber;

    public SelectNationBean(String area, String areaEnglish, String areaNumber) {
        Area = area;
        AreaEnglish = areaEnglish;
        AreaNumber = areaNumber;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getAreaEnglish() {
        return AreaEnglish;
    }

    public void setAreaEnglish(String areaEnglish) {
        AreaEnglish = areaEnglish;
    }

    public String getAreaNumber() {
        return AreaNumber;
    }

    public void setAreaNumber(String areaNumber) {
        AreaNumber = areaNumber;
    }
}
