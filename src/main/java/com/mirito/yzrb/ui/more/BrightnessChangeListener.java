/*
 * Applies the brightness seek bar to the font dialog's window while the user drags it.
 */
package com.mirito.yzrb.ui.more;

import android.widget.SeekBar;

class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {

    final FontSizeDialog dialog;

    BrightnessChangeListener(FontSizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps 0–255 onto 0.0–1.0 with a floor of 0.2. For example, progress 25 gives about 0.098,
        // raised to 0.2, and 128 gives about 0.5.
        float brightness = progress / 255.0F;
        if (brightness < 0.2) {
            brightness = 0.2f;
        }
        // Writes into the dialog's shared windowParams, which holds a value only after
        // FontSizeDialog.onCreate has run.
        dialog.windowParams.screenBrightness = brightness;
        dialog.getWindow().setAttributes(dialog.windowParams);
    }
}
