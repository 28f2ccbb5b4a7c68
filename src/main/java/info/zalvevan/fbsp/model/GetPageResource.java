/*
 * Holds a page resource's HTML body and the title used when sharing it; both strings are stored as
 * given and are null until set.
 */
package info.zalvevan.fbsp.model;

/**
 * A page resource: its HTML content and share title.
 */
public class GetPageResource {
    private String shareTitle;
    private String content;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
