/*
 * Confirming sets sheetShown before running validateAndAdvance again, so that run sees the sheet
 * as already shown; with no form journey, only the flag changes.
 */
package bubble

import app.insurer.BaseInsurerQuoteActivity
import app.sheet.InsuranceQuoteListener
import br.com.dormerix.zonaazul.model.form.InsuranceQuote

/**
 * Listener of the insurer form's confirmation sheet (kind 26): confirming marks the sheet as seen and runs the form
 * step again, which then advances (validateAndAdvance shows the sheet once per step).
 */
class BubbleModel(private val activity: BaseInsurerQuoteActivity, private val kind: Int) : InsuranceQuoteListener {
    override fun onQuoteConfirmed(quote: InsuranceQuote?, quoteIndex: Int?, confirmLabel: String?, hasConfirm: Boolean) {
        activity.sheetShown.value = true
        activity.formJourney?.let { activity.validateAndAdvance(it, false) }
    }
}
