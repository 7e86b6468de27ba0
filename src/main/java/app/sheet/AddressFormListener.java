/*
 * Keeps a BankSlipAddressSheet's address in step with user input. Picking a state from the list,
 * or editing any address text field, copies the value into form.address when one exists. The form
 * is then re-checked with validate(false). A state pick also updates the state field, hides the
 * list and moves focus to the district field. A zip code of exactly 8 characters also starts a
 * lookup.
 */
package app.sheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.dormerix.zonaazul.model.UserAddress;
import br.com.jalravo.ftz.R;

import app.listeners.ItemClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.components.InputEventListener;

public final class AddressFormListener implements InputEventListener, ItemClickListener {

    @NotNull
    public final BankSlipAddressSheet form;

    public AddressFormListener(@NotNull BankSlipAddressSheet form) {
        this.form = form;
    }

    @Override
    public void onItemClick(View view, Object obj, int i) {
        // The picked item must be a String, or the cast throws. form.state is set even when
        // form.address is null, so the state field and the list still reflect the pick.
        String state = (String) obj;
        form.state = state;
        UserAddress address = form.address;
        if (address != null) {
            address.setState(state);
        }
        TextView textView = form.stateInput;
        if (textView != null) {
            textView.setText(form.state);
        }
        RecyclerView.Adapter<?> adapter = form.adapter;
        if (adapter != null) {
            // Redraws every row of the state list after the pick.
            adapter.notifyDataSetChanged();
        }
        form.binding.stateListLayout.setVisibility(View.GONE);
        View myView = form.districtInput;
        if (myView != null) {
            myView.requestFocus();
        }
        form.validate(false);
    }

    @Override
    public void onTextChanged(@Nullable final String newText, int id, @NotNull String oldText, boolean canceled) {
        if (id == R.id.input_zip_code) {
            UserAddress address = form.address;
            if (address != null) {
                address.setZipCode(newText);
            }
            // The lookup runs only while localUpdateUser is set, and each time the text becomes
            // exactly 8 characters long, e.g. "12345678". Shorter or longer text only updates the
            // address.
            if (form.localUpdateUser && newText.length() == 8) {
                View myView = form.zipCodeInput;
                if (myView != null) {
                    myView.clearFocus();
                }
                // Focus is cleared and the keyboard hidden before the lookup is requested.
                form.hideKeyboard();
                form.requestZipCodeLookup();
                form.validate(false);
            }
        } else if (id == R.id.input_city) {
            UserAddress address2 = form.address;
            if (address2 != null) {
                address2.setCity(newText);
            }
        } else if (id == R.id.input_district) {
            UserAddress address3 = form.address;
            if (address3 != null) {
                address3.setDistrict(newText);
            }
        } else if (id == R.id.input_street) {
            UserAddress address4 = form.address;
            if (address4 != null) {
                address4.setStreet(newText);
            }
        } else if (id == R.id.input_number) {
            UserAddress address5 = form.address;
            if (address5 != null) {
                address5.setNumber(newText);
            }
        } else if (id == R.id.input_complement) {
            UserAddress address6 = form.address;
            if (address6 != null) {
                address6.setComplement(newText);
            }
        } else {
            // Ids not listed above leave the address unchanged, but the form is still validated
            // below.
            int tag = BankSlipAddressSheet.DEFAULT_VALUE;
        }
        // Runs after every text change. A completed zip code is therefore validated twice, once
        // inside the branch above and once here.
        form.validate(false);
    }
}
