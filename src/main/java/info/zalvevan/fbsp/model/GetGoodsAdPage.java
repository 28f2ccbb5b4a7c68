/*
 * Stores an advert template's id, its image URL and the QR code box as four doubles, each kept
 * exactly as received.
 */
package info.zalvevan.fbsp.model;

/**
 * An advert template: its image and where the QR code is drawn on it.
 */
public class GetGoodsAdPage {
    private int id;
    private String imageUrl;
    /**
     * No unit, origin or range is fixed or checked here. Whatever draws the code must read all
     * four values the same way, and an unset value reads 0.0.
     */
    private double locationX;
    private double locationY;
    private double locationW;
    private double locationH;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getLocationX() {
        return locationX;
    }

    public void setLocationX(double locationX) {
        this.locationX = locationX;
    }

    public double getLocationY() {
        return locationY;
    }

    public void setLocationY(double locationY) {
        this.locationY = locationY;
    }

    public double getLocationW() {
        return locationW;
    }

    public void setLocationW(double locationW) {
        this.locationW = locationW;
    }

    public double getLocationH() {
        return locationH;
    }

    public void setLocationH(double locationH) {
        this.locationH = locationH;
    }
}
