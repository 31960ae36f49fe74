/*
 * Serves two roles over one untyped target. As a critical section it runs cleanUp on an EventStore
 * and returns that result. As a float touch listener it forwards each event to FloatingWindow.
 */
package com.ak41.mp3playerx.floater;

import android.view.MotionEvent;

import com.ak41.mp3playerx.listener.OnFloatTouchListener;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class FloatingWindowLambda3 implements OnFloatTouchListener ,SynchronizationGuard.CriticalSection {

    public final Object target;


    public FloatingWindowLambda3(Object target) {

        this.target = target;
    }

    @Override
    public Object execute() {
        // Only valid when target is an EventStore; otherwise the cast throws.
        return ((EventStore) target).cleanUp();
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Requires a FloatingWindow target, or the cast throws.
        FloatingWindow.$r8$lambda$AM6_ZSx9STC6a1hEyPm5vES5Kxs((FloatingWindow) target, event);

    }
}
