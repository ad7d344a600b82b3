/*
 * Holds integer IDs of dimension resources under type byte 0x05; the 30 fields use indexes 0x00
 * through 0x1d, each once. The values are only lookup handles, so the sizes and units they resolve
 * to are not set in this class.
 */
package com.mirito.yzrb;

public final class R$dimen {
    public static final int indicator_right_padding=0x7f050000;
    public static final int indicator_corner_radius=0x7f050001;
    public static final int indicator_internal_padding=0x7f050002;
    public static final int header_footer_top_bottom_padding=0x7f050004;
    public static final int menu_header_padding_top=0x7f050006;
    public static final int header_footer_left_right_padding=0x7f050003;
    public static final int menu_item_padding=0x7f050005;
    public static final int menu_header_line=0x7f050007;
    public static final int menu_icon_side=0x7f050008;

    /**
     * Index 9 begins this group; indexes 0x0a and 0x0b are not here but in the next group below.
     */
    public static final int banner_height=0x7f050009;
    public static final int banner_textsize=0x7f05000c;
    public static final int banner_content_top_offset=0x7f05000d;
    public static final int title_text_size=0x7f05000e;
    public static final int title_text_size_small=0x7f05000f;

    /**
     * Indexes 0x0a and 0x0b fall between banner_height at 9 and banner_textsize at 0x0c.
     */
    public static final int activity_horizontal_margin=0x7f05000a;
    public static final int activity_vertical_margin=0x7f05000b;
    public static final int newslist_title_textsize=0x7f050010;
    public static final int newslist_subtitle_textsize=0x7f050011;
    public static final int icon_width=0x7f050012;
    public static final int icon_height=0x7f050013;
    public static final int photo_width=0x7f050014;
    public static final int photo_height=0x7f050015;
    public static final int product_icon_width=0x7f050016;
    public static final int product_icon_height=0x7f050017;
    public static final int tab_margin=0x7f050018;
    public static final int topnews_height=0x7f050019;
    public static final int event_img_height=0x7f05001a;
    public static final int list_height=0x7f05001b;
    public static final int weather_icon_width=0x7f05001c;
    /**
     * 0x1d is 29, the highest index, giving 30 entries counted from 0.
     */
    public static final int weather_icon_height=0x7f05001d;
}
