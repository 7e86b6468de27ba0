/*
 * Holds fixed billing sample data as composable lambdas that draw monthly-plan charge breakdowns,
 * single billing rows and day chips. Each of the three list lambdas builds a list of BillingItem
 * values and walks it in order. SEPARATOR entries become dividers, and DEFAULT or TOTAL entries
 * become BillingInfoItem rows whose valueStyle is mapped onto a highlight style. The single-row
 * lambdas call BillingInfoItem or BillingDayItem directly with literal arguments. The lambdas
 * share nothing except the theme background and the line color resource they read.
 */
package parking.monthly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.parking.monthly.BillingItem
import br.com.jalravo.ftz.R

internal object ParkingMonthlyBillingSingletons {

    /**
     * The numbers are typed in, not computed: 400 less the 20% discount of 80 gives the 320 shown
     * as Total. Only formattedValue reaches the screen, because the float value field is never
     * read by the loop below.
     */
    val planBillingList: @Composable () -> Unit = {
        val background = AppTheme.instance.colors.background
        val items = listOf(
            BillingItem(title = "Valor do plano", value = 400f, formattedValue = "R$ 400,00", type = "DEFAULT", valueStyle = "NEUTRAL"),
            BillingItem(title = "Desconto (20%)", value = 80f, formattedValue = "- R$ 80,00", type = "DEFAULT", valueStyle = "POSITIVE"),
            BillingItem(type = "SEPARATOR"),
            BillingItem("Total", value = 320f, formattedValue = "R$ 320,00", type = "TOTAL", valueStyle = "NEUTRAL"),
        )
        Column(
            modifier = ComposeHelpers
                .modifierRoundedBackground(20f, modifier = Modifier.padding(16.dp), background)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            items.forEach {
                // Only DEFAULT and TOTAL rows are shown as info items; other types are skipped
                when (it.type) {
                    "SEPARATOR" -> {
                        // Entries are drawn in list order, so the separator sits between the
                        // discount and the Total row. Its 12dp vertical padding spaces it from
                        // both.
                        Divider(modifier = Modifier.padding(vertical = 12.dp), color = colorResource(R.color.line), thickness = 2.dp)
                    }
                    "DEFAULT", "TOTAL" -> {
                        // POSITIVE maps to HIGHLIGHT_SUCCESS, NEGATIVE maps to HIGHLIGHT_ERROR,
                        // and anything else, including NEUTRAL or a null style, maps to HIGHLIGHT.
                        // For example, the Total row with NEUTRAL gets HIGHLIGHT. The same mapping
                        // is repeated in the other two lists, so a change must be made in all
                        // three.
                        BillingInfoItem(
                            title = it.title,
                            value = it.formattedValue,
                            type = it.type ?: "DEFAULT",
                            valueStyle = when (it.valueStyle) {
                                "POSITIVE" -> "HIGHLIGHT_SUCCESS"
                                "NEGATIVE" -> "HIGHLIGHT_ERROR"
                                else -> "HIGHLIGHT"
                            }
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike the plan list, the first formattedValue carries highlight tags, which are passed to
     * BillingInfoItem as they are. The second discount row is typed TOTAL, so it goes through the
     * same row branch as the final Total. The background is read inline rather than into a local.
     */
    val highlightedBillingList: @Composable () -> Unit = {
        val items = listOf(
            BillingItem(title = "Valor do plano", value = 400f, formattedValue = "<highlight>R$ 405,00</highlight>", type = "DEFAULT", valueStyle = "POSITIVE"),
            BillingItem(title = "Desconto (20%)", value = 80f, formattedValue = "- R$ 80,00", type = "DEFAULT", valueStyle = "NEGATIVE"),
            BillingItem(title = "Desconto (20%)", value = 80f, formattedValue = "- R$ 80,00", type = "TOTAL", valueStyle = "POSITIVE"),
            BillingItem(type = "SEPARATOR"),
            BillingItem(title = "Total", value = 320f, formattedValue = "R$ 320,00", type = "TOTAL", valueStyle = "NEUTRAL"),
        )
        Column(
            modifier = ComposeHelpers
                .modifierRoundedBackground(20f, modifier = Modifier.padding(16.dp), AppTheme.instance.colors.background)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            items.forEach {
                // An item with a null or unknown type matches no branch and falls to else, which
                // draws nothing.
                when (it.type) {
                    "SEPARATOR" -> {
                        Divider(modifier = Modifier.padding(vertical = 12.dp), color = colorResource(R.color.line), thickness = 2.dp)
                    }
                    "DEFAULT", "TOTAL" -> {
                        // The first row's POSITIVE style maps to HIGHLIGHT_SUCCESS, the NEGATIVE
                        // discount to HIGHLIGHT_ERROR, and the NEUTRAL Total to HIGHLIGHT, so this
                        // list produces all three highlight styles.
                        BillingInfoItem(
                            title = it.title,
                            value = it.formattedValue,
                            type = it.type ?: "DEFAULT",
                            valueStyle = when (it.valueStyle) {
                                "POSITIVE" -> "HIGHLIGHT_SUCCESS"
                                "NEGATIVE" -> "HIGHLIGHT_ERROR"
                                else -> "HIGHLIGHT"
                            }
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The selected and unselected day chips differ only in title and isSelected. Their onClick is
     * empty, so tapping either changes nothing.
     */
    val dayOneItem: @Composable () -> Unit = {
        BillingDayItem(title = "Dia 1", isSelected = true, onClick = {})
    }

    val dayFiveItem: @Composable () -> Unit = {
        BillingDayItem(title = "Dia 5", isSelected = false, onClick = {})
    }

    /**
     * Wraps one row in a plain padded Column with no rounded background, unlike the list lambdas.
     */
    val planValueItem: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No valueStyle is passed, so the row falls back to BillingInfoItem's default for that
            // parameter.
            BillingInfoItem(title = "Valor do plano", value = "R$ 400,00", type = "DEFAULT")
        }
    }

    val discountItem: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Here POSITIVE is given as the row type rather than as a valueStyle. The style is set
            // directly to HIGHLIGHT_SUCCESS, the same style the lists derive from a POSITIVE
            // valueStyle.
            BillingInfoItem(
                title = "Desconto (20%)",
                value = "- R$ 80,00",
                type = "POSITIVE",
                valueStyle = "HIGHLIGHT_SUCCESS"
            )
        }
    }

    val additionalFeeItem: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // NEGATIVE is likewise passed as the type, with HIGHLIGHT_ERROR set directly, matching
            // what the lists derive from a NEGATIVE valueStyle.
            BillingInfoItem(
                title = "Taxa adicional",
                value = "R$ 50,00",
                type = "NEGATIVE",
                valueStyle = "HIGHLIGHT_ERROR"
            )
        }
    }

    val totalItem: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This uses the TOTAL type with the default style. Its 320 matches the plan list's
            // total of 400 minus 80.
            BillingInfoItem(title = "Total", value = "R$ 320,00", type = "TOTAL")
        }
    }

    /**
     * Worked sum: 200 for the 15 remaining days plus 400 for next month gives 600. Taking away the
     * 50% first-charge discount of 200 and the 10% additional discount of 40 leaves the 360 Total.
     * Each discount amount equals its percentage of 400, not of 600.
     */
    val remainingDaysBillingList: @Composable () -> Unit = {
        val background = AppTheme.instance.colors.background
        val items = listOf(
            BillingItem(title = "Dias restantes (15 dias)", value = 200f, formattedValue = "R$ 200,00", type = "DEFAULT", valueStyle = "NEUTRAL"),
            BillingItem(title = "Próximo mês", value = 400f, formattedValue = "R$ 400,00", type = "DEFAULT", valueStyle = "NEUTRAL"),
            BillingItem(title = "Desconto primeira cobrança (50%)", value = 200f, formattedValue = "- R$ 200,00", type = "DEFAULT", valueStyle = "POSITIVE"),
            BillingItem(title = "Desconto adicional (10%)", value = 40f, formattedValue = "- R$ 40,00", type = "DEFAULT", valueStyle = "POSITIVE"),
            BillingItem(type = "SEPARATOR"),
            BillingItem("Total", value = 360f, formattedValue = "R$ 360,00", type = "TOTAL", valueStyle = "NEUTRAL"),
        )
        Column(
            modifier = ComposeHelpers
                .modifierRoundedBackground(20f, modifier = Modifier.padding(16.dp), background)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            items.forEach {
                // Four DEFAULT rows come before the single separator, so the divider falls
                // directly above the Total row.
                when (it.type) {
                    "SEPARATOR" -> {
                        Divider(modifier = Modifier.padding(vertical = 12.dp), color = colorResource(R.color.line), thickness = 2.dp)
                    }
                    "DEFAULT", "TOTAL" -> {
                        BillingInfoItem(
                            title = it.title,
                            value = it.formattedValue,
                            type = it.type ?: "DEFAULT",
                            valueStyle = when (it.valueStyle) {
                                "POSITIVE" -> "HIGHLIGHT_SUCCESS"
                                "NEGATIVE" -> "HIGHLIGHT_ERROR"
                                else -> "HIGHLIGHT"
                            }
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
