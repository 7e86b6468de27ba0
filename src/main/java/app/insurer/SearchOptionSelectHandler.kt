/*
 * Receives combo activity results, which it hands to BaseInsurerQuoteActivity.handleComboResult,
 * and option picks from the list, which it applies to the activity's state.
 */
package app.insurer

import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultCallback

import br.com.dormerix.zonaazul.model.form.FormOption

import app.analytics.AnalyticsTracker

import androidx.activity.result.ActivityResult

import app.util2.CurrencyFormatter

import app.ui.components.ItemSelectionListener

class SearchOptionSelectHandler(
    val activity: BaseInsurerQuoteActivity
) : ActivityResultCallback<ActivityResult>,
    ItemSelectionListener {
    override fun onActivityResult(result: ActivityResult) {
        BaseInsurerQuoteActivity.handleComboResult(activity, result)
    }

    override fun onItemSelected(parent: View?, item: br.com.dormerix.zonaazul.model.Comparable?) {
        val option = item as FormOption
        // A SEARCH_ZIP_CODE pick only records its text. Any other pick updates the current field,
        // passing no id for state, and logs list_select_ plus the normalized combo title, with
        // journey_version empty when null.
        if (option.id == "SEARCH_ZIP_CODE") {
            activity.selectedOption.value = option.text
        } else {
            activity.updateFieldValue(
                activity.currentFieldId.value,
                option.text,
                if (option.id == "state") null else option.id
            )
            val bundle = Bundle()
            bundle.putString("item", option.text)
            bundle.putString("journey_version", activity.journeyVersion ?: "")
            AnalyticsTracker.getInstance(activity).logEvent(
                bundle,
                "list_select_" + CurrencyFormatter.normalize(activity.comboSelectorView.title, true)
            )
        }
    }
}
