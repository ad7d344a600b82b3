/*
 * Holds integer IDs of animation resources, one per name; each packs 0x7f as the package byte,
 * 0x04 as the type byte and an entry index in the low 16 bits, and the 17 entries fill indexes
 * 0x0000 through 0x0010 without gaps.
 */
package com.mirito.yzrb;

public final class R$anim {
    public static final int dialog_hide=0x7f040000;
    public static final int dialog_show=0x7f040001;
    public static final int edit_button_group_hide=0x7f040002;
    public static final int edit_button_group_show=0x7f040003;
    public static final int fade_in=0x7f040004;
    public static final int fade_out=0x7f040005;
    public static final int picture_show_animation=0x7f040006;
    public static final int push_left_in=0x7f040007;
    public static final int push_left_out=0x7f040008;
    public static final int push_right_in=0x7f040009;
    /**
     * Entry index 0x000a is 10, so this is the eleventh animation.
     */
    public static final int push_right_out=0x7f04000a;
    public static final int push_up_in=0x7f04000b;
    public static final int push_up_out=0x7f04000c;
    public static final int slide_in_from_bottom=0x7f04000d;
    public static final int slide_in_from_top=0x7f04000e;
    public static final int slide_out_to_bottom=0x7f04000f;
    public static final int slide_out_to_top=0x7f040010;
}
