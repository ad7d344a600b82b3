/*
 * Maps between a radio group's tab positions and its children. Only RadioButton children are
 * counted, so dividers and other views do not shift positions.
 */
package com.mirito.yzrb.util;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 标签栏: a tab group's radio buttons, counted in their order (the order of Newspaper or
 * NewsCategory), by position, and the position of a checked id.
 */
public class TabUtils {

	/** The radio button at the position, or null when there is none. */
	public static RadioButton getButtonAt(RadioGroup group, int position) {
		int index = 0;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Children that are not buttons are skipped without advancing index. With the children
			// button, divider, button, position 1 is the third child, and getPosition on that
			// child's id returns 1.
			if (child instanceof RadioButton) {
				if (index == position) {
					return (RadioButton) child;
				}
				index++;
			}
		}
		// Reached for a negative position or one past the last button.
		return null;
	}

	/** The position of the radio button with the id, or -1. */
	public static int getPosition(RadioGroup group, int checkedId) {
		int index = 0;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof RadioButton) {
				if (child.getId() == checkedId) {
					return index;
				}
				index++;
			}
		}
		return -1;
	}
}
