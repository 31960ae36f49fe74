/*
 * Turns media button key presses into action intents started on MusicPlayerService. onReceive
 * unpacks the KeyEvent from a media button broadcast. processKey, which is public and static so it
 * can also be called directly, maps the key code to one of five action strings.
 */
package com.ak41.mp3playerx.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event != null) processKey(context, event);
        }
    }

    public static void processKey(Context context, KeyEvent event) {
        // Only the key-down half of a press is acted on, so one press sends one command.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return;
        String action;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                action = "com.xturn.mp3equalizer.ACTION.NEXT";
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                action = "com.xturn.mp3equalizer.ACTION.PRIVE";
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                action = "com.xturn.mp3equalizer.ACTION.PLAY";
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                action = "com.xturn.mp3equalizer.ACTION.PAUSE";
                break;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            // The headset hook button shares the play/pause toggle.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                action = "com.xturn.mp3equalizer.ACTION.PLAYPAUSE";
                break;
            default:
                // Any other key sends nothing.
                return;
        }
        context.startService(new Intent(action).setClass(context, MusicPlayerService.class));
    }
}
