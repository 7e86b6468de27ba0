/*
 * kind fixes both the expected activity and the row type. Each branch hides the keyboard, stores
 * the chosen text under SEARCH_EXTRA with a typed value, then ends the screen with a fade.
 */
package itemclick

import android.app.Activity
import android.view.View
import app.listeners.ItemClickListener
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchCompanyActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchValueActivity
import br.com.dormerix.zonaazul.model.Insurer
import br.com.dormerix.zonaazul.model.form.FormOption

/**
 * A chosen row of an insurer search list goes back to the quote form as the screen's result
 * (read by BaseInsurerQuoteActivity.handleComboResult): kind 17 an insurer of the company search,
 * 18 an option of the value search. The screen's own intent, with its comboId, is the result.
 */
class ItemClickHandler(val target: Activity, val kind: Int) : ItemClickListener {

    override fun onItemClick(view: View?, item: Any?, position: Int) {
        // A null row does nothing and leaves the screen open.
        if (item == null) return
        when (kind) {
            17 -> (target as InsurerQuoteSearchCompanyActivity).run {
                val insurer = item as Insurer
                hideKeyboard()
                intent.putExtra("SEARCH_EXTRA", insurer.name)
                // A missing insurer id is sent as -1 as a Long, so the reader always gets a
                // number.
                intent.putExtra("VALUE_INT_EXTRA", insurer.insurerId ?: -1L)
                intent.putExtra("comboId", comboId)
                setResult(Activity.RESULT_OK, intent); finish(); animateFadeIn()
            }
            else -> (target as InsurerQuoteSearchValueActivity).run {
                val option = item as FormOption
                hideKeyboard()
                intent.putExtra("SEARCH_EXTRA", option.text)
                intent.putExtra("VALUE_STRING_EXTRA", option.id)
                setResult(Activity.RESULT_OK, intent); finish(); animateFadeIn()
            }
        }
    }
}
