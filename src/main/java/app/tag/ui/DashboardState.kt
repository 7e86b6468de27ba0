/*
 * Runs one TagOrderViewModel call, picked by kind, when invoked as a suspend lambda; the
 * CoroutineScope argument is never used.
 */
package app.tag.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.checkout.model.TagOrderViewModel

class DashboardState(val viewModel: TagOrderViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 calls updateAddressField inline with the zipcode reference; 1, 2 and any other
        // value launch in viewModelScope, so invoke returns before txLoading, loadInfo or
        // validateSession finish.
        when (kind) {
            0 -> viewModel.updateAddressField("", app.tag.ui.ZipcodePropertyRef.ZIPCODE)
            1 -> {
                viewModel.viewModelScope.launch {
                    viewModel.txLoading()
                }
            }
            2 -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadInfo()
                }
            }
            else -> {
                viewModel.viewModelScope.launch {
                    viewModel.validateSession()
                }
            }
        }
    }
}
