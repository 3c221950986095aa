// Stand-in for the ColorPicker library: a dialog with red, green and blue bars and a preview that
// hands the chosen colour to its listener on OK.
package com.github.gzuliyujiang.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPicker {
    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    private final Activity activity;
    private int color = Color.BLACK;
    private OnColorPickedListener listener;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    /** The colour the bars start at. */
    public void setInitColor(int initColor) {
        color = initColor;
    }

    public void setOnColorPickListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        View preview = new View(activity);
        preview.setBackgroundColor(color);
        box.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        for (int shift : new int[]{16, 8, 0}) {
            SeekBar bar = new SeekBar(activity);
            bar.setMax(255);
            bar.setProgress((color >> shift) & 0xFF);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar b, int value, boolean user) {
                    color = (color & ~(0xFF << shift)) | (value << shift);
                    preview.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar b) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar b) {
                }
            });
            box.addView(bar);
        }
        new AlertDialog.Builder(activity).setView(box).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onColorPicked(color)).show();
    }
}
