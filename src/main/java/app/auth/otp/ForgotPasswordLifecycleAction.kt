package app.auth.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import actions.EffectCollector

import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity

import kotlinx.coroutines.CoroutineScope

// Runs the activity's effect collector each time the activity is at least STARTED.
class ForgotPasswordLifecycleAction(val activity: ForgotPasswordNewActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle starts a fresh collector on each STARTED, cancels it on STOP, and
        // suspends until the lifecycle is destroyed.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, EffectCollector(activity, 21))
    }
}
