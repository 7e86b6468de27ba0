// App code that R8 merged into app.insurer.InsurerQuotePairHandler and that nothing creates: kinds 3 and 4 are
// second copies of the toolbar and zip-code sheet lambdas InsurerQuoteActivity now holds inline (they call
// InsurerQuoteActivity.toolbarLambda / zipSheetLambda, which this version's activity doesn't have). Moved here
// unchanged; the file stays out of the build.
package app.insurer

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.compose.runtime.Composer
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.model.Insurer
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.FormCallToAction
import br.com.dormerix.zonaazul.model.form.FormField
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import app.ui.form.FormState
import androidx.navigation.NavHostController

/**
 * A two-argument function whose behaviour is picked by caseIndex; only indexes 3 and 4 do
 * anything, and any other index returns Unit without touching the activity.
 */
internal class InsurerQuotePairHandlerOtherVersion(private val activity: InsurerQuoteActivity, private val caseIndex: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?) {
        val b = activity
        when (caseIndex) {
            3 -> {
                // Composer and change flags are passed through unchanged to the composable lambda.
                InsurerQuoteActivity.toolbarLambda(b, o as Composer, o1 as Int)
                return
            }
            4 -> {
                // Index 4 hands the same composer and flags to the zip-code sheet body instead of
                // the toolbar; o1 must be a non-null Int, or the cast throws.
                InsurerQuoteActivity.zipSheetLambda(b, o as Composer, o1 as Int)
                return
            }
        }
    }
}
