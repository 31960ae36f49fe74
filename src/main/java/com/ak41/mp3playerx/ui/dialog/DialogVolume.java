/*
 * Shows a popup at the bottom centre of the screen with a seek bar tied to the music stream
 * volume, reading the current and maximum level from AudioManager when it opens. Moving the bar
 * writes each new position straight back to the stream and updates the label. Tapping the label
 * goes to a click handler built around this object. The stored context supplies the system service
 * and the dialog, and starts the browser activity.
 */
package com.ak41.mp3playerx.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ak41.mp3playerx.R;

public class DialogVolume {
    private Context context;
    private DialogVolumeListener listener;

    public DialogVolume(Context mContext, DialogVolumeListener listener) {
        this.listener = listener;
        context = mContext;
    }

    public void showDialogVolume() {
        // The current and maximum values are read once per call, so the bar's range matches the
        // stream's maximum at the moment the dialog opens.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        final int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_volume);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams wLayoutParams = window.getAttributes();
        wLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Clearing the blur flag leaves the content behind the popup unblurred.
        wLayoutParams.flags = wLayoutParams.flags & ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wLayoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_value = dialog.findViewById(R.id.tv_value);
        TextView tvMin = dialog.findViewById(R.id.tv_min);
        TextView tvMax = dialog.findViewById(R.id.tv_max);
        SeekBar seekBar = dialog.findViewById(R.id.seekBar_small);
        seekBar.setMax(maxVolume);
        // Progress is set before the change listener is attached, so opening the dialog does not
        // write the volume back.
        seekBar.setProgress(currentVolume);
        tvMin.setText("0 db");
        tvMax.setText(maxVolume + " db");
        tv_value.setText(currentVolume + " db");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_value.setText(progress + " db");
                // Every progress change sets the stream to the bar's position, whether it comes
                // from a drag or from code. With max 15 and the thumb at 7, the label shows 7 db
                // and the stream index becomes 7.
                am.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), AudioManager.FLAG_VIBRATE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }


            public void openWebLink() {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://musicportal.example/"));
                try {
                    context.startActivity(browserIntent);
                } catch (ActivityNotFoundException ignore) {

                }
            }
        });

        // The handler receives this instance, which gives it access to getContext and openWebLink.
        tv_value.setOnClickListener(new DialogVolumeOpenWebLinkClick(this));
        tv_value.setClickable(true);
        tv_value.setFocusable(true);
        dialog.show();
    }

    public Context getContext() {
        return context;
    }

    /**
     * If no activity can handle the view intent, the exception is swallowed and nothing happens.
     */
    public void openWebLink() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://musicportal.example/"));
        try {
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException ignore) {

        }
    }

}
