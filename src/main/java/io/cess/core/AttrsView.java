/*
 * Contract for views that expose their Attrs object through getAttrs.
 */
package io.cess.core;

public interface AttrsView {
    Attrs getAttrs();
}
