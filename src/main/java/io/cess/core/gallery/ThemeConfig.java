/*
 * Holds the picker bar's background and text colours, read by PhotoSelectFragment for its bar and
 * badges; DEFAULT fixes both.
 */
package io.cess.core.gallery;

/** Colours of the photo picker. */
public class ThemeConfig {

    public static final ThemeConfig DEFAULT = new ThemeConfig(0xFF3F51B5, 0xFFFFFFFF);

    final int barColor;
    final int barTextColor;

    private ThemeConfig(int barColor, int barTextColor) {
        this.barColor = barColor;
        this.barTextColor = barTextColor;
    }
}
