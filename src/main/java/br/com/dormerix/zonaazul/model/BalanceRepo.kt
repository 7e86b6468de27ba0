/*
 * Exposes the sample balance lists along with two Compose state flags that composables reading
 * them observe.
 */
package br.com.dormerix.zonaazul.model

import androidx.compose.runtime.mutableStateOf

object BalanceRepo {

    val list: List<Balance>
        get() = balanceList
    val valueList: List<Balance>
        get() = balanceValueList
    var showValue = mutableStateOf(true)
    var isPending = mutableStateOf(false)
}
