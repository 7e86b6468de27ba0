/*
 * Turns each UiEvent that the form's view model emits into navigation, logging or an error display
 * on InsurerFormActivity. FormSuspendLambda kind 2 collects uiEvents with kind 0, and its default
 * branch uses kind 1, so emit runs once per event on the collecting coroutine.
 */
package insurance.ui

import android.util.Log
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import kotlinx.coroutines.flow.FlowCollector
import app.util2.AppUtils
import app.form.InsurerFormError
import app.form.FormStep
import app.form.InsuranceLoaded
import app.form.NavigateToPolicyEvent
import app.form.UiEvent

/**
 * Collectors of the form's UI events, selected by [kind].
 * - kind 0: reacts only to [NavigateToPolicyEvent]
 * - kind 1: logs every event, navigates to the policy step and reports errors
 */
class FormUiEventCollector(private val activity: InsurerFormActivity, private val kind: Int) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (kind) {
            // Kind 0 ignores every event other than NavigateToPolicyEvent.
            0 -> { if (value is NavigateToPolicyEvent) { activity.navController.navigate(FormStep.Policy.route()) } }
            else -> {
                Log.i("FORM>>", "uiEvents: $value")
                // InsuranceLoaded is matched but does nothing, and event types not listed here
                // fall through with no action beyond the log line above.
                when (value) {
                    is NavigateToPolicyEvent -> { activity.navController.navigate(FormStep.Policy.route) {} }
                    is InsuranceLoaded -> {}
                    // Handle errors emitted by the ViewModel
                    is InsurerFormError -> {
                        // errorEvent may be null, so every value read from it is null-safe and
                        // appears as "null" in the log rather than throwing.
                        val errorEvent = value.errorEvent
                        val msg = errorEvent?.message
                        val throwable = errorEvent?.throwable
                        val code = errorEvent?.response?.code()
                        val headers = errorEvent?.response?.headers()
                        // isCached is null when there is no error event or response; otherwise it
                        // is true only if the raw HTTP response carries a cache response.
                        val isCached = errorEvent?.response?.raw()?.let { it.cacheResponse != null }
                        Log.i("Insurer>>", buildString { append("\"InsurerFormActivity|state: ").append(value).append(" -> ").append(errorEvent).append(" \n ").append(msg).append("\n ").append(throwable).append("\n ").append(code).append("\n ").append(headers).append("\n ").append(isCached) })
                        // The error is shown only while AppUtils.isActivityAlive reports the
                        // activity as alive, so an event that arrives after the screen closes is
                        // only logged.
                        if (AppUtils.isActivityAlive(activity)) activity.showError(errorEvent)
                    }
                }
            }
        }
    }
}
