// Stand-in for youth Banner (com.youth.banner): a looping image pager with autoplay and an indicator.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the tapped image in the list given to setImages */
    void OnBannerClick(int position);
}
