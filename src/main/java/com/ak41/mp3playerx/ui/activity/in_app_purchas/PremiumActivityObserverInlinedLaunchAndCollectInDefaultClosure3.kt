/*
 * Collects a Boolean flow; on each true value it posts a sticky ResetActivity event, sets the view
 * model's notifyProState to false and then calls pressBack on the activity. False values do
 * nothing.
 */
package com.ak41.mp3playerx.ui.activity.in_app_purchas

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ak41.mp3playerx.bus.ResetActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.greenrobot.eventbus.EventBus

class PremiumActivityObserverInlinedLaunchAndCollectInDefaultClosure3(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Boolean>,
    private val activity: PremiumActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection runs only while the owner is at least minActiveState. It is cancelled when
        // the state drops below that and starts again from scratch each time the owner re-enters
        // it.
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect { statePro ->
                if (statePro) {
                    EventBus.getDefault().postSticky(ResetActivity(true, "MainActivity"))
                    activity.iapViewModel.notifyProState.value = false
                    activity.pressBack()
                }
            }
        }
    }
}
