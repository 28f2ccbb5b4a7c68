// Stand-in for zhy flowlayout (com.zhy.view.flowlayout): wrapping tags that can be tapped and selected.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import info.zalvevan.fbsp.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows one tag per adapter item in wrapping rows. Once a click or select listener is set, a tap
 * toggles the tag's checked state (state_checked for its background; max_select: -1 any number,
 * 1 one at a time, 0 none) and then reports the click.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelect = -1;
    /**
     * This stub does not keep the selected positions in the view's saved instance state. The
     * library's TagFlowLayout saves them and restores them when the view is recreated.
     */
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::changeAdapter);
        selected.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
        updateClickable();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
        updateClickable();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        selected.clear();
        TagAdapter<Object> a = (TagAdapter<Object>) adapter;
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            TagView container = new TagView(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            // In this stub, a tag view without layout params gets plain wrap-content params with
            // no margins. The library instead gives such a tag a 5dp margin on each side.
            container.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            tag.setDuplicateParentStateEnabled(true);
            container.addView(tag, new FrameLayout.LayoutParams(lp != null && lp.width >= 0 ? lp.width : LayoutParams.MATCH_PARENT,
                    lp != null && lp.height >= 0 ? lp.height : LayoutParams.MATCH_PARENT));
            if (a.getPreCheckedList().contains(i)) {
                container.setChecked(true);
                selected.add(i);
            }
            final int position = i;
            container.setOnClickListener(v -> onTagClicked(container, position));
            addView(container);
        }
        updateClickable();
    }

    private void updateClickable() {
        boolean clickable = onTagClickListener != null || onSelectListener != null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    private void onTagClicked(TagView tag, int position) {
        if (onTagClickListener == null && onSelectListener == null) {
            return;
        }
        boolean changed = false;
        if (tag.isChecked()) {
            tag.setChecked(false);
            selected.remove(position);
            changed = true;
        } else if (maxSelect == 1) {
            for (Integer old : selected) {
                ((TagView) getChildAt(old)).setChecked(false);
            }
            selected.clear();
            tag.setChecked(true);
            selected.add(position);
            changed = true;
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            tag.setChecked(true);
            selected.add(position);
            changed = true;
        }
        if (changed && onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag.getChildAt(0), position, this);
        }
    }

    /** The container of one tag: checkable, and its tag view shares its state. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }
    }
}
