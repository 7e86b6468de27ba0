/*
 * Adapts one Function2 to several card actions and picks the behaviour by kind. Kinds 0 and 1
 * render the scaffold and toolbar content, 2 validates and advances, 3 opens a combo for a field,
 * and any other kind starts a lookup chosen by key name. Each branch casts its arguments to the
 * types it expects, so a mismatched argument throws ClassCastException.
 */
package app.insurer

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.ui.form.FormState
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteFormPortoCard
import br.com.dormerix.zonaazul.model.form.FormField

class QuoteFormPortoCardAction(
    @JvmField val card: InsurerQuoteFormPortoCard,
    @JvmField val kind: Int
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Kinds 0 and 1 return the rendering call's result; every other kind falls through to Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> return InsurerQuoteFormPortoCard.createScaffoldContent(
                card,
                arg1 as Composer,
                arg2 as Int
            )
            1 -> return InsurerQuoteFormPortoCard.createToolbarContent(
                card,
                arg1 as Composer,
                arg2 as Int
            )
            2 -> {
                val nav = arg1 as NavHostController
                val state = arg2 as FormState
                card.validateAndAdvance(nav, false)
            }
            3 -> {
                val field = arg1 as FormField
                val triggerId = arg2 as String?
                card.openComboForField(field, triggerId)
            }
            else -> {
                // value is cast to a non-null String, so a null arg1 throws here. Key names other
                // than "ZIPCODE" and "CHASSI" do nothing.
                val value = arg1 as String
                val keyName = arg2 as String?
                if (keyName == "ZIPCODE") {
                    card.startZipCodeRequest(value)
                } else if (keyName == "CHASSI") {
                    card.startVinRequest(value)
                }
            }
        }
        return Unit
    }
}
