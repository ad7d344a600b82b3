/*
 * Holds integer IDs of custom view attributes under type byte 0x01, with 34 entries covering
 * indexes 0x0000 to 0x0021 in an order unrelated to how they are declared. Each field is a static
 * final int constant, so Java inlines its value into any class that reads it, and a changed value
 * takes effect there only after that class is recompiled.
 */
package com.mirito.yzrb;

public final class R$attr {
    /**
     * Index 0x10 is 16; the lowest index, 0, sits further down under ptrRefreshableViewBackground.
     */
    public static final int ptrAdapterViewBackground=0x7f010010;
    public static final int ptrAnimationStyle=0x7f01000c;
    public static final int allowSingleTap=0x7f010018;
    public static final int animateOnClick=0x7f010019;
    public static final int animationDuration=0x7f01001d;
    public static final int handle=0x7f010013;
    public static final int handlePosition=0x7f01001a;
    public static final int handlePositionOffset=0x7f01001b;
    public static final int openedHandle=0x7f010020;
    public static final int content=0x7f010014;
    public static final int closedHandle=0x7f010021;
    public static final int fillContent=0x7f01001c;
    public static final int linearFlying=0x7f01001e;
    public static final int bottomOffset=0x7f010016;
    public static final int topOffset=0x7f010017;
    public static final int ptrListViewExtrasEnabled=0x7f01000e;
    public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
    public static final int ptrShowIndicator=0x7f010005;
    public static final int ptrDrawable=0x7f010006;
    public static final int ptrDrawableStart=0x7f010007;
    public static final int ptrHeaderTextAppearance=0x7f01000a;
    public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    public static final int ptrOverScroll=0x7f010009;
    public static final int ptrDrawableEnd=0x7f010008;
    public static final int ptrRefreshableViewBackground=0x7f010000;
    public static final int position=0x7f010015;
    public static final int ptrHeaderSubTextColor=0x7f010003;
    public static final int ptrHeaderTextColor=0x7f010002;
    public static final int ptrDrawableTop=0x7f010011;
    public static final int weight=0x7f01001f;
    public static final int ptrDrawableBottom=0x7f010012;
    public static final int ptrHeaderBackground=0x7f010001;
    /**
     * This is index 4, so the last declared field is not the highest ID; the highest, 0x21, is
     * closedHandle.
     */
    public static final int ptrMode=0x7f010004;
}
