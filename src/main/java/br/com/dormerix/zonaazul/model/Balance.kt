/*
 * Defines a balance entry for display, plus two fixed sample lists. One holds service balances
 * with formatted amounts, and the other holds top-up value choices.
 */
package br.com.dormerix.zonaazul.model

import androidx.compose.runtime.Immutable

/**
 * Tells Compose that instances don't change after construction, so it can skip recomposing when
 * the inputs are equal.
 */
@Immutable
data class Balance(
    val title: String,
    val detail: String?,
    val amount: String?,
    val hasPaymentPending: Boolean = false
)

/**
 * None of these entries sets hasPaymentPending, so all of them get false.
 */
val balanceList = listOf(
    Balance(title = "Tag Zul+", detail = null, amount = "R$ 30,00"),
    Balance(title = "Zona Azul", detail = "São Paulo", amount = "7 CADs"),
    Balance(title = "EstaR", detail = "Curitiba", amount = "R$ 20,00"),
    Balance(title = "Rotativo", detail = "Belo Horizonte", amount = "10 rotativos"),
    Balance(title = "Bens Protegidos", detail = "Seguro", amount = "5 horas"),
)

/**
 * Each title is a display label with a thousands separator, while amount holds the bare digits;
 * for example, "R$ 1.000" pairs with "1000".
 */
val balanceValueList = listOf(
    Balance(title = "R$ 100", detail = null, amount = "100"),
    Balance(title = "R$ 150", detail = null, amount = "150"),
    Balance(title = "R$ 200", detail = null, amount = "200"),
    Balance(title = "R$ 500", detail = null, amount = "500"),
    Balance(title = "R$ 1.000", detail = null, amount = "1000"),
    Balance(title = "Outro valor", detail = null, amount = "")
)
