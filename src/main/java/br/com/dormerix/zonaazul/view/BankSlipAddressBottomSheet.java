/*
 * A bottom-sheet form that collects a postal address (zip code, city, state, district, street,
 * number, complement) and talks to the rest of the app only through EventBus. The constructor
 * inflates the layout, registers on the bus, and wires up the inputs, the state picker list and
 * the confirm button. On confirm, validateForm runs first, then a UserAddress is built and posted
 * inside a SubmitAddressRequest. Each outgoing request is kept in a field, and the @Subscribe
 * handlers act only on replies whose request is that same object: they hide the loading view, then
 * either close the sheet through the listener or show an error. Zip lookups come back as a
 * UserAddress that populateFields copies into the inputs. setFormData uses the same path but also
 * writes the zip code and skips automatic focusing.
 */
package br.com.dormerix.zonaazul.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.dormerix.zonaazul.model.UserAddress;
import br.com.dormerix.zonaazul.utils.MessageUtils;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import data.States;

import databinding.BottomSheetBankSlipAddressBinding;

import dialog.DismissHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.SendAddressErrorEvent;
import events.SendAddressRequest;
import events.SendAddressSuccessEvent;
import events.SubmitAddressErrorEvent;
import events.SubmitAddressRequest;
import events.SubmitAddressSuccessEvent;
import events.ZipCodeErrorEvent;
import events.ZipCodeRequest;
import events.ZipCodeSuccessEvent;

import form.InputReceiver;

import java.net.ConnectException;
import java.net.UnknownHostException;

import network.TimeoutError;

import resources.StringResolver;

import screens.AddressSheetHandler;

import views.AddressSheetListener;
import views.BlockingTouchListener;
import views.ConnectionErrorDialog;
import app.sheet.SheetCallback;
import views.SheetRunnable;
import views.StateAdapter;

public class BankSlipAddressBottomSheet extends FrameLayout {
  public final BottomSheetBehavior behavior;
  public final FormMaskedInputView zipCodeInput;
  public final FormMaskedInputView cityInput;
  public final FormMaskedInputView districtInput;
  public final FormMaskedInputView streetInput;
  public final FormMaskedInputView numberInput;
  public final FormMaskedInputView complementInput;
  public final EditText stateInput;
  public final BottomSheetBankSlipAddressBinding binding;
  public final StateAdapter adapter;
  public final ConnectionErrorDialog errorDialog;
  public final String screenTitle;

  public AddressSheetListener listener;

  /**
   * submitRequest, sendRequest and zipCodeRequest hold the latest request of each kind. The
   * handlers compare replies to them by identity, so a reply to an older request is ignored.
   */
  public SubmitAddressRequest submitRequest;
  public SendAddressRequest sendRequest;
  /**
   * Holds the id picked in the state list or copied from a populated address. validateForm counts
   * null as invalid.
   */
  public String state;
  /**
   * Set by setFormData and never cleared in this class; while true, populateFields does not move
   * focus.
   */
  public boolean hasFormData;
  /**
   * Keeps its old value when focusFirstEmptyField finds every checked field filled, so that call
   * may refocus the previous field.
   */
  public FormMaskedInputView focusedField;
  public UserAddress address;

  public int delayCount = 5;
  public boolean loadingHidden = true;
  /**
   * When false, the next populateFields also writes the zip code input. populateFields resets it
   * to true at its end, so a false value lasts for one call.
   */
  public boolean zipAutoFill = true;
  public ZipCodeRequest zipCodeRequest;

  public static final int ZERO_CONSTANT = 0;

  /**
   * Shared handler and task, posted 300 ms after a submit or send success.
   */
  public final Handler handler = new Handler();
  public final SheetRunnable focusTask = new SheetRunnable(this, 0);

  @Override
  public final void onDetachedFromWindow() {
    // Undoes the registration made in the constructor. The isRegistered check means unregister is
    // only called while subscribed.
    if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    super.onDetachedFromWindow();
  }

  public void setFormData(final UserAddress address) {
    // Clearing zipAutoFill lets populateFields write the zip input, and hasFormData stops it from
    // moving focus.
    this.zipAutoFill = false;
    this.hasFormData = true;
    populateFields(address);
  }

  public void setListener(AddressSheetListener listener) {
    this.listener = listener;
  }

  public BankSlipAddressBottomSheet(@NonNull Context context) {
    this(context, null);
  }

  public BankSlipAddressBottomSheet(@NonNull Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @SuppressLint("ClickableViewAccessibility")
  public BankSlipAddressBottomSheet(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // One receiver instance is shared by all five masked inputs that call setReceiver below.
    final InputReceiver showError = new InputReceiver(this, 14);

    final LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
    binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_bank_slip_address, this, true);
    screenTitle = StringResolver.resolve(null, R.string.screen_bank_slip, context);

    // Registration happens only here, so a view detached and then reattached receives no further
    // events.
    EventBus.getDefault().register(this);

    address = new UserAddress();

    final BlockingTouchListener blockEvents = new BlockingTouchListener(this, 0);

    binding.overlay.setOnTouchListener(blockEvents);
    binding.bottomSheet.setOnTouchListener(blockEvents);

    // listener must already be set and be an AddressSheetHandler when the button is tapped, since
    // it is cast and called with no check.
    binding.closeButton.setOnClickListener(view -> ((AddressSheetHandler) listener).close());

    behavior = BottomSheetBehavior.from(binding.bottomSheet);

    behavior.addBottomSheetCallback(new SheetCallback(this, 0));
    // 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet starts collapsed.
    behavior.setState(4);

    errorDialog = new ConnectionErrorDialog(context);
    errorDialog.setDismissEventListener(new DismissHandler(this));

    zipCodeInput = binding.zipCodeInput;
    cityInput = binding.cityInput;
    districtInput = binding.districtInput;
    streetInput = binding.streetInput;
    numberInput = binding.numberInput;
    complementInput = binding.complementInput;

    // Autofill APIs exist from API 26. Zip, city and street get hints, while district, number and
    // complement are excluded from autofill.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      zipCodeInput.getEditText().setAutofillHints(View.AUTOFILL_HINT_POSTAL_CODE);
      cityInput.getEditText().setAutofillHints("addressLocality");
      districtInput.getEditText().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
      streetInput.getEditText().setAutofillHints("streetAddress");
      numberInput.getEditText().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
      complementInput.getEditText().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    zipCodeInput.setReceiver(showError);
    cityInput.setReceiver(showError);
    districtInput.setReceiver(showError);
    streetInput.setReceiver(showError);
    // setDigits limits the number to ASCII letters, digits and spaces; the complement below also
    // accepts . : - and /.
    numberInput.setDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 ");
    numberInput.setReceiver(showError);
    complementInput.setDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.:-/ ");
    complementInput.setReceiver(showError);
    stateInput = binding.stateInput;

    adapter = new StateAdapter(this, getContext(), 1);
    adapter.setAdapterListener(position -> {
      // The chosen item's id becomes both the state field and the visible text, and the list is
      // then hidden.
      state = adapter.getItem(position).getId();
      binding.stateInput.setText(state);
      adapter.hide();
    });
    binding.stateButton.setOnClickListener(view -> adapter.show(binding.stateButton));
    binding.statesList.setAdapter(adapter);
    binding.statesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    adapter.setItems(States.LIST);

    binding.confirmButton.setOnClickListener(view -> {

      // validateForm(true) marks the bad fields and shows a message on failure, and nothing is
      // posted in that case.
      if(validateForm(true)) {
        final UserAddress address = new UserAddress();
        address.setZipCode(zipCodeInput.getText());
        address.setCity(cityInput.getText());
        address.setState(state);
        address.setDistrict(districtInput.getText());
        address.setStreet(streetInput.getText());
        address.setNumber(numberInput.getText());
        // An empty complement is sent as null rather than as an empty string.
        address.setComplement(complementInput.getText().isEmpty() ? null : complementInput.getText());

        hideKeyboard();
        // The request is stored before posting so the SubmitAddress handlers can match the reply
        // to it.
        submitRequest = new SubmitAddressRequest(address);
        EventBus.getDefault().post(submitRequest);
      }

    });

  }

  // Shows the loading view and posts a lookup for the current address's zip code.
  public static void requestZipCodeLookup(BankSlipAddressBottomSheet sheet) {
    // The lookup uses the zip code stored on sheet.address, not the zip input's current text. The
    // ZipCode handlers hide the loading view again.
    sheet.binding.loading.show();
    sheet.zipCodeRequest = new ZipCodeRequest(sheet.address.getZipCode());
    EventBus.getDefault().post(sheet.zipCodeRequest);
  }

  public final void hideKeyboard() {
    final InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if(inputManager != null) {
      // Flag 0 passes no options. The root's window token names the window whose keyboard is
      // hidden.
      inputManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), ZERO_CONSTANT);
    }
  }

  public final void focusFirstEmptyField() {
    // Fields are checked in form order and the first null one is chosen. State is not checked, and
    // if all others are set the confirm button takes focus instead.
    if(address != null) {
      if(address.getZipCode() == null) {
        focusedField = zipCodeInput;
      } else if(address.getCity() == null) {
        focusedField = cityInput;
      } else if(address.getDistrict() == null) {
        focusedField = districtInput;
      } else if(address.getStreet() == null) {
        focusedField = streetInput;
      } else if(address.getNumber() == null) {
        focusedField = numberInput;
      } else if(address.getComplement() == null) {
        focusedField = complementInput;
      } else {
        binding.confirmButton.requestFocus();
      }
    }

    if(focusedField != null) {
      focusedField.requestFocus();
      // The field gets focus now, and SheetRunnable with 1 runs 300 ms later on a fresh Handler.
      new Handler().postDelayed(new SheetRunnable(this, 1), 300);
    }
  }

  public final void populateFields(final UserAddress address) {
    if(address != null) {
      this.address = address;
      // The zip input is written only after setFormData and only for a non-empty zip. A lookup
      // result leaves the typed zip as it is.
      if(!zipAutoFill && address.getZipCode() != null && !address.getZipCode().isEmpty()) {
        zipCodeInput.setText(address.getZipCode());
      }
      cityInput.setText(address.getCity());
      // The nested assignment copies the address's state into the state field. Setting it back on
      // the address leaves the address unchanged.
      address.setState(state = address.getState());
      stateInput.setText(state);
      districtInput.setText(address.getDistrict());
      streetInput.setText(address.getStreet());
      numberInput.setText(address.getNumber());
      complementInput.setText(address.getComplement());
      if(!hasFormData) {
        focusFirstEmptyField();
      }
    }
    // Reset even when address is null, so a pending setFormData effect is consumed either way.
    zipAutoFill = true;
  }

  // Counts the invalid fields; when focus is set, marks them and shows a message.
  public final boolean validateForm(boolean focus) {
    // The valid flags come from each FormMaskedInputView. The complement is not checked, and the
    // state counts as valid once an id is set.
    boolean zipCodeValid = zipCodeInput.valid;
    boolean cityValid =  cityInput.valid;
    boolean stateValid =  stateInput.getText() != null && state != null;
    boolean districtValid = districtInput.valid;
    boolean streetValid = streetInput.valid;
    boolean numberValid = numberInput.valid;

    // Each invalid field adds 1. For example, a bad city alone gives 1, while a bad zip and a bad
    // number give 2.
    int errors = (!zipCodeValid ? 1 : 0) +(!cityValid ? 1 : 0) + (!stateValid ? 1 : 0) + (!districtValid ? 1 : 0)
      + (!streetValid ? 1 : 0) + (!numberValid ? 1 : 0);
    String error = "";
    if(focus && errors > 0) {
      // With two or more errors the generic message is shown and showFieldError is called on all
      // five masked fields, not only the invalid ones.
      if(errors > 1) {
        error = getContext().getString(R.string.global_form_any_error_message);
        showFieldError(zipCodeInput);
        showFieldError(cityInput);
        showFieldError(districtInput);
        showFieldError(streetInput);
        showFieldError(numberInput);
      } else {
        if(!zipCodeValid) {
          error = getContext().getString(R.string.global_form_zipcode_error_message);
          showFieldError(zipCodeInput);
        } else if(!cityValid) {
          error = getContext().getString(R.string.global_form_city_error_message);
          showFieldError(cityInput);
        } else if(!stateValid) {
          // State has no masked input to mark, so only its message is shown.
          error = getContext().getString(R.string.global_form_state_error_message);
        } else if(!districtValid) {
          error = getContext().getString(R.string.global_form_district_error_message);
          showFieldError(districtInput);
        } else if(!streetValid) {
          error = getContext().getString(R.string.global_form_street_error_message);
          showFieldError(streetInput);
        } else if(!numberValid) {
          error = getContext().getString(R.string.global_form_number_error_message);
          showFieldError(numberInput);
        }
      }
      MessageUtils.showMessage(0, getContext(), error, screenTitle);
    }
    // Focus moves to confirm whenever the form is valid, whether focus is true or false.
    if(errors == 0) {
      binding.confirmButton.requestFocus();
    }
    return errors == 0;
  }

  public static void showFieldError(final FormMaskedInputView field) {
    if(field != null) {
      field.showError();
    }
  }

  @Subscribe
  public void onEvent(final ZipCodeSuccessEvent event) {
    // Replies to any other lookup are ignored. A matching reply with no address or no zip code
    // only hides the loading view.
    if(event.request == zipCodeRequest) {
      binding.loading.hide();
      if(event.address != null && event.address.getZipCode() != null) {
        populateFields(event.address);
      }
    }
  }

  @Subscribe
  public void onEvent(final SubmitAddressSuccessEvent event) {
    // After closing through the listener, focusTask runs 300 ms later on the shared handler.
    if(event.request == submitRequest) {
      hideKeyboard();
      loadingHidden = true;
      binding.loading.hide();
      ((AddressSheetHandler) listener).close();
      handler.postDelayed(focusTask, 300);
    }
  }

  @Subscribe
  public void onEvent(final SubmitAddressErrorEvent event) {
    if(event.request == submitRequest) {
      loadingHidden = true;
      binding.loading.hide();
      // The event itself is passed to MessageUtils.showError together with 1 and the screen title.
      MessageUtils.showError(getContext(), event, 1, screenTitle);
    }
  }

  @Subscribe
  public void onEvent(final SendAddressSuccessEvent event) {
    // Same steps as the submit success handler, but matched against sendRequest.
    if(event.request == sendRequest) {
      hideKeyboard();
      loadingHidden = true;
      binding.loading.hide();
      ((AddressSheetHandler) listener).close();
      handler.postDelayed(focusTask, 300);
    }
  }

  @Subscribe
  public void onEvent(final SendAddressErrorEvent event) {
    // Same steps as the submit error handler, but matched against sendRequest.
    if(event.request == sendRequest) {
      loadingHidden = true;
      binding.loading.hide();
      MessageUtils.showError(getContext(), event, 1, screenTitle);
    }
  }

  @Subscribe
  public void onEvent(final ZipCodeErrorEvent event) {

    if(event.request == zipCodeRequest) {
      binding.loading.hide();
      final Throwable error = event.error;

      // Connection, timeout and unknown-host failures map to "CONNECT", "TIMEOUT" or "UNKNOWN" for
      // the dialog. The return skips the generic message.
      if(error instanceof ConnectException || error instanceof TimeoutError || error instanceof UnknownHostException) {
        if(errorDialog != null) {
          final String code = error instanceof ConnectException ? "CONNECT" : error instanceof TimeoutError ? "TIMEOUT" : "UNKNOWN";
          errorDialog.show(getContext(), code);
          return;
        }
      }

      // Any other failure, or a null dialog, falls through to the generic error message.
      MessageUtils.showError(getContext(), event, 1, screenTitle);
    }
  }

}
