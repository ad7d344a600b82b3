/*
 * Three reading sizes. Their ordinals, 0 to 2, are what the font_size preference stores.
 */
package com.mirito.yzrb.ui.more;

public enum FontSize {
    SMALL, MIDDLE, LARGE;
}
