// Library code that R8 merged into app.debits.ui.ActionRunner: Compose material's bottom-sheet scaffold and drawer
// anchors (kinds 1, 2), material3's basic tooltip (3) and WorkManager's move-to-foreground (5). Moved here unchanged;
// nothing in the app creates those kinds, and the file stays out of the build (README).
package app.debits.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.BottomSheetScaffoldKt
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.DrawerKt
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.work.impl.foreground.SystemForegroundService
import app.app.process.WakeLocks
import app.process.WorkTaskLauncher
import app.async.TaskScope
import app.codec.WorkSpecMappers
import app.errors.ErrorReporter
import app.foreground.ForegroundCommands
import app.journey.JourneyController
import app.journey.JourneyHost
import app.log.ForegroundNotice
import app.log.LogFactory
import app.service.ServiceStarter
import app.work.ForegroundProcessor
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity
import br.com.dormerix.zonaazul.model.form.FormField
import java.util.UUID

class ActionRunnerLibraryCode(
    @JvmField val payload1: Any?,
    @JvmField val payload2: Any?,
    @JvmField val payload3: Any?,
    @JvmField val payload4: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    constructor(
        field: FormField,
        onSearch: ((String?, String?, Any?) -> Unit)?,
        onSelect: ((FormField, Any?) -> Unit)?,
        value: String?,
    ) : this(onSearch, field, onSelect, value, 6)

    constructor(
        onAction: Function0<Unit>,
        tooltipState: TooltipState,
        scope: TaskScope,
        visible: MutableState<Any>,
    ) : this(onAction, visible, tooltipState, scope, 3)

    /**
     * The meaning of each payload slot depends on kind; the secondary constructors put their
     * arguments in the slot order their branch casts them back from.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> {
            run {
                BottomSheetScaffoldKt.p(
                    payload1 as BottomSheetValue,
                    payload2 as Density,
                    payload3 as AnimationSpec<Float>,
                    payload4 as Function1<Float, Unit>,
                )
            }
        }
        2 -> {
            run {
                DrawerKt.t(
                    payload1 as BottomDrawerValue,
                    payload2 as Density,
                    payload3 as Function1<BottomDrawerValue, Boolean>,
                    payload4 as AnimationSpec<Float>,
                )
            }
        }
        3 -> {
            run {
                BasicTooltipKt.a(
                    payload1 as Function0<Unit>,
                    payload3 as TooltipState,
                    payload4 as TaskScope,
                    payload2 as MutableState<Any>,
                )
            }
        }
        5 -> {
            // Moves the running work to the foreground service and posts its notification
            run {
                val dispatcher = payload1 as WorkTaskLauncher
                val spec = payload2 as UUID
                val fi = payload3 as ForegroundNotice
                val ctx = payload4 as Context
                val workSpecId = spec.toString()
                // A missing or finished WorkSpec means the worker already returned its Result, so
                // the foreground request is reported as an illegal state instead of acted on.
                val workSpec = dispatcher.workSpecs.getWorkSpec(workSpecId)
                if (workSpec != null && !workSpec.state.isFinished()) {
                    val processor = dispatcher.processor
                    // Everything under the processor lock reads and changes enqueuedWork,
                    // foregroundWork and wakeLock together, so no other thread sees work that has
                    // been removed from one map but not yet added to the other.
                    synchronized(processor.lock) {
                        LogFactory.get().info(
                            ForegroundProcessor.TAG,
                            "Moving WorkSpec ($workSpecId) to the foreground",
                        )
                        // The wake lock and the foreground start are set up only when the work was
                        // still enqueued here; if it was not, nothing under the lock changes and
                        // the notify intent below is still sent.
                        val work = processor.enqueuedWork.remove(workSpecId)
                        if (work != null) {
                            // One wake lock is shared across all foreground work and is created
                            // only when none is held, so a second promotion does not acquire it
                            // again.
                            if (processor.wakeLock == null) {
                                val wakeLock = WakeLocks.newWakeLock(processor.context)
                                processor.wakeLock = wakeLock
                                wakeLock.acquire()
                            }
                            processor.foregroundWork.put(workSpecId, work)
                            val startIntent = ForegroundCommands.createStartForegroundIntent(
                                processor.context,
                                WorkSpecMappers.generationalId(work.workSpec),
                                fi,
                            )
                            val processorContext = processor.context
                            // API 26 and above require startForegroundService for a service that
                            // will go to the foreground; older releases use plain startService.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ServiceStarter.startForegroundService(processorContext, startIntent)
                            } else {
                                processorContext.startService(startIntent)
                            }
                        }
                    }
                    // The notify intent goes out after the lock is released and on every live
                    // WorkSpec, even when no work was moved, so the notification is reposted for
                    // work already in the foreground.
                    val generationId = WorkSpecMappers.generationalId(workSpec)
                    val tag = ForegroundCommands.TAG
                    val intent = Intent(ctx, SystemForegroundService::class.java)
                    intent.action = "ACTION_NOTIFY"
                    intent.putExtra("KEY_NOTIFICATION_ID", fi.notificationId)
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", fi.foregroundServiceType)
                    intent.putExtra("KEY_NOTIFICATION", fi.notification)
                    intent.putExtra("KEY_WORKSPEC_ID", generationId.workSpecId)
                    intent.putExtra("KEY_GENERATION", generationId.generation)
                    ctx.startService(intent)
                } else {
                    ErrorReporter.illegalState(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.",
                    )
                }
                // Kind 5 always returns null, whether or not the work was moved.
                null
            }
        }
        // Kinds 0, 4 and the form field selection (6) are ActionRunner's own.
        else -> ActionRunner(payload1, payload2, payload3, payload4, kind).invoke()
    }
}
