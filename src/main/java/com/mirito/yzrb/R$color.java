/*
 * Holds integer IDs of color resources under package 0x7f and type byte 0x0a; the 23 indexes run
 * from 0x00 to 0x16 with none repeated or missing.
 */
package com.mirito.yzrb;

public final class R$color {
    /**
     * 0x7f0a0001 splits as package 0x7f, type 0x0a, entry 1; entry 0 is text_shadow_color below.
     */
    public static final int text_red=0x7f0a0001;
    public static final int color_title=0x7f0a0004;
    public static final int color_subtitle=0x7f0a0005;
    public static final int black=0x7f0a0007;
    public static final int blue=0x7f0a0008;
    /**
     * Entry 0x15 is 21, well after the neighboring declarations, so ID order follows no grouping
     * seen here.
     */
    public static final int citizen_title=0x7f0a0015;
    public static final int citizen_pressed=0x7f0a0016;
    public static final int default_image_loading_background=0x7f0a000c;
    public static final int text_shadow_color=0x7f0a0000;
    public static final int color_weibo_nickname=0x7f0a0002;
    public static final int color_weather_title=0x7f0a0003;
    public static final int white=0x7f0a0006;
    public static final int gray=0x7f0a0009;
    public static final int orange=0x7f0a000a;
    public static final int xinzhi_title=0x7f0a000b;
    public static final int background_gray=0x7f0a000d;
    public static final int background_grey=0x7f0a000e;
    public static final int background_bar=0x7f0a000f;
    public static final int event_text_blue=0x7f0a0010;
    public static final int event_text_green=0x7f0a0011;
    public static final int event_text_gray=0x7f0a0012;
    public static final int text_green=0x7f0a0013;
    public static final int citizen_background=0x7f0a0014;
}
