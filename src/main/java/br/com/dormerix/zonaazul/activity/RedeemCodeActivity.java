/*
 * Takes a redeem code, either typed in or prefilled from the "SCHEME_LAUNCHER_REDEEM" extra, and
 * posts it as a RedeemCodeHolder on EventBus when submitCode runs. The request is kept so replies
 * can be matched by reference. On success the response body is converted to a RedeemOrder, its
 * user funds are saved through VehicleRepository, and the order is returned to the caller as the
 * activity result. A 406 failure shows its message inline and reopens input. Other failures go to
 * a shared error dialog.
 */
package br.com.dormerix.zonaazul.activity;

import retrofit2.Converter;


import android.os.Bundle;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import br.com.dormerix.zonaazul.model.RedeemCodeBody;
import br.com.dormerix.zonaazul.model.RedeemOrder;
import br.com.jalravo.ftz.R;

import com.google.android.material.textfield.TextInputEditText;

import api.ApiClient;

import app.events.RedeemFailureEvent;
import app.events.RedeemCodeHolder;
import app.events.GiftCardRedeemedEvent;

import java.io.IOException;

import app.util2.ValidationUtils;
import app.util2.AppUtils;

import app.listeners2.BaseActivity;
import app.listeners2.RedeemCodeInsetsListener;
import app.listeners2.RedeemCodeClickListener;
import app.listeners2.EditorActionHandler;

import app.ui.components.ConfirmationDialog;

import binding.ActivityRedeemCodeBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.cache.VehicleRepository;

public class RedeemCodeActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public String initialCode;

    public RedeemCodeHolder redeemRequest;

    public ActivityRedeemCodeBinding binding;

    public TextInputEditText codeInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_code);

        // The top padding keeps content below the status bar; the insets listener is registered
        // alongside for later inset changes.
        binding.container.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, new RedeemCodeInsetsListener(this));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        registered = true;
        initialCode = getIntent().getStringExtra("SCHEME_LAUNCHER_REDEEM");
        binding.navigationButton.setOnClickListener(new RedeemCodeClickListener(this, 0));
        binding.confirmButton.setOnClickListener(new RedeemCodeClickListener(this, 1));

        codeInput = binding.codeInput;
        codeInput.requestFocus();
        // TextView filters also apply to setText, so a prefilled code is uppercased and cut to 10
        // characters, e.g. "abc123" shows as "ABC123".
        codeInput.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        codeInput.setOnEditorActionListener(new EditorActionHandler(this, 0));
        binding.secondaryButton.setOnClickListener(new RedeemCodeClickListener(this, 2));
        if (initialCode != null && !initialCode.isEmpty()) {
            codeInput.setText(initialCode);
            // Puts the cursor after the prefilled text; 0 is used only when the editable is null.
            int posToMove = DEFAULT_VALUE;
            if (codeInput.getText() != null)
                posToMove = codeInput.getText().length();
            codeInput.setSelection(posToMove);
        }

    }

    public final void showKeyboard(AppCompatEditText view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The typed text overwrites initialCode and is sent as the request body. An empty field with
     * null text sends a null code.
     */
    public final void submitCode() {
        initialCode = codeInput.getText() != null ? codeInput.getText().toString() : null;
        binding.loading.show();
        redeemRequest = new RedeemCodeHolder(new RedeemCodeBody(initialCode));
        EventBus.getDefault().post(redeemRequest);
    }

    @Override
    public final void onBackPressed() {
        // The keyboard is hidden through the root window token before the activity leaves.
        initialCode = null;
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
        super.onBackPressed();
        animateFadeIn();
    }

    @Subscribe
    public void onEvent(GiftCardRedeemedEvent event) {
        // The spinner is hidden before conversion, so a failed conversion still leaves the screen
        // usable.
        if (event.request == redeemRequest) {
            RedeemOrder order = null;

            binding.loading.hide();

            try {
                // Converts the raw body with the API client's converter factory. An IOException is
                // only printed, leaving order null, and a result is still returned with a null
                // "redeemOrder" extra.
                order = (RedeemOrder) ((Converter) ApiClient.createConverterFactory().responseBodyConverter(RedeemOrder.class, null, null)).convert(event.body);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (order != null && order.getData() != null) {
                VehicleRepository.saveFunds(order.getData().getUserFunds());
            }

            // The result is the launching intent with the order added, sent back with RESULT_OK.
            getIntent().putExtra("redeemOrder", order);
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    @Subscribe
    public void onEvent(RedeemFailureEvent event) {
        if (event.request == redeemRequest) {
            binding.loading.hide();
            // A 406 response shows the failure message on the screen instead of in a dialog and
            // lets the user edit the code again.
            if (event.response != null && event.response.code() == 406) {
                binding.setError(event.message);
                codeInput.setEnabled(true);
                showKeyboard(codeInput);
            } else {
                // When a dialog is shown, its dismissal goes to RedeemCodeInsetsListener. Without
                // a dialog, input is re-enabled at once.
                ConfirmationDialog dialog = ValidationUtils.showRequestError(RedeemCodeActivity.this, event, 1, logTag);
                if (dialog != null) {
                    dialog.setOnDismissListener(new RedeemCodeInsetsListener(this));
                } else {
                    codeInput.setEnabled(true);
                    showKeyboard(codeInput);
                }
            }
        }
    }
}
