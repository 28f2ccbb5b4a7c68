package info.zalvevan.fbsp.utils;

/**
 * Receives the install referral that {@link Util#getRecommendId(Function)} looks up.
 */
public interface Function {
    void recommendId(String recommendId, String channelCode, String dataJson);
}
