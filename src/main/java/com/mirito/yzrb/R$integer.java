/*
 * Names five integer identifiers, 2131427328 to 2131427332, as compile-time constants that every
 * referencing class copies in when compiled.
 */
package com.mirito.yzrb;

public final class R$integer {
    public static final int limit_livenews_nopic = 2131427330;
    public static final int limit_livenews_withpic = 2131427331;
    public static final int limit_news_nopic = 2131427328;
    public static final int limit_news_withpic = 2131427329;
    public static final int selector_anim_time = 2131427332;

    public R$integer() {
    }
}
