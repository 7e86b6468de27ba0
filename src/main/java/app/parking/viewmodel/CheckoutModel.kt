package app.parking.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class CheckoutModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val mutableRequest = MutableStateFlow<Any?>(null)
    val mutableStateFlow = mutableRequest

    private val mutableResponse = MutableStateFlow<Any?>(null)
    val liveData = mutableResponse

    private val mutableError = MutableStateFlow<Any?>(null)
    val data = mutableError

    /**
     * Step numbering starts at 1.
     */
    val currentStep = mutableIntStateOf(1)

    val selectedPaymentType = mutableStateOf<String?>(null)

    /**
     * Backed by the saved-state entry "Request", so its value is kept across process recreation.
     */
    private val requestData = savedStateHandle.getLiveData<Any?>("Request")
}
