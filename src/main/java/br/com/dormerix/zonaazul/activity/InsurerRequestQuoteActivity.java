/*
 * Collects a plate and a document for an insurance quote on the current vehicle. The vehicle comes
 * from the intent or, failing that, the selected vehicle. Both inputs report to one shared
 * EventRouter, and the submit button and each field's keyboard submit go to the same
 * InsurerQuoteHandler. Answers are accepted only when their request is pendingRequest: success
 * returns OK and closes the screen, while failure only hides the loader.
 */
package br.com.dormerix.zonaazul.activity;

import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.jalravo.ftz.R;

import app.cache.VehicleRepository;
import app.dispatch3.EventRouter;
import app.events.InsurerQuoteHolder;
import app.events.MaintenanceFailure;
import app.events.InsurerQuoteSuccessEvent;
import app.intercom.IntercomHelper;
import app.listeners2.ActionClickListener2;
import app.listeners2.BaseActivity;
import app.listeners2.InsurerQuoteHandler;
import bindings.InsurerRequestQuoteBinding;

import validation.InputValidator;

import org.greenrobot.eventbus.Subscribe;
public class InsurerRequestQuoteActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public boolean formValid = true;

    public InsurerRequestQuoteBinding binding;

    public FormMaskedInputView plateInput;

    public FormMaskedInputView documentInput;

    /**
     * Request in flight; the success and failure events are handled only when their request is
     * this object.
     */
    public InsurerQuoteHolder pendingRequest;

    /**
     * One receiver shared by both inputs, so changes in either field reach the same handler.
     */
    public final EventRouter inputReceiver = new EventRouter(this, 18);

    @Override
    public final void onBackPressed() {
        this.finish();
        this.animateSlideFromLeft();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_insurer_request_quote);

        if (this.currentUser == null) {
            this.currentUser = VehicleRepository.getUser();
        }
        IntercomHelper.updateUser("INSURANCE", this.currentUser);

        setSupportActionBar(this.binding.appBar.getToolbar());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.appBar.setTitle(R.string.insurer_company_navigation_title);

        // The vehicle is read from the VEHICLE_EXTRA parcelable, with the selected vehicle as
        // fallback when it is absent.
        this.currentVehicle = this.getIntent().getParcelableExtra("VEHICLE_EXTRA");
        if (this.currentVehicle == null) {
            this.currentVehicle = VehicleRepository.getSelectedVehicle(this);
        }

        this.binding.setVehicle(this.currentVehicle);
        // The submit button starts disabled.
        this.binding.submitButton.setEnabled(false);

        InsurerQuoteHandler handler = new InsurerQuoteHandler(this);
        this.plateInput = this.binding.plateField;
        this.plateInput.setReceiver(this.inputReceiver);
        this.plateInput.setKeyboardSubmitListener(handler);
        this.documentInput = this.binding.documentField;
        // The document field accepts only ASCII letters and digits.
        this.documentInput.setDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
        this.documentInput.setValidator(new InputValidator( 25));
        this.documentInput.setReceiver(this.inputReceiver);
        this.documentInput.setKeyboardSubmitListener(handler);
        // This wraps the same handler instance used for keyboard submit on both fields.
        this.binding.submitButton.setOnClickListener(new ActionClickListener2(handler, 0));
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.rootLayout, new InsurerQuoteHandler(this));
    }

    @Subscribe
    public void onEvent(InsurerQuoteSuccessEvent event) {

        if (event.request == this.pendingRequest) {
            this.binding.loadingView.hide();
            // -1 is Activity.RESULT_OK, which tells the caller the quote request succeeded.
            int resultCode = -1;
            this.setResult(resultCode);
            this.finish();
            this.animateSlideFromLeft();
        }
    }

    @Subscribe
    public void onEvent(MaintenanceFailure event) {

        if (event.request == this.pendingRequest) {
            // On failure only the loader is hidden, and the screen stays open.
            this.binding.loadingView.hide();
        }
    }

}
