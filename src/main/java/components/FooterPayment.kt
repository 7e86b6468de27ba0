/*
 * Wraps the shared payment footer for the booking checkout, mapping this screen's parameter names
 * onto the footer's and optionally stacking an HTML discount line above it. Data flows one way:
 * values go into PaymentFooter, and taps come back through onMoneyClick, onDiscountClick,
 * installmentsClick, termsClick and nonCancelableInfoClick.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.FooterPayment as PaymentFooter
import app.compose.ui.HtmlText
import app.theme.AppTheme

/**
 * The booking checkout's payment footer: the shared payment footer (total, details, terms, the
 * non-cancellable notice as its disclaimer, the pay button) with the booking's discount action
 * ("Aplicar desconto" / "Alterar desconto") above it when the fare takes a promotion code.
 */
@Composable
fun FooterPayment(
    modifier: Modifier,
    moneyValue: Float?,
    onMoneyClick: () -> Unit,
    subTitleInfo: String? = null,
    subTitleInfoIsVisible: Boolean = true,
    isGooglePay: Boolean = false,
    subtotalLabel: String? = null,
    subtotalValue: Float? = null,
    discountName: String? = null,
    discountValue: Float? = null,
    taxName: String? = null,
    taxValue: Float? = null,
    installmentsClick: (() -> Unit)? = null,
    buttonText: String? = null,
    additionalSummary: List<Map<String, String?>>? = null,
    isButtonEnabled: Boolean = true,
    termsText: String? = null,
    termsClick: (() -> Unit)? = null,
    onTermsAccepted: ((Boolean) -> Unit)? = null,
    nonCancelableInfoText: String? = null,
    nonCancelableInfoClick: (() -> Unit)? = null,
    discountAction: String? = null,
    onDiscountClick: (() -> Unit)? = null
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The discount line appears only for a non-null discountAction. A tap anywhere on it and a
        // tap on a link in its HTML both call onDiscountClick, and while that callback is null
        // neither tap does anything.
        if (discountAction != null) {
            HtmlText(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).clickable { onDiscountClick?.invoke() },
                text = discountAction,
                fontSize = 14.sp,
                color = AppTheme.colors.textPrimary,
                onLinkClick = { onDiscountClick?.invoke() }
            )
        }
        // The pay button's visibility follows subTitleInfoIsVisible, while subTitleInfo itself
        // becomes the highlight HTML. isGooglePay picks the "GOOGLE_PAY" selection; otherwise no
        // payment is preselected. Summary rows keep their keys but null values become empty
        // strings, so a row mapping "label" to null arrives mapping "label" to "". A null list
        // stays null.
        PaymentFooter(
            modifier = Modifier,
            onPayClick = onMoneyClick,
            total = moneyValue,
            selectedPayment = if (isGooglePay) "GOOGLE_PAY" else null,
            showButton = subTitleInfoIsVisible,
            buttonEnabled = isButtonEnabled,
            subtotalLabel = subtotalLabel,
            subtotal = subtotalValue,
            discountLabel = discountName,
            discount = discountValue,
            feeLabel = taxName,
            fee = taxValue,
            onFeeInfoClick = installmentsClick,
            highlightHtml = subTitleInfo,
            items = additionalSummary?.map { item -> item.mapValues { it.value.orEmpty() } },
            buttonText = buttonText,
            termsText = termsText,
            onTermsClick = termsClick,
            termsAccepted = null,
            disclaimerHtml = nonCancelableInfoText,
            onDisclaimerClick = nonCancelableInfoClick
        )
    }
}
