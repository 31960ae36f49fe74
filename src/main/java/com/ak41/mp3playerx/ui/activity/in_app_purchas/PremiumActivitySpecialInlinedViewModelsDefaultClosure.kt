/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for use as a
 * factory-producer function when creating view models.
 */
package com.ak41.mp3playerx.ui.activity.in_app_purchas

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PremiumActivitySpecialInlinedViewModelsDefaultClosure (private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
