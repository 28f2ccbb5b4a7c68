/*
 * Subclass adding nothing to ViewPagerProcess; its constructor passes the pager, indicator and
 * listener straight to the superclass.
 */
package io.cess.core.viewpager;

import io.cess.core.ViewPager;
import io.cess.core.viewpager.indicator.ViewPagerContentIndicator;

public class ViewPagerRightProcess extends ViewPagerProcess {
    public ViewPagerRightProcess(ViewPager viewPager, ViewPagerContentIndicator viewPagerContentIndicator, OnListener onListener) {
        super(viewPager, viewPagerContentIndicator, onListener);
    }
}
