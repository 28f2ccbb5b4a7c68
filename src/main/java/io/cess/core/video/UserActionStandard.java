/*
 * Adds three click-event codes to the codes inherited from UserAction.
 */
package io.cess.core.video;

public interface UserActionStandard extends UserAction {
	int ON_CLICK_START_THUMB = 101;
	int ON_CLICK_BLANK = 102;
	int ON_CLICK_START_WIFIDIALOG = 103;
}
