/*
 * Pairs a subscription flag with a ValidateDeviceCoroutine; toString labels it as ViewState.
 */
package app.ui

import app.cache.ValidateDeviceCoroutine

data class ViewState2(val isSubscribed: Boolean, val state: ValidateDeviceCoroutine) {

    override fun toString(): String = "ViewState(isSubscribed=$isSubscribed, state=$state)"
}
