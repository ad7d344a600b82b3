package com.mirito.yzrb.model;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager that lets any ViewPager nested inside it take drags first, falling back to the
 * normal scrollability check for other children.
 */
public class SuperViewPager extends ViewPager {

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperViewPager(Context context) {
        super(context);
    }

    // 内嵌的 ViewPager 优先处理滑动
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Reporting that the child can scroll makes this pager leave the drag to the nested pager
        // instead of intercepting it.
        if (v != this && v instanceof ViewPager) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
