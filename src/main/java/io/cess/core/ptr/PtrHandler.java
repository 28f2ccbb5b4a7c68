/*
 * Static checks that decide whether a pull-to-refresh container may start a refresh or a
 * load-more, based on its content view's scroll position. Refresh is allowed when the content
 * cannot scroll further up. Load-more is allowed when the content is at its bottom. There is
 * separate logic for RecyclerView layout managers, AbsListView, ScrollView and NestedScrollView,
 * and any other view type is treated as being at the bottom.
 */
package io.cess.core.ptr;

import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

class PtrHandler {
    /**
     * check child can scroll up
     *
     * @param view Child view
     * @return {@literal true} if child can scroll up
     */
    private static boolean canChildScrollUp(View view) {
        // Below API 14, lists count as scrolled when the first visible item is past position 0 or
        // its top sits above the top padding; other views check scrollY.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // A negative direction asks whether the view can still scroll toward its top.
            return view.canScrollVertically(-1);
        }
    }

    public static boolean checkCanDoRefresh(View view) {
        return !canChildScrollUp(view);
    }

    public static boolean checkCanDoLoadMore(View view) {
        return isChildScrollToBottom(view);
    }

    private static boolean isChildScrollToBottom(View childView) {
        if (childView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) childView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // No adapter, or an adapter with zero items, counts as the bottom, so load-more may
            // start.
            if (null == recyclerView.getAdapter()) {
                return true;
            }
            int lastPos = -1;
            int count = recyclerView.getAdapter().getItemCount();
            if (count == 0) {
                // No items, it is at bottom
                return true;
            }

            if (layoutManager instanceof LinearLayoutManager && count > 0) {
                lastPos = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                // Example: with 20 items, a last fully visible position of 19 means the final item
                // is entirely on screen.
                if (lastPos == count - 1) {
                    return true;
                } else if (lastPos == -1 && layoutManager.getChildCount() > 0) {
                    // No item is completely visible, so try the last visible one.
                    lastPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // When no item is fully visible, the last laid-out child's bottom is compared
                    // with the height plus scrollY; a bottom of 900 against 800 plus 100 gives 0,
                    // which counts as the bottom.
                    if (lastPos == -1 || lastPos == count - 1) {
                        View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                        if (lastChild == null) {
                            // for child not laid out yet
                            return true;
                        } else {
                            if ((lastChild != null) && (lastChild.getBottom() - (recyclerView.getHeight() + recyclerView.getScrollY())) <= 0) {
                                return true;
                            }
                        }
                    }
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Passing null lets the layout manager allocate the result array, with one entry
                // per span.
                int[] pos = ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(null);
                // Takes the furthest fully visible position of all spans. Example: count 50
                // and pos {48, 49} gives 49, so it is at bottom.
                for (int p : pos) {
                    lastPos = Math.max(lastPos, p);
                }
                if (lastPos == count - 1) {
                    return true;
                }
            }
            // Any case not matched above, including other layout manager types, reports not at the
            // bottom.
            return false;
        } else if (childView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) childView;
            if (null == absListView.getAdapter()) {
                return true;
            }
            int count = absListView.getAdapter().getCount();
            int firstVisiblePosition = absListView.getFirstVisiblePosition();
            int lastPos = absListView.getLastVisiblePosition();

            // A list whose first child starts at or below the top padding is showing its top, and
            // this is reported as not at the bottom even when every item fits on screen.
            if (absListView.getChildCount() == 0) {
                // Empty view, it is at bottom
                return true;
            } else if (firstVisiblePosition == 0 && absListView.getChildAt(0).getTop() >= absListView.getPaddingTop()) {
                // It is top
                return false;
            }

            // The last child's bottom is measured only when the last visible position is the final
            // adapter position; lastPos > 0 means a one-item list never gets here.
            if (lastPos > 0 && count > 0 && lastPos == count - 1) {
                // It is bottom
                View lastChild = absListView.getChildAt(absListView.getChildCount() - 1);
                return (lastChild == null) || ((lastChild != null) && (lastChild.getBottom() - (absListView.getHeight() + absListView.getScrollY()) <= 0));
            } else {
                return false;
            }
        } else if (childView instanceof ScrollView) {
            //scroll view
            ScrollView sv = (ScrollView) childView;
            // getChildAt returns null for an index outside the children, so a ScrollView with no
            // child counts as being at the bottom.
            View lastChild = sv.getChildAt(sv.getChildCount() - 1);
            if (lastChild == null) {
                // for child not laid out yet
                return true;
            } else {
                return (lastChild != null) && (lastChild.getBottom() - (sv.getHeight() + sv.getScrollY()) <= 0);
            }
        } else if (childView instanceof NestedScrollView) {
            NestedScrollView nsv = (NestedScrollView) childView;
            // Uses the same bottom test as ScrollView: the last child's bottom must not extend
            // past the visible height plus the scroll offset.
            View lastChild = nsv.getChildAt(nsv.getChildCount() - 1);
            if (lastChild == null) {
                // for child not laid out yet
                return true;
            } else {
                return (lastChild != null) && (lastChild.getBottom() - (nsv.getHeight() + nsv.getScrollY()) <= 0);
            }
        }
        // Content types not recognised above always allow load-more.
        return true;
    }
}
