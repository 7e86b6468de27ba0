/*
 * Turns the single-argument callbacks of InsurerSavedActivity into actions: menu clicks, month and
 * option selections, and a download confirmation. Most branches end by launching
 * InsurerSuspendLambda on the activity's scope, each with its own kind from 2 to 8. Kind 1
 * launches SavedSuspendLambda with kind 26 instead. Kinds 3 and 4 write to the view model in the
 * same order: select first, then applySelection.
 */
package insurance.ui

import app.flow.SavedSuspendLambda
import android.content.Intent
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.model.SubMenu
import app.events.StringEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * One-argument callbacks of [InsurerSavedActivity], selected by [kind].
 * - kind 0: click on a menu option
 * - kind 1: key passed on to a coroutine
 * - kind 2: confirmation; when confirmed, posts the request for the vehicle's plate
 * - kind 3: option key, parsed as a number
 * - kind 4: selected month
 * Every kind ends by launching a coroutine on the activity's scope.
 */
class SavedMenuLambda(private val activity: InsurerSavedActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val item = p1 as SubMenu
                // A menu id that matches none of the four InsuranceOption ids does nothing and
                // launches no coroutine.
                when (item.id) {
                    // These steps match the "NEW" option in SavedActionLambda: flag the intent,
                    // return RESULT_OK (-1), finish, then run the exit transition.
                    InsuranceOption.Quote.id -> { activity.intent.putExtra("autoOpenNewQuote", true); activity.setResult(-1, activity.intent); activity.finish(); activity.overrideExitTransition(); activity.scope.launch(block = InsurerSuspendLambda(activity, 5)) }
                    InsuranceOption.Change.id -> { val intent = Intent(activity, InsuranceListActivity::class.java); intent.putExtra("REQUEST_CODE", 130); activity.insuranceListLauncher.launch(intent); activity.overrideEnterTransition(); activity.scope.launch(block = InsurerSuspendLambda(activity, 6)) }
                    InsuranceOption.Delete.id -> { activity.scope.launch(block = InsurerSuspendLambda(activity, 7)) }
                    InsuranceOption.HelpCenter.id -> { activity.openHelpCenter("INSURER", "INSURANCE"); activity.scope.launch(block = InsurerSuspendLambda(activity, 8)) }
                }
            }
            1 -> {
                // A null or non-String argument fails this cast and throws.
                val monthYear = p1 as String
                activity.scope.launch(block = SavedSuspendLambda(activity, monthYear, 26))
            }
            2 -> {
                // When download is false, only the coroutine is launched.
                val download = p1 as Boolean
                if (download) {
                    activity.showLoading()
                    // The same StringEvent instance is stored in pdfEventKey and posted on the
                    // default EventBus. Its plate is null when the activity has no vehicle.
                    activity.pdfEventKey = StringEvent(activity.vehicle?.registrationPlate)
                    EventBus.getDefault().post(activity.pdfEventKey)
                }
                activity.scope.launch(block = InsurerSuspendLambda(activity, 2))
            }
            3 -> {
                val key = p1 as String?
                if (key != null) {
                    // toInt throws NumberFormatException for a non-numeric key; for example, "3"
                    // selects option 3 before the selection is applied.
                    activity.viewModel.selectOption(key.toInt())
                    activity.viewModel.applySelection()
                }
                // This coroutine is launched even when key is null and nothing was selected.
                activity.scope.launch(block = InsurerSuspendLambda(activity, 3))
            }
            else -> {
                val month = p1 as Int
                activity.viewModel.selectMonth(month)
                activity.viewModel.applySelection()
                activity.scope.launch(block = InsurerSuspendLambda(activity, 4))
            }
        }
    }
}
