/*
 * Provides one callback whose branch is fixed by switchOn, and each branch uses the single Int
 * value in a different role. That value can be an argument to a, the limit input of a work-spec
 * query, a transition duration or a multiplier. The query branch runs a prepared statement on a
 * DatabaseConnection and maps every returned row into a WorkSpec with its constraint object. It
 * closes the statement on every exit path. The transition branches build slide-in and slide-out
 * animations toward Start or End. The final two branches scale an Int by value or by its negation.
 */
package io.intercom.android.sdk.ui.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import codec.CursorColumns
import codec.FingerprintTask
import codec.WorkConverters
import database.DatabaseConnection
import app.work3.WorkSpec
import network.NetworkRequestSpec
import work.BackoffPolicy
import work.Data
import work.ListParcelWriter
import work.NetworkType
import work.OutOfQuotaPolicy
import work.WorkState

/**
 * switchOn is set at construction, so a given instance always runs the same branch and reads value
 * in that branch's sense.
 */
class SwitchLambda(val value: Int, val switchOn: Int) : Function1<Any?, Any?> {

    // switchOn selects which of the merged lambda bodies runs
    override fun invoke(p1: Any?): Any? {
        return when (this.switchOn) {
            0 -> {
                // Casts p1 to Int and passes it with value to a, returning whatever a returns.
                val it = p1 as Int
                a(this.value, it)
            }
            1 -> {
                val _connection = p1 as DatabaseConnection
                // Picks rows with state 0 and schedule_requested_at of -1, oldest
                // last_enqueue_time first. It caps them at value minus the count of rows with
                // schedule_requested_at not -1, empty content_uri_triggers and state outside 2, 3
                // and 5, never below zero. Example: value 20 with 15 such rows gives LIMIT 5. With
                // 25 such rows, MAX yields 0 and the result is empty.
                val _stmt = _connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))")
                try {
                    // Binds value to the single ? placeholder; statement parameter indices start
                    // at 1.
                    _stmt.bindLong(1, this.value.toLong())
                    // Column positions are resolved by name once, before any row is read, so the
                    // mapping below does not rely on the column order of SELECT *. A renamed
                    // column must be changed here as well.
                    val columnIndexOrThrow: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "id")
                    val columnIndexOrThrow_1: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "state")
                    val columnIndexOrThrow_2: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "worker_class_name")
                    val columnIndexOrThrow_3: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "input_merger_class_name")
                    val columnIndexOrThrow_4: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "input")
                    val columnIndexOrThrow_5: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "output")
                    val columnIndexOrThrow_6: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "initial_delay")
                    val columnIndexOrThrow_7: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "interval_duration")
                    val columnIndexOrThrow_8: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "flex_duration")
                    val columnIndexOrThrow_9: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "run_attempt_count")
                    val columnIndexOrThrow_10: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "backoff_policy")
                    val columnIndexOrThrow_11: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "backoff_delay_duration")
                    val columnIndexOrThrow_12: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "last_enqueue_time")
                    val columnIndexOrThrow_13: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "minimum_retention_duration")
                    val columnIndexOrThrow_14: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "schedule_requested_at")
                    val columnIndexOrThrow_15: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "run_in_foreground")
                    val columnIndexOrThrow_16: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "out_of_quota_policy")
                    val columnIndexOrThrow_17: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "period_count")
                    val columnIndexOrThrow_18: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "generation")
                    val columnIndexOrThrow_19: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "next_schedule_time_override")
                    val columnIndexOrThrow_20: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation")
                    val columnIndexOrThrow_21: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "stop_reason")
                    val columnIndexOrThrow_22: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "trace_tag")
                    val columnIndexOrThrow_23: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions")
                    val columnIndexOrThrow_24: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "required_network_type")
                    val columnIndexOrThrow_25: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "required_network_request")
                    val columnIndexOrThrow_26: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "requires_charging")
                    val columnIndexOrThrow_27: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "requires_device_idle")
                    val columnIndexOrThrow_28: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "requires_battery_not_low")
                    val columnIndexOrThrow_29: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "requires_storage_not_low")
                    val columnIndexOrThrow_30: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "trigger_content_update_delay")
                    val columnIndexOrThrow_31: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "trigger_max_content_delay")
                    val columnIndexOrThrow_32: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "content_uri_triggers")
                    // Rows are appended in the order the query yields them, so the list keeps the
                    // last_enqueue_time ordering.
                    val _result: MutableList<WorkSpec> = mutableListOf<WorkSpec>()
                    // The loop ends when step returns false; if the very first step does, the
                    // empty list is returned.
                    while (_stmt.step()) {
                        val _tmpId: String = _stmt.getText(columnIndexOrThrow)
                        // Integer columns come back as Long and are narrowed with toInt before
                        // WorkConverters turns them into enum values.
                        val _tmpState: WorkState = WorkConverters.intToState(_stmt.getLong(columnIndexOrThrow_1).toInt())
                        val _tmpWorkerClassName: String = _stmt.getText(columnIndexOrThrow_2)
                        val _tmpInputMergerClassName: String = _stmt.getText(columnIndexOrThrow_3)
                        // The input and output blobs are decoded into Data objects by
                        // FingerprintTask.fromByteArray.
                        val _tmpInput: Data = FingerprintTask.fromByteArray(_stmt.getBlob(columnIndexOrThrow_4))
                        val _tmpOutput: Data = FingerprintTask.fromByteArray(_stmt.getBlob(columnIndexOrThrow_5))
                        val _tmpInitialDelay: Long = _stmt.getLong(columnIndexOrThrow_6)
                        val _tmpIntervalDuration: Long = _stmt.getLong(columnIndexOrThrow_7)
                        val _tmpFlexDuration: Long = _stmt.getLong(columnIndexOrThrow_8)
                        // run_attempt_count, period_count, generation, the override generation and
                        // stop_reason are all narrowed from Long to Int the same way.
                        val _tmpRunAttemptCount: Int = _stmt.getLong(columnIndexOrThrow_9).toInt()
                        val _tmpBackoffPolicy: BackoffPolicy = WorkConverters.intToBackoffPolicy(_stmt.getLong(columnIndexOrThrow_10).toInt())
                        val _tmpBackoffDelayDuration: Long = _stmt.getLong(columnIndexOrThrow_11)
                        val _tmpLastEnqueueTime: Long = _stmt.getLong(columnIndexOrThrow_12)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration = _stmt.getLong(columnIndexOrThrow_13)
                        val _tmpScheduleRequestedAt: Long = _stmt.getLong(columnIndexOrThrow_14)
                        // SQLite has no Boolean column type, so flags are stored as integers. Any
                        // nonzero value, not only 1, maps to true.
                        val _tmp: Int = _stmt.getLong(columnIndexOrThrow_15).toInt()
                        val _tmpRunInForeground: Boolean
                        if (_tmp != 0) {
                            _tmpRunInForeground = true
                        } else {
                            _tmpRunInForeground = false
                        }
                        val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy = WorkConverters.intToOutOfQuotaPolicy(_stmt.getLong(columnIndexOrThrow_16).toInt())
                        val _tmpPeriodCount: Int = _stmt.getLong(columnIndexOrThrow_17).toInt()
                        val _tmpGeneration: Int = _stmt.getLong(columnIndexOrThrow_18).toInt()
                        val _tmpNextScheduleTimeOverride: Long = _stmt.getLong(columnIndexOrThrow_19)
                        val _tmpNextScheduleTimeOverrideGeneration: Int = _stmt.getLong(columnIndexOrThrow_20).toInt()
                        val _tmpStopReason: Int = _stmt.getLong(columnIndexOrThrow_21).toInt()
                        // trace_tag may be NULL and is tested with isNull before reading, so a
                        // missing tag stays null rather than being read as text.
                        val _tmpTraceTag: String?
                        if (_stmt.isNull(columnIndexOrThrow_22)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = _stmt.getText(columnIndexOrThrow_22)
                        }
                        // backoff_on_system_interruptions has three states: NULL stays null, 0
                        // becomes false and any other number becomes true.
                        val _tmp_1: Int?
                        if (_stmt.isNull(columnIndexOrThrow_23)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(columnIndexOrThrow_23).toInt()
                        }
                        val _tmpBackoffOnSystemInterruptions: Boolean?
                        if (_tmp_1 == null) {
                            _tmpBackoffOnSystemInterruptions = null
                        } else {
                            _tmpBackoffOnSystemInterruptions = _tmp_1 != 0
                        }
                        // Network type and network request are decoded separately and then
                        // combined below into the constraint object.
                        val _tmpRequiredNetworkType: NetworkType = WorkConverters.intToNetworkType(_stmt.getLong(columnIndexOrThrow_24).toInt())
                        val _tmpRequiredNetworkRequest: NetworkRequestSpec = WorkConverters.toNetworkRequest(_stmt.getBlob(columnIndexOrThrow_25))
                        val _tmp_2: Int = _stmt.getLong(columnIndexOrThrow_26).toInt()
                        val _tmpRequiresCharging: Boolean
                        if (_tmp_2 != 0) {
                            _tmpRequiresCharging = true
                        } else {
                            _tmpRequiresCharging = false
                        }
                        val _tmp_3: Int = _stmt.getLong(columnIndexOrThrow_27).toInt()
                        val _tmpRequiresDeviceIdle: Boolean
                        if (_tmp_3 != 0) {
                            _tmpRequiresDeviceIdle = true
                        } else {
                            _tmpRequiresDeviceIdle = false
                        }
                        val _tmp_4: Int = _stmt.getLong(columnIndexOrThrow_28).toInt()
                        val _tmpRequiresBatteryNotLow: Boolean
                        if (_tmp_4 != 0) {
                            _tmpRequiresBatteryNotLow = true
                        } else {
                            _tmpRequiresBatteryNotLow = false
                        }
                        val _tmp_5: Int = _stmt.getLong(columnIndexOrThrow_29).toInt()
                        val _tmpRequiresStorageNotLow: Boolean
                        if (_tmp_5 != 0) {
                            _tmpRequiresStorageNotLow = true
                        } else {
                            _tmpRequiresStorageNotLow = false
                        }
                        val _tmpTriggerContentUpdateDelay: Long
                        _tmpTriggerContentUpdateDelay = _stmt.getLong(columnIndexOrThrow_30)
                        val _tmpTriggerMaxContentDelay: Long
                        _tmpTriggerMaxContentDelay = _stmt.getLong(columnIndexOrThrow_31)
                        // The triggers blob becomes the set passed last into the constraints. The
                        // query's LENGTH(content_uri_triggers)=0 test reads this same column.
                        val _tmpContentUriTriggers = WorkConverters.byteArrayToSetOfTriggers(_stmt.getBlob(columnIndexOrThrow_32))
                        // The nine constraint values are passed by position, so their order must
                        // match the ListParcelWriter constructor. Swapping two Boolean or two Long
                        // arguments would still compile but mix up the values.
                        val _tmpConstraints: ListParcelWriter = ListParcelWriter(_tmpRequiredNetworkRequest,
                            _tmpRequiredNetworkType,
                            _tmpRequiresCharging,
                            _tmpRequiresDeviceIdle,
                            _tmpRequiresBatteryNotLow,
                            _tmpRequiresStorageNotLow,
                            _tmpTriggerContentUpdateDelay,
                            _tmpTriggerMaxContentDelay,
                            _tmpContentUriTriggers)
                        // WorkSpec is also built by position, with the constraints placed right
                        // after flex_duration. Keep this order aligned with its constructor when
                        // adding a column.
                        val _item: WorkSpec = WorkSpec(_tmpId,
                            _tmpState,
                            _tmpWorkerClassName,
                            _tmpInputMergerClassName,
                            _tmpInput,
                            _tmpOutput,
                            _tmpInitialDelay,
                            _tmpIntervalDuration,
                            _tmpFlexDuration,
                            _tmpConstraints,
                            _tmpRunAttemptCount,
                            _tmpBackoffPolicy,
                            _tmpBackoffDelayDuration,
                            _tmpLastEnqueueTime,
                            _tmpMinimumRetentionDuration,
                            _tmpScheduleRequestedAt,
                            _tmpRunInForeground,
                            _tmpOutOfQuotaPolicy,
                            _tmpPeriodCount,
                            _tmpGeneration,
                            _tmpNextScheduleTimeOverride,
                            _tmpNextScheduleTimeOverrideGeneration,
                            _tmpStopReason,
                            _tmpTraceTag,
                            _tmpBackoffOnSystemInterruptions)
                        _result.add(_item)
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed after the list is complete. It is also closed when any read or
                    // conversion throws.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // tween(value) uses value as the duration in milliseconds. Start and End follow
                // the layout direction, so they swap sides in right-to-left layouts.
                return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(this.value))
            }
            3 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Exit counterpart of branch 2, sliding the outgoing content toward Start over the
                // same duration.
                return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(this.value))
            }
            4 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Same as branch 2 but the incoming content slides toward End.
                return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(this.value))
            }
            5 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Exit counterpart of branch 4, moving toward End.
                return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(this.value))
            }
            6 -> {
                val it = p1 as Int
                val flags = VehicleEditRegisterActivity.defaultFlags
                // Returns the boxed product: with value 300, an input of 2 gives 600. Products
                // outside the Int range wrap around.
                return Integer.valueOf(it * this.value)
            }
            else -> {
                val it_1 = p1 as Int
                val flags_1 = VehicleEditRegisterActivity.defaultFlags
                // Any switchOn other than 0 to 6 negates value before multiplying, so value 300
                // and input 2 give -600.
                return Integer.valueOf(it_1 * (-this.value))
            }
        }
    }
}
