/*
 * Forwards every broadcast that carries an action to EventBus as a Control event holding that
 * action string; intents without an action are dropped.
 */
package com.ak41.mp3playerx.reiceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ak41.mp3playerx.bus.Control;

import org.greenrobot.eventbus.EventBus;

public class BroadcastControl extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            EventBus.getDefault().post(new Control(intent.getAction()));
        }
    }
}
