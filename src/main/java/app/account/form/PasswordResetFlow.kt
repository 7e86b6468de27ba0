/*
 * Sends password-reset requests through the repository's API and reports each outcome to the UI.
 * Continuous screen state lives in a StateFlow, and one-off outcomes go out through a SharedFlow
 * of events. Each resend method first marks the state as loading and reads the document and email
 * from the current form. It then runs the blocking call on the IO dispatcher and turns the
 * response into ApiSuccess or ApiFailure. It finally returns the state to content and emits an
 * event that depends on the result and the status code.
 */
package app.account.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.dormerix.zonaazul.model.Message
import errors.ApiError
import api.ApiFailure
import api.ApiSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import py.ApiRepository
import sb.ErrorBody
import app.cache.toApiResult
import app.cache.ContentState
import app.cache.LoadingState

class ForgotPasswordViewModel(
    private val repository: ApiRepository?,
) : ViewModel() {
    /**
     * Starts with an empty form in the content state, with both controls disabled and no success
     * text.
     */
    private val _state = MutableStateFlow(
        ForgotPasswordViewState(form = FormState(), state = ContentState, isSubmitEnabled = false, isEmailEnabled = false, showSuccessMessage = false, successTitle = null, successMessage = null)
    )
    /**
     * It has no replay and no buffer, so events emitted while nothing collects are dropped, and
     * emit suspends until the current collectors receive the value.
     */
    private val _event = MutableSharedFlow<ForgotPasswordState>()
    val state: StateFlow<ForgotPasswordViewState> = _state.asStateFlow()
    val event: SharedFlow<ForgotPasswordState> = _event.asSharedFlow()

    /**
     * Returns the launched Job. The form is read after loading is set, so whatever values the form
     * holds at that moment are sent.
     */
    fun resendByEmail() = viewModelScope.launch {
        _state.update { it.copy(state = LoadingState) }
        val document = _state.value.form.document
        val email = _state.value.form.email
        // A missing repository gives null, which only clears loading and emits nothing. A missing
        // api gives ApiFailure(null), which ends as an ErrorEvent with a null error and a null
        // code.
        val result = if (repository == null) {
            null
        } else {
            val api = repository.api
            if (api == null) {
                ApiFailure(null)
            } else {
                try {
                    // execute() blocks an IO thread until the response arrives.
                    val response = withContext(Dispatchers.IO) { api.resendPasswordForm(document, email).execute() }
                    toApiResult(response, ErrorBody::class.java)
                } catch (e: Throwable) {
                    // Any exception from the call or the conversion becomes a failure with no
                    // response, so the status code looked up later is null.
                    ApiFailure(ApiError(ErrorBody::class.java, null, e))
                }
            }
        }
        when (result) {
            is ApiSuccess -> {
                _state.update { it.copy(state = ContentState) }
                // A success emits PasswordSentEvent only when both title and body are non-null.
                // Otherwise the screen just returns to content with no event.
                val message = result.data as Message?
                if (message?.title != null && message.body != null) {
                    val title = message.title
                    val body = message.body
                    // Showing the success text also disables the email control.
                    _state.update {
                        it.copy(
                            showSuccessMessage = true,
                            isEmailEnabled = false,
                            successTitle = title,
                            successMessage = body
                        )
                    }
                    _event.emit(PasswordSentEvent(title = message.title, body = message.body))
                }
            }

            is ApiFailure -> {
                _state.update { it.copy(state = ContentState) }
                val errorEvent = result.error
                // The status code comes from the raw HTTP response and is null when there was no
                // response.
                val errorEventCode = result.error?.response?.rawResponse?.code()
                // Status 403 is labelled "VPN Error", and every other code is passed on with a
                // null message.
                if (errorEventCode == 403) {
                    _event.emit(ErrorEvent(errorEvent = errorEvent, message = "VPN Error", code = errorEventCode))
                } else {
                    _event.emit(ErrorEvent(errorEvent = errorEvent, message = null, code = errorEventCode))
                }
            }

            null -> _state.update { it.copy(state = ContentState) }
        }
    }

    fun resendByDocument() = viewModelScope.launch {
        _state.update { it.copy(state = LoadingState) }
        val document = _state.value.form.document
        val email = _state.value.form.email
        val result = if (repository == null) {
            null
        } else {
            val api = repository.api
            if (api == null) {
                ApiFailure(null)
            } else {
                try {
                    val response = withContext(Dispatchers.IO) { api.resendPasswordByDocument(document, email).execute() }
                    toApiResult(response, ErrorBody::class.java)
                } catch (e: Throwable) {
                    ApiFailure(ApiError(ErrorBody::class.java, null, e))
                }
            }
        }
        when (result) {
            is ApiSuccess -> {
                _state.update { it.copy(state = ContentState) }
                // A success here emits DashboardState and does not read the response body.
                _event.emit(DashboardState)
            }

            is ApiFailure -> {
                _state.update { it.copy(state = ContentState) }
                val errorEvent = result.error
                val errorEventCode = result.error?.response?.rawResponse?.code()
                // This branch runs only when the failure carries a response. A missing title or
                // body then becomes an empty string.
                result.error?.response?.let {
                    val body = it.body as Message?
                    val title = body?.title ?: ""
                    val message = body?.body ?: ""
                    // Some status codes carry a message that is shown as a dialog instead of an error
                    when (errorEventCode) {
                        // Statuses 202, 206 and 207 show a dialog with flag false, and 203 shows
                        // one with flag true.
                        202, 206, 207 -> _event.emit(ShowDialog(title, message, false))
                        203 -> _event.emit(ShowDialog(title, message, true))
                        204 -> _event.emit(ShowRetryOption)
                        403 -> _event.emit(ErrorEvent(errorEvent = errorEvent, message = "VPN Error", code = errorEventCode))
                        else -> _event.emit(ErrorEvent(errorEvent = errorEvent, message = null, code = errorEventCode))
                    }
                } ?: run {
                    // Without a response, the event always has a null code.
                    _event.emit(ErrorEvent(errorEvent = errorEvent, message = null, code = null))
                }
            }

            null -> _state.update { it.copy(state = ContentState) }
        }
    }
}
