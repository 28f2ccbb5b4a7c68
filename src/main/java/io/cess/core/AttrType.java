/*
 * Lists the kinds of value an attribute can hold, from strings to dimensions.
 */
package io.cess.core;

public enum AttrType {

    String,
    Drawable,
    Color,
    Int,
    Boolean,
    Float,
    Dimension,
    Fraction
}
