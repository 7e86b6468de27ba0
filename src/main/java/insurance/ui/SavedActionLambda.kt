/*
 * Casts the untyped callback arguments and dispatches them to InsurerSavedActivity. Kinds 0–2
 * forward a Composer and an Int to the activity's static content builders and return what they
 * return. The default kind reads an option and a key and starts navigation, an activity result, a
 * sheet or a contact action.
 */
package insurance.ui

import android.content.Intent
import androidx.compose.runtime.Composer
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import kotlinx.coroutines.launch

/**
 * Two-argument callbacks of [InsurerSavedActivity], selected by [kind].
 * - kind 0, 1, 2: composable content of the activity
 * - else: the menu option listener — (option, key) -> handle option.
 *   BONUS, MONTH and DELETE open the sheet whose key matches the option.
 */
class SavedActionLambda(private val activity: InsurerSavedActivity, private val kind: Int) : (Any?, Any?) -> Any {
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            // Both casts throw ClassCastException if the caller passes anything other than a
            // Composer and an Int.
            0 -> return InsurerSavedActivity.content(activity, p1 as Composer, p2 as Int)
            1 -> return InsurerSavedActivity.sheetContent(activity, p1 as Composer, p2 as Int)
            2 -> return InsurerSavedActivity.dialogContent(activity, p1 as Composer, p2 as Int)
            else -> {
                // A null or unrecognised option matches no branch and does nothing; key is passed
                // on unchanged and may be null.
                val option = p1 as String?
                val key = p2 as String?
                when (option) {
                    "POLICY" -> { activity.openPolicy(key) }
                    "WHATSAPP" -> { activity.openWhatsApp(null, key) }
                    "NEW" -> {
                        // The extra is written to the activity's own intent, which is then
                        // returned with result code -1 (RESULT_OK), so the caller receives the
                        // flag.
                        activity.intent.putExtra("autoOpenNewQuote", true)
                        activity.setResult(-1, activity.intent)
                        activity.finish()
                        activity.overrideExitTransition()
                    }
                    "EDIT" -> {
                        // Opens InsuranceListActivity through the registered launcher, with 130
                        // passed as the REQUEST_CODE extra.
                        val i = Intent(activity, InsuranceListActivity::class.java)
                        i.putExtra("REQUEST_CODE", 130)
                        activity.insuranceListLauncher.launch(i)
                        activity.overrideEnterTransition()
                    }
                    "BONUS", "MONTH", "DELETE" -> {
                        // firstOrNull leaves sheetType null when no SavedSheetType has a key equal
                        // to the option.
                        activity.sheetType.value = SavedSheetType.entries.firstOrNull { it.key == option }
                        // sheetType is set before the launch, so the coroutine starts with the new
                        // sheet type already in place.
                        activity.scope.launch(block = InsurerSuspendLambda(activity, 9))
                    }
                    "PHONE" -> { activity.callPhone(key) }
                    else -> {}
                }
                return Unit
            }
        }
    }
}
