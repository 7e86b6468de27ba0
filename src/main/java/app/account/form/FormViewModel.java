package app.account.form;

import androidx.lifecycle.ViewModel;

import kotlin.text.Regex;

import app.listeners2.DismissListener;

import flows.EventFlow;
import flows.MutableStateFlow;
import flows.ReadOnlySharedFlow;
import flows.ReadOnlyStateFlow;

public final class FormViewModel extends ViewModel {
    public final MutableStateFlow _state;
    public final EventFlow _events;
    public final DismissListener repository;
    public final ReadOnlyStateFlow state;
    public final ReadOnlySharedFlow events;

    public FormViewModel() {
        this(null);
    }

    public FormViewModel(DismissListener repository2) {
        this.repository = repository2;
        // The form starts with an empty phone number that can be edited, with submit and loading
        // both off.
        this._state = flows.FlowAwaitKt.createStateFlow(new ViewState(
                new FormState2("", null, true),
                false,
                false
        ));

        this.state = new ReadOnlyStateFlow(this._state);

        this._events = flows.FlowAwaitKt.createEventFlow(7, null);

        this.events =  new ReadOnlySharedFlow(this._events);
    }

    public final static boolean isInputValid(FormState2 it) {
        if (it.isPhoneEditable) {
            String phoneNumber = it.phoneNumber;

            if (phoneNumber == null) {
                return false;
            }

            // An editable number needs at least 10 digits
            Regex r = new Regex("[^0-9]");

            // Non-digits are removed before counting. For example, "(11) 98765-4321" keeps 11
            // digits and passes, while "98765-4321" keeps 10 and also passes.
            return !(r.g("", phoneNumber).length() < 10);
        } else {

            // Otherwise the masked number or the number itself must be present
            String maskedPhoneNumber = it.maskedPhoneNumber;

            // Not editable passes if a non-empty masked number exists, or if the raw number is
            // non-empty.
            if ((maskedPhoneNumber == null || maskedPhoneNumber.length() == 0)
                    && it.phoneNumber.length() <= 0) {
                return false;
            }

            return true;
        }
    }
}
