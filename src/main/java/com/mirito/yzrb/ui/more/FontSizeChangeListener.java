/*
 * Maps the checked radio button in the font dialog to a FontSize and saves its ordinal under
 * font_size at once.
 */
package com.mirito.yzrb.ui.more;

import android.widget.RadioGroup;

import com.hualong.framework.util.PreferenceUtil;
import com.mirito.yzrb.R;

class FontSizeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final FontSizeDialog dialog;

    FontSizeChangeListener(FontSizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches none of the cases leaves fontSize unchanged, and that unchanged value
        // is saved again.
        switch (checkedId) {
            case R.id.btn_small_font:
                dialog.fontSize = FontSize.SMALL;
                break;
            case R.id.btn_middle_font:
                dialog.fontSize = FontSize.MIDDLE;
                break;
            case R.id.btn_large_font:
                dialog.fontSize = FontSize.LARGE;
                break;
        }
        PreferenceUtil.putInt(dialog.getContext(), "font_size", dialog.fontSize.ordinal());
    }
}
