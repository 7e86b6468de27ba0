package app.account.form;

import androidx.lifecycle.ViewModel;

import app.util2.ValidationUtils;

import dialog.DialogDismissHandler;

import flows.EventFlow;
import flows.MutableStateFlow;
import flows.ReadOnlySharedFlow;
import flows.ReadOnlyStateFlow;

public final class AccountFormViewModel2 extends ViewModel {
    public final MutableStateFlow _state;
    public final EventFlow _events;
    public final DialogDismissHandler repository;

    public final ReadOnlyStateFlow state;
    public final ReadOnlySharedFlow events;

    public AccountFormViewModel2() {
        this(null);
    }

    public AccountFormViewModel2(DialogDismissHandler repository) {
        this.repository = repository;
        this._state = flows.FlowAwaitKt.createStateFlow(
                new ViewState2(
                        new FormState("", ""),
            content.ContentState.DEFAULT,
                        false,
                        true,
                        false,
                        null,
                        null
                )
        );
        this.state = new ReadOnlyStateFlow(this._state);
        this._events = flows.FlowAwaitKt.createEventFlow(7, null);
        this.events =  new ReadOnlySharedFlow(this._events);
    }

    public static boolean isFormValid(FormState form) {
        // The document passes if it is a valid CPF or a valid CNPJ; the email must also be valid.
        boolean hasValidDocument = ValidationUtils.isValidCpf(form.document) || ValidationUtils.isValidCnpj(form.document);
        boolean hasValidEmail = ValidationUtils.isValidEmail(form.email);

        return hasValidDocument && hasValidEmail;
    }

    public final void updateForm(String document, String email) {
        MutableStateFlow $this$update$iv;
        Object prevValue$iv;
        ViewState2 newValue;
        // Compare-and-set retry: if another writer changed the state between reading and writing,
        // the update is rebuilt from the new value.
        do {
            $this$update$iv = this._state;
            prevValue$iv = $this$update$iv.getValue();
            ViewState2 it = (ViewState2) prevValue$iv;
            // A null input is stored as an empty string, so the form never holds null fields.
            String str = document != null ? document : "";
            FormState formState = it.form;
            String str2 = email != null ? email : "";
            FormState updatedForm = new FormState(str, str2);
            // Mask 122 is binary 1111010, so only the form and the validity flag are replaced;
            // every other field keeps its old value.
            newValue = ViewState2.copy(it, updatedForm, null, isFormValid(updatedForm), null, null, 122);
        } while (!$this$update$iv.compareAndSet(prevValue$iv, newValue));
    }
}
