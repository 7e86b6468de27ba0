/*
 * Two extension functions on TagRechargeActivity built around a cart. checkoutCart observes
 * TagOrderViewModel.checkout() and closes the confirmation dialog either way, showing the error on
 * failure and finishing the activity on success. collectCartSummary copies the session cart's sum
 * into ComposeInterface.showCartSummary for as long as lifecycleScope lives.
 */
package br.com.dormerix.zonaazul.activity.tag

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Kept out of the build: TagRechargeActivity's lines of another version, moved here unchanged. They run on a cart
// (TagOrderViewModel.checkout() LiveData, sessionStateFlow's cartSession.cart.mountSumCart(),
// ComposeInterface.showCartSummary) that this version has nowhere; this version's recharge is paid in
// TagCheckoutActivity (TagRechargeActivity.openCheckout).

/** The confirmation dialog's "yes" (onClick). */
internal fun TagRechargeActivity.checkoutCart() {
                        viewModel.checkout().observe(
                            this@checkoutCart,
                            Observer {
                                loading.value = false
                                // Any result other than true counts as a failure, null included.
                                if (it != true) {
                                    showDialog.value = false
                                    it.showErrorDialog()
                                } else {
                                    showDialog.value = false
                                    finish()
                                }
                            }
                        )
}

/** From onCreate. */
internal fun TagRechargeActivity.collectCartSummary() {
        lifecycleScope.launch {
            viewModel.sessionStateFlow.collect {
                it.cartSession.cart.mountSumCart().let {
                    // Writing only on change means readers of the shared state are not recomposed
                    // for an equal value.
                    if (ComposeInterface.showCartSummary.value != it) {
                        ComposeInterface.showCartSummary.value = it
                    }
                }
            }
        }
}
