/*
 * Shows the bound city as "city, state" in a text view, sets the confirm button's label and hides
 * the container when there is no city. setVariable with id 40 stores the value, sets bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings recomputes everything when
 * either bit is set, reading the label strings from the button's resources.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.dormerix.zonaazul.model.City;
import br.com.jalravo.ftz.R;

public final class CityBinding extends CityBindingBase {

    /**
     * Starts at 0, because the constructor neither sets it nor calls invalidateAll, so nothing is
     * bound until setVariable or invalidateAll runs.
     */
    public long dirtyFlags;

    public CityBinding(DataBindingComponent bindingComponent, View root,
            TextView cityTextView_, AppCompatButton confirmButton_, LinearLayout container_) {
        super(bindingComponent, root, cityTextView_, confirmButton_, container_);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        City city = (City) this.city;
        // Bit 1 is the city variable and bit 2 is the invalidate-all bit; either one makes the
        // whole block below run.
        long cityChanged = dirtyFlags & 3L;
        int visibility = View.VISIBLE;
        String text1 = null;
        String text;
        if (cityChanged != 0L) {
            String state;
            if (city != null) {
                state = city.getState();
                text1 = city.getCity();
            } else {
                state = null;
            }
            int hasCity;
            if (city != null) {
                hasCity = 1;
            } else {
                hasCity = 0;
            }
            if (cityChanged != 0L) {
                dirtyFlags |= hasCity != 0 ? 40L : 20L;
            }

            // With a null city both parts are null and concatenate as "null", as data binding's
            // string concatenation does.
            String cityPrefix = text1 + ", ";
            if (hasCity == 0) {
                visibility = View.GONE;
            }

            View button = this.confirmButton;
            Resources resources;
            int textRes;
            // With a city, the button shows the confirm label. Without one it shows the
            // no-location title, and the container is hidden.
            if (hasCity != 0) {
                resources = button.getResources();
                textRes = R.string.global_confirm;
            } else {
                resources = button.getResources();
                textRes = R.string.home_city_sheet_no_location_button_title;
            }
            text = resources.getString(textRes);
            // For getCity() "Springfield" and getState() "IL", the text becomes "Springfield, IL".
            text1 = cityPrefix + state;
        } else {
            text = null;
        }
        // All three views are written in the same pass. When the block above was skipped, nothing
        // is touched, so the null defaults never reach the views.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.cityText, text1);
            TextViewBindingAdapter.setText(this.confirmButton, text);
            container.setVisibility(visibility);
        }
    }

    @Override
	public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
	public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
	public final boolean onFieldChange(int id, Object arg, int id2) {
        return false;
    }

    /**
     * Only id 40 is accepted; the argument must be a City or null, and any other id returns false.
     */
    @Override
    public final boolean setVariable(int id, Object arg) {
        if (40 == id) {
            City value = (City) arg;
            this.city = value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }
}
