/*
 * On the system's becoming-noisy broadcast, sent when audio output is about to move back to the
 * device speaker, posts DisconnectBluetooth(true) on EventBus; other actions are ignored.
 */
package com.ak41.mp3playerx.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.ak41.mp3playerx.bus.DisconnectBluetooth;

import org.greenrobot.eventbus.EventBus;

public class BecomingNoisyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            EventBus.getDefault().post(new DisconnectBluetooth(true));
        }
    }
}
