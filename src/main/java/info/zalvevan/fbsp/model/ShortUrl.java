package info.zalvevan.fbsp.model;

/**
 * A short URL made from a long one.
 */
public class ShortUrl {
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
