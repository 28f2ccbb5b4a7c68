// Stand-in for zhy flowlayout (com.zhy.view.flowlayout): the adapter that makes the tag views.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> preChecked = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        // In this stub a null argument gives an empty adapter. The library does not replace null.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        this(datas == null ? null : new ArrayList<>(Arrays.asList(datas)));
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks these positions as selected; the layout showing this adapter rebuilds its tags. */
    public void setSelectedList(int... poses) {
        preChecked.clear();
        for (int pos : poses) {
            preChecked.add(pos);
        }
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    Set<Integer> getPreCheckedList() {
        return preChecked;
    }

    void setOnDataChangedListener(Runnable listener) {
        onDataChanged = listener;
    }
}
