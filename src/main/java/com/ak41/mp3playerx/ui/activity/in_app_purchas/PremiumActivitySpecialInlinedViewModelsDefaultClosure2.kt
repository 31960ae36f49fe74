/*
 * Returns the activity's ViewModelStore each time it is invoked, so view models are stored in and
 * scoped to that activity.
 */
package com.ak41.mp3playerx.ui.activity.in_app_purchas

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PremiumActivitySpecialInlinedViewModelsDefaultClosure2 (private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
