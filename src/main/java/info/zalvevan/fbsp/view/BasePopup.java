/*
 * Contract for a popup that supplies two views: getAnimaView and getPopupView.
 */
package info.zalvevan.fbsp.view;

import android.view.View;

public interface BasePopup {

    View getAnimaView();

    View getPopupView();
}
