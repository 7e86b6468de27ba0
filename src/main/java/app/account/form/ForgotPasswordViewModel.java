/*
 * Keeps the forgot-password screen state as one immutable ForgotPasswordViewState inside a
 * MutableStateFlow, exposed read-only through state, with a separate events flow for one-shot
 * signals. updateForm rebuilds the form from its two inputs and recomputes the submit flag through
 * isFormValid, leaving every other field as it was. isFormValid is static and has no side effects,
 * so it can check any FormState without an instance. The repository handed to the constructor is
 * kept in a final field.
 */
package app.account.form;

import androidx.lifecycle.ViewModel;

import app.util2.ValidationUtils;

import dialog.DialogDismissHandler;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ForgotPasswordViewModel extends ViewModel {
    /**
     * Backing flow that updateForm writes; readers outside the class should use state, its
     * read-only view.
     */
    public final MutableStateFlow<ForgotPasswordViewState> _state;
    public final MutableSharedFlow<Object> _events;
    public final DialogDismissHandler repository;

    public final StateFlow<ForgotPasswordViewState> state;
    public final SharedFlow<Object> events;

    /**
     * Delegates with a null repository, so an instance built this way holds no repository.
     */
    public ForgotPasswordViewModel() {
        this(null);
    }

    public ForgotPasswordViewModel(DialogDismissHandler repository) {
        this.repository = repository;
        // Starts with an empty document and email, ContentState.INSTANCE as the load state, submit
        // disabled, email input enabled, no success message and no success texts.
        this._state = StateFlowKt.MutableStateFlow(
                new ForgotPasswordViewState(
                        new FormState("", ""),
                        app.cache.ContentState.INSTANCE,
                        false,
                        true,
                        false,
                        null,
                        null
                )
        );
        this.state = FlowKt.asStateFlow(this._state);
        // No replay and no buffer, so emit suspends until every current collector has taken the
        // value, and with no collector at all the value is dropped at once.
        this._events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.events = FlowKt.asSharedFlow(this._events);
    }

    /**
     * updateForm calls this on the form it has just built, so after each update isSubmitEnabled
     * matches the stored form.
     */
    public static boolean isFormValid(FormState form) {
        // The document passes if it is a valid CPF or a valid CNPJ; the email must also be valid.
        boolean hasValidDocument = ValidationUtils.isValidCpf(form.getDocument()) || ValidationUtils.isValidCnpj(form.getDocument());
        boolean hasValidEmail = ValidationUtils.isValidEmail(form.getEmail());

        return hasValidDocument && hasValidEmail;
    }

    /**
     * Each call replaces both fields, so the caller must also pass the current value of the field
     * that did not change; passing null clears that field to an empty string.
     */
    public final void updateForm(String document, String email) {
        MutableStateFlow<ForgotPasswordViewState> $this$update$iv;
        ForgotPasswordViewState prevValue$iv;
        ForgotPasswordViewState newValue;
        // Compare-and-set retry: if another writer changed the state between reading and writing,
        // the update is rebuilt from the new value.
        do {
            $this$update$iv = this._state;
            prevValue$iv = $this$update$iv.getValue();
            ForgotPasswordViewState it = prevValue$iv;
            // A null input is stored as an empty string, so the form never holds null fields.
            String str = document != null ? document : "";
            FormState formState = it.getForm();
            String str2 = email != null ? email : "";
            FormState updatedForm = new FormState(str, str2);
            // Mask 122 is binary 1111010, so only the form and the validity flag are replaced;
            // every other field keeps its old value.
            newValue = it.copy(updatedForm, it.getState(), isFormValid(updatedForm), it.isEmailEnabled(), it.getShowSuccessMessage(),
                    it.getSuccessTitle(), it.getSuccessMessage());
        } while (!$this$update$iv.compareAndSet(prevValue$iv, newValue));
    }
}
