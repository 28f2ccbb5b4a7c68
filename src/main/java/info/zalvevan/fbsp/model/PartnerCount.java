/*
 * Holds three counters for the partner pages as plain ints.
 */
package info.zalvevan.fbsp.model;

/**
 * Counts of the user's partners, customers and recommended partners.
 */
public class PartnerCount {
    /**
     * Each counter defaults to 0, so an unset count reads the same as a real zero.
     */
    private int partnerCount;
    private int recommendCount;
    /**
     * Separate from recommendCount; nothing here sums one from the others or derives one from
     * another.
     */
    private int partnerRecommendCount;

    public int getPartnerCount() {
        return partnerCount;
    }

    public void setPartnerCount(int partnerCount) {
        this.partnerCount = partnerCount;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public int getPartnerRecommendCount() {
        return partnerRecommendCount;
    }

    public void setPartnerRecommendCount(int partnerRecommendCount) {
        this.partnerRecommendCount = partnerRecommendCount;
    }
}
