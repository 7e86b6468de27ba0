/*
 * Form view model that holds the phone-entry screen in a StateFlow and exposes it read-only,
 * alongside a SharedFlow for one-off events. The static isInputValid decides whether a phone form
 * may be submitted.
 */
package app.account.form;

import androidx.lifecycle.ViewModel;

import kotlin.text.Regex;

import app.listeners2.DismissListener;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FormViewModel extends ViewModel {
    public final MutableStateFlow<ViewState> _state;
    public final MutableSharedFlow<Object> _events;
    public final DismissListener repository;
    public final StateFlow<ViewState> state;
    public final SharedFlow<Object> events;

    public FormViewModel() {
        this(null);
    }

    public FormViewModel(DismissListener repository2) {
        this.repository = repository2;
        // Starts with a form built from an empty string, null and true, with submit disabled and
        // not loading.
        this._state = StateFlowKt.MutableStateFlow(new ViewState(
                new PhoneFormState("", null, true),
                false,
                false
        ));

        this.state = FlowKt.asStateFlow(this._state);

        // No replay and no extra buffer, so an emit waits for active collectors, and an event
        // emitted while nobody collects is lost.
        this._events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

        this.events = FlowKt.asSharedFlow(this._events);
    }

    public final static boolean isInputValid(PhoneFormState it) {
        if (it.isPhoneEditable()) {
            String phoneNumber = it.getPhoneNumber();

            if (phoneNumber == null) {
                return false;
            }

            // An editable number needs at least 10 digits
            Regex r = new Regex("[^0-9]");

            // Only digits count. For example, "(11) 98765-4321" keeps 11 digits and passes, while
            // "123-45" keeps 5 and fails.
            return !(r.replace(phoneNumber, "").length() < 10);
        } else {

            // Otherwise the masked number or the number itself must be present
            String maskedPhoneNumber = it.getMaskedPhoneNumber();

            // A non-editable form passes if either the masked number or the plain number is
            // non-empty. The plain number is read without a null check on this path.
            if ((maskedPhoneNumber == null || maskedPhoneNumber.length() == 0)
                    && it.getPhoneNumber().length() <= 0) {
                return false;
            }

            return true;
        }
    }
}
