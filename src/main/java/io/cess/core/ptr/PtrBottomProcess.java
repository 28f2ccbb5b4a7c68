/*
 * PtrProcess subclass that only forwards its view, content indicator and listener to the parent
 * constructor.
 */
package io.cess.core.ptr;

import io.cess.core.ptr.indicator.ContentIndicator;

public class PtrBottomProcess extends PtrProcess {

	public PtrBottomProcess(PtrView ptrView, ContentIndicator indicator, OnListener listener) {
		super(ptrView, indicator, listener);
	}
}
