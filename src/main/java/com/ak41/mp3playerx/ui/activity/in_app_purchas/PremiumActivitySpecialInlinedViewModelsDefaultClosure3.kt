/*
 * Supplies CreationExtras for view model creation. It uses the result of extrasProducer when one
 * is given and falls back to the activity's default creation extras when extrasProducer is null.
 */
package com.ak41.mp3playerx.ui.activity.in_app_purchas

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PremiumActivitySpecialInlinedViewModelsDefaultClosure3 (private val extrasProducer: (() -> CreationExtras)?,
                             private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
