package info.zalvevan.fbsp.model;

import java.util.List;

/**
 * Paging envelope of a list reply: one page of rows and the total number of rows.
 */
public class Page<T> {
    private List<T> list;
    /** number of rows over all pages */
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
