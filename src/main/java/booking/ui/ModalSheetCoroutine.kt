/*
 * Runs one suspending show or hide on the checkout activity's modalBottomSheetState, chosen by a
 * case number fixed at construction. Instances are suspend functions of CoroutineScope, so they
 * can be launched directly; invoke ignores the scope and calls run.
 */
package booking.ui

import android.util.Log
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ModalSheetCoroutine( private val caseIndex : Int, private val activity : BookingCheckoutActivity) : suspend (CoroutineScope) -> Unit {

    // R8's suspend-lambda form (activity, continuation slot, case), as the booking handlers launch it.
    constructor(activity: BookingCheckoutActivity, continuation: Any?, caseIndex: Int) : this(caseIndex, activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Cases 0, 1, 7 and 8 show the sheet, 6 shows and logs, 4 and 5 hide at once, and 2, 3 and
        // any other value hide after a delay.
        when (caseIndex) {
            0 -> { activity.modalBottomSheetState.show() }
            1 -> { activity.modalBottomSheetState.show() }
            2 -> {
                // delay is cancellable, so cancelling within these 100 ms skips the hide.
                delay(100)
                activity.modalBottomSheetState.hide()
                Log.i("MODAL>>", "BottomSheetInputFieldForm: ")
            }
            3 -> {
                delay(100)
                activity.modalBottomSheetState.hide()
                Log.i("MODAL>>", "BottomSheetInputFieldForm22: ")
            }
            4 -> {
                activity.modalBottomSheetState.hide()
                Log.i("MODAL>>", "CONFIRM: ") }
            5 -> {
                activity.modalBottomSheetState.hide()
                Log.i("MODAL>>", "CONFIRM: ") }
            6 -> {
                activity.modalBottomSheetState.show()
                Log.i("MODAL>>", "APPLY!: ")
            }
            7 -> { activity.modalBottomSheetState.show() }
            8 -> { activity.modalBottomSheetState.show() }
            else -> {
                delay(100)
                activity.modalBottomSheetState.hide()} }}

}
