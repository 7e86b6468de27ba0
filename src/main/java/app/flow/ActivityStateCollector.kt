/*
 * Turns values emitted by a flow into reactions on the screen passed in as the target. Kind 6
 * serves the status-detail screen and kind 7 the vehicles screen. In both, an error event is
 * logged and, if the activity is alive, handed to its handleApiError, while a success-type event
 * sets the screen's step to CONFIRMATION and then launches a job on the activity's scope. Kind 7
 * also ends its screen with a result when a contract is submitted. Any other kind reloads the
 * insurer-saved screen, but only if that screen asks for it.
 */
package app.flow

import android.util.Log

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity

import activation.ActivationError as CydeZaErrorEvent
import activation.ActivationEvent as CydeZaEvent
import activation.ActivationSheetLoaded as CydeZaStatusEvent
import activation.ContractSubmitted as CydeZaSuccessEvent
import activation.CydeZaUiState
import activation.CydeZaVehicleEvent
import autoactivation.StatusDetailJob
import autoactivation.StatusDetailStep
import autoactivation.VehiclesJob
import autoactivation.VehiclesStep
import insurer.InsurerSavedEvent
import insurer.InsurerSavedLoadedEvent
import app.util2.AppUtils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several screens; [kind] selects the handler that receives the emitted values.
 */
class ActivityStateCollector(
    val target: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Dispatches on kind. Each branch casts both value and target to the types it expects, so a
     * kind that is paired with the wrong target or flow fails with ClassCastException at the first
     * emission. Kinds without a branch here fall into the insurer branch; the library kinds are kept in
     * ActivityStateCollectorLibraryCode and the collectors nothing creates in ActivityStateCollectorOtherVersion.
     */
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            6 -> {
                val state = value as CydeZaEvent
                val activity = this.target as CydeZaStatusDetailActivity
                // Every access to the error uses a safe call, so a null error still logs, with
                // each field shown as "null".
                if (state is CydeZaErrorEvent) {
                    StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> ${state.error} \n ")
                        append("${state.error?.message}\n ")
                        append("${state.error?.throwable}\n ")
                        append("${state.error?.response?.let { it.a.code() }}\n ")
                        append("${state.error?.data}\n ")
                        append("${state.error?.isReportable}")
                        // The log is written before the alive check, so errors are recorded even
                        // after the screen has gone.
                        Log.i("ScreenApi>", this.toString())
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
                // These checks are separate ifs, not else-ifs, so every check runs for each
                // emitted value.
                if (state is CydeZaStatusEvent) {
                    // The step is set before the job is launched, so CONFIRMATION is already in
                    // place when the job starts.
                    activity.step.value = StatusDetailStep.CONFIRMATION
                    activity.scope.launch(block = StatusDetailJob(activity, null, 3))
                }
            }
            7 -> {
                val state = value as CydeZaEvent
                val activity = this.target as CydeZaVehiclesActivity
                if (state is CydeZaErrorEvent) {
                    StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> ${state.error} \n ")
                        append("${state.error?.message}\n ")
                        append("${state.error?.throwable}\n ")
                        append("${state.error?.response?.let { it.a.code() }}\n ")
                        append("${state.error?.data}\n ")
                        append("${state.error?.isReportable}")
                        Log.i("ScreenApi>", this.toString())
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
                if (state is CydeZaSuccessEvent) {
                    // This reads the view model's current state at the moment of success; a state
                    // of any other type throws ClassCastException here.
                    val data = activity.viewModel.state.flow.value as CydeZaUiState
                    activity.getIntent().putExtra("message", data.sheet)
                    // -1 is Activity.RESULT_OK. The activity's own intent is returned, so the
                    // caller gets its original extras plus "message".
                    activity.setResult(-1, activity.getIntent())
                    activity.finish()
                    // The exit animation is requested after finish(), so it applies to the closing
                    // transition.
                    activity.animateExit()
                }
                if (state is CydeZaVehicleEvent) {
                    activity.step.value = VehiclesStep.CONFIRMATION
                    activity.scope.launch(block = VehiclesJob(activity, null, 6))
                }
            }
            // 19 and any other value
            else -> {
                val state = value as InsurerSavedEvent
                if (state is InsurerSavedLoadedEvent) {
                    val activity = this.target as InsurerSavedActivity
                    // An insurer event other than the loaded event, or reloadOnLoad being false,
                    // leaves the screen untouched.
                    if (activity.reloadOnLoad) {
                        activity.loadSaved(null)
                    }
                }
            }
        }
    }
}
