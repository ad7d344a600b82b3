/*
 * Dialog for reading size and screen brightness. onCreate checks the radio button for the saved
 * size before attaching the change listener, so that first check does not save again. It then
 * captures the window's attributes, which BrightnessChangeListener edits and reapplies. The
 * brightness bar runs from 0 to 255.
 */
package com.mirito.yzrb.ui.more;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.hualong.framework.util.PreferenceUtil;
import com.mirito.yzrb.R;

public class FontSizeDialog extends Dialog {

    WindowManager.LayoutParams windowParams = null;
    private final int maxBrightness = 255;
    private SeekBar brightnessBar = null;
    FontSize fontSize = FontSize.MIDDLE;
    private RadioGroup fontSizeGroup;

    SeekBar.OnSeekBarChangeListener brightnessListener = new BrightnessChangeListener(this);

    private void selectCurrentFontSize() {
        // The saved value must be a valid ordinal, 0 to 2, for values() to index. When nothing is
        // saved, MIDDLE is used.
        int savedSize = PreferenceUtil.getInt(getContext(), "font_size", FontSize.MIDDLE.ordinal());
        fontSize = FontSize.values()[savedSize];
        int checkId = 0;
        switch (fontSize) {
            case SMALL:
                checkId = R.id.btn_small_font;
                break;
            case MIDDLE:
                checkId = R.id.btn_middle_font;
                break;
            case LARGE:
                checkId = R.id.btn_large_font;
                break;
        }
        fontSizeGroup.check(checkId);
    }

    RadioGroup.OnCheckedChangeListener fontSizeListener = new FontSizeChangeListener(this);

    public FontSizeDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_font_size);

        fontSizeGroup = (RadioGroup) findViewById(R.id.font_size_group);
        selectCurrentFontSize();
        // Attached only after the initial check, so selecting the saved size does not fire the
        // listener.
        fontSizeGroup.setOnCheckedChangeListener(fontSizeListener);

        // Kept in a field so the brightness listener changes the same object that it reapplies to
        // the window.
        windowParams = getWindow().getAttributes();
        setupBrightnessBar();
    }

    private void setupBrightnessBar() {
        brightnessBar = (SeekBar) findViewById(R.id.brightness_bar);
        brightnessBar.setMax(maxBrightness);
        brightnessBar.setOnSeekBarChangeListener(brightnessListener);
    }
}
