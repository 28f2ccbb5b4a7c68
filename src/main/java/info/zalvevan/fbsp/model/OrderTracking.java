/*
 * Groups a logistics company, a tracking number and an order number with the list of TracesVosBean
 * entries that describe the shipment's steps. Every member is a plain field with a getter and
 * setter, and the trace list is stored and returned by reference.
 */
package info.zalvevan.fbsp.model;

import java.util.List;

public class OrderTracking {
    private String logisticsComp;
    private String logistocsNo;
    private String orderNo;
    private List<TracesVosBean> tracesVos;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLogisticsComp() {
        return logisticsComp;
    }

    public void setLogisticsComp(String logisticsComp) {
        this.logisticsComp = logisticsComp;
    }

    public String getLogistocsNo() {
        return logistocsNo;
    }

    public void setLogistocsNo(String logistocsNo) {
        this.logistocsNo = logistocsNo;
    }

    public List<TracesVosBean> getTracesVos() {
        return tracesVos;
    }

    public void setTracesVos(List<TracesVosBean> tracesVos) {
        this.tracesVos = tracesVos;
    }
}
