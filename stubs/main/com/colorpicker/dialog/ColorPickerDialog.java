package com.colorpicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bellavex.eosmanager.R;

/**
 * Stand-in for the colour picker dialog library (com.colorpicker.dialog), which no registry serves:
 * a plain dialog with a preview and one slider (0-255) per channel. Its OK button carries the id
 * okColorButton and does not close the dialog; the caller reads the channels and dismisses it.
 */
public class ColorPickerDialog extends Dialog {

    private int red, green, blue;

    public ColorPickerDialog(Context context, int red, int green, int blue) {
        super(context);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        final View preview = new View(getContext());
        preview.setBackgroundColor(Color.rgb(red, green, blue));
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));

        final int[] channels = {red, green, blue};
        for (int i = 0; i < 3; i++) {
            final int channel = i;
            SeekBar bar = new SeekBar(getContext());
            bar.setMax(255);
            bar.setProgress(channels[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (channel == 0) red = progress;
                    if (channel == 1) green = progress;
                    if (channel == 2) blue = progress;
                    preview.setBackgroundColor(Color.rgb(red, green, blue));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }

        Button ok = new Button(getContext());
        ok.setId(R.id.okColorButton);
        ok.setText(android.R.string.ok);
        layout.addView(ok);

        setContentView(layout);
    }
}
