/*
 * Callback that passes an integer exposure value to its implementer.
 */
package info.zalvevan.fbsp.live.listener;

public interface IExposureListener {
    /**
     * 处理曝光
     * @param exposureNum
     */
    void change(int exposureNum);

}
