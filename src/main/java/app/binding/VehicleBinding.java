/*
 * Renders a vehicle card from the vehicle and its activation through AppUtils helpers. This covers
 * the plate, countdown, extend text, action-button label, schedule line, check and clock icons, a
 * loading view, and the tinted footer and divider colours. Two variables drive it: the vehicle
 * (bit 1, id 252) and highlighted (bit 2, id 101), while invalidateAll sets bit 4. executeBindings
 * snapshots and clears the flags, recomputes every vehicle-derived value when bit 1 or 4 is set,
 * and ORs extra bits into its local copy to record which branches were taken. It then writes the
 * views in one pass.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.codec.DrawableResolver;
import app.text.StringUtils;
import app.util2.AppUtils;
import app.util2.CurrencyFormatter;
import app.util2.DashboardDrawables;
import br.com.dormerix.zonaazul.model.Activation;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class VehicleBinding extends ActivationVehicleBinding {

    public long dirtyFlags;

    public final LinearLayout contentLayout; // content
    public final View dividerView; // divider
    public final ImageView checkIcon; // checkIcon
    public final TextView scheduleText; // scheduleText
    public final ImageView clockIcon; // clockIcon
    public final TextView buttonTitle; // buttonTitle

    public VehicleBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings returns twelve views. Indices 2 to 6 and 11 go to the parent class, and
        // indices 0, 1 and 7 to 10 go to the fields below.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }

    private VehicleBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (LoadingView) bindings[11], (LinearLayout) bindings[5], (RelativeLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (AppCompatTextView) bindings[2]);
        // A value of -1 marks every bit dirty until invalidateAll, at the end of the constructor,
        // replaces it with bit 4.
        dirtyFlags = -1L;

        loadingView.setTag(null);
        contentLayout = (LinearLayout) bindings[0];
        contentLayout.setTag(null);
        dividerView = (View) bindings[1];
        dividerView.setTag(null);
        checkIcon = (ImageView) bindings[10];
        checkIcon.setTag(null);
        scheduleText = (TextView) bindings[7];
        scheduleText.setTag(null);
        clockIcon = (ImageView) bindings[8];
        clockIcon.setTag(null);
        buttonTitle = (TextView) bindings[9];
        buttonTitle.setTag(null);
        footer.setTag(null);
        actionButton.setTag(null);
        countdownText.setTag(null);
        extendText.setTag(null);
        plateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the vehicle and sets bit 1 under the lock. It then notifies id 252, the same id
     * setVariable routes here, and requests a rebind.
     */
    @Override
	public final void setVehicle(Vehicle str) {
		this.vehicle = str;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
	}

    @Override
	public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Vehicle vehicle = this.vehicle;
        boolean highlighted = this.highlighted;
        // Bit 1 is the vehicle and bit 4 is invalidate-all. With either set, every vehicle-derived
        // value below is recomputed; otherwise they keep the defaults from the else branch and are
        // not written.
        long vehicleChanged = dirtyFlags & 0x5L;
        boolean pending;
        float size;
        int countdownVisibility;
        int contentVisibility;
        String extends1;
        String vehicleRegistrationPlate;
        String countdown;
        String buttonText;
        int buttonTitleVisibility;
        Drawable drawable3;
        String title;
        int dividerColor;
        boolean running;
        boolean active;
        if (vehicleChanged != 0L) {
            // button title
            Context context = getRoot().getContext();
            // Label order: no activation gives the park label, and a running vehicle the active
            // label. A SCHEDULED status with live remaining time above 0 gives the scheduled
            // label, PENDING gives the pending label, and anything else falls back to the park
            // label.
            Activation activation = AppUtils.activationOf(vehicle);
            if (activation == null) {
                buttonText = context.getString(R.string.public_parking_park_button_title);
            } else if (AppUtils.isRunning(vehicle)) {
                buttonText = context.getString(R.string.public_parking_active_button_title);
            } else if ("SCHEDULED".equalsIgnoreCase(activation.getStatus()) && activation.getLiveRemainingTime() > 0L) {
                buttonText = context.getString(R.string.public_parking_scheduled_button_title);
            } else if ("PENDING".equalsIgnoreCase(activation.getStatus())) {
                buttonText = context.getString(R.string.public_parking_pending_button_title);
            } else {
                buttonText = context.getString(R.string.public_parking_park_button_title);
            }

            // Running and active decide several visibilities below, and pending feeds the check
            // and loading decisions.
            countdown = AppUtils.getCountdownText(vehicle, false);
            running = AppUtils.isRunning(vehicle);
            extends1 = CurrencyFormatter.formatExtendText(vehicle);
            active = AppUtils.isActive(vehicle);
            pending = AppUtils.isPending(vehicle);

            // schedule text

            Context ctx = getRoot().getContext();
            title = "";

            Activation scheduledActivation = AppUtils.activationOf(vehicle);
            boolean scheduled = false;

            // The schedule line stays empty unless the activation has a start date, its status
            // matches SCHEDULED and the start date is still in the future.
            if (scheduledActivation != null && scheduledActivation.getStartDate() != null && StringUtils.equalsIgnoreCase(scheduledActivation.getStatus(), "SCHEDULED", true)) {
                Date startDate = scheduledActivation.getStartDate();
                scheduled = startDate.after(new Date());
            }

            if (scheduled) {
                // Both the date pattern and the message format come from string resources. The
                // format receives the formatted start date as its single argument and uses the
                // default locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat(ctx.getString(R.string.global_date_format1), Locale.getDefault());
                Locale defLocale = Locale.getDefault();
                String fmt = ctx.getString(AppUtils.resolveResourceId("string", R.string.public_parking_schedule_text, ctx));
                String sdate = dateFormat.format(scheduledActivation.getStartDate());
                title = String.format(defLocale, fmt, sdate);
            }

            Context context2 = getRoot().getContext();
            int color = AppUtils.getVehicleColor(context2, vehicle, false);
            int state = AppUtils.getVehicleState(vehicle, false);
            // Vehicle states 2, 3 and 4 use the status button shape, and every other state uses
            // the default one. Either shape is tinted with the colour from getVehicleColor with
            // false, while the divider below asks the same helper with true.
            int resId = state != 2 && state != 3 && state != 4 ? R.drawable.curved_button_default : R.drawable.curved_button_status;

            drawable3 = DashboardDrawables.tinted(context2, resId, color);

            dividerColor = AppUtils.getVehicleColor(getRoot().getContext(), vehicle, true);

            int hasVehicle;
            if (vehicle != null) {
                hasVehicle = 1;
            } else {
                hasVehicle = 0;
            }
            if (vehicleChanged != 0L) {
                // These ORs record the branches taken as extra bits in the local copy, and later
                // blocks test some of them. 0x10000000 (running) gates the check drawable, and
                // 0x100 (active) or 0x2000000 (not pending) gates the start-date check.
                dirtyFlags |= running ? 0x10140010L : 0x80A0008L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= active ? 0x500L : 0x280L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= pending ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasVehicle != 0 ? 0x10000L : 0x8000L;
            }

            vehicleRegistrationPlate = vehicle != null ? vehicle.getRegistrationPlate() : null;
            // When the vehicle is running, the button title is hidden and the normal size is
            // chosen; otherwise the title is shown with the small size.
            buttonTitleVisibility = running ? View.GONE : View.VISIBLE;
            if (running) {
                size = buttonTitle.getResources().getDimension(R.dimen.start_cad_normal);
            }
            else {
                size = buttonTitle.getResources().getDimension(R.dimen.start_cad_small);
            }
            countdownVisibility = active ? View.VISIBLE : View.GONE;
            // A null vehicle hides the whole content layout, and the countdown shows only for an
            // active vehicle.
            contentVisibility = hasVehicle != 0 ? View.VISIBLE : View.GONE;
        }
        else {
            // These defaults apply when neither bit 1 nor bit 4 is set. The writes guarded by mask
            // 0x5 are then skipped, so the defaults never reach the views.
            size = 0.0F;
            title = null;
            buttonTitleVisibility = 0;
            drawable3 = null;
            dividerColor = 0;
            buttonText = null;
            countdown = null;
            running = false;
            extends1 = null;
            vehicleRegistrationPlate = null;
            countdownVisibility = 0;
            contentVisibility = 0;
            active = false;
            pending = false;
        }

        // highlighted
        long highlightChanged = dirtyFlags & 0x6L;
        Drawable d1;
        if (highlightChanged != 0L) {
            if (highlightChanged != 0L) {
                dirtyFlags |= highlighted ? 0x4000L : 0x2000L;
            }
            if (highlighted) {
                d1 = DrawableResolver.resolveDrawable(this.actionButton.getContext(), R.drawable.green_rounded_stroke);
            } else {
                d1 = null;
            }
        } else {
            d1 = null;
        }

        // The check icon is hidden while the vehicle is running or pending, and shown otherwise.
        long checkVisibilityChanged = dirtyFlags & 0x5L;
        int checkVisibility;
        if (checkVisibilityChanged != 0L) {
            boolean hideCheck;
            if (running) {
                hideCheck = true;
            } else {
                hideCheck = pending;
            }
            if (checkVisibilityChanged != 0L) {
                dirtyFlags |= hideCheck ? 0x40L : 0x20L;
            }
            if (hideCheck) {
                checkVisibility = View.GONE;
            } else {
                checkVisibility = View.VISIBLE;
            }
        } else {
            checkVisibility = 0;
        }

        // scheduled activation without a start date
        int loading;
        int showClock;
        // Runs when the vehicle is active or not pending. An activation with status SCHEDULED but
        // no start date sets loading. For an active vehicle the clock shows only when loading is
        // not set; otherwise the clock stays hidden.
        if ((dirtyFlags & 0x2000100L) != 0L) {
            Activation activation = AppUtils.activationOf(vehicle);
            if (activation != null && activation.getStartDate() == null
                    && activation.getStatus().equalsIgnoreCase("SCHEDULED")) {
                loading = 1;
            } else {
                loading = 0;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                showClock = loading ^ 1;
            } else {
                showClock = 0;
            }
        } else {
            loading = 0;
            showClock = 0;
        }

        long checkDrawableChanged = dirtyFlags & 0x10000000L;
        Drawable d;
        // Runs only while the vehicle is running. An ACTIVATED status picks the large check icon,
        // and any other status or a missing activation picks the small one.
        if (checkDrawableChanged != 0L) {
            Activation activation = AppUtils.activationOf(vehicle);
            boolean activated;
            if (activation == null) {
                activated = false;
            } else {
                activated = activation.getStatus().equalsIgnoreCase("ACTIVATED");
            }

            if (checkDrawableChanged != 0L) {
                dirtyFlags |= activated ? 0x400000L : 0x200000L;
            }
            Context context;
            int iconRes;
            if (activated) {
                context = this.checkIcon.getContext();
                iconRes = R.drawable.ic_check;
            } else {
                context = this.checkIcon.getContext();
                iconRes = R.drawable.ic_check_small;
            }
            d = DrawableResolver.resolveDrawable(context, iconRes);
        } else {
            d = null;
        }

        long visibilityChanged = dirtyFlags & 0x5L;
        int clockVisibility;
        int loadingInt;
        // Final overrides: an inactive vehicle never shows the clock, a pending one always shows
        // the loading view, and a vehicle that is not running gets the clock icon as its check
        // drawable. Example: not running, not pending, active, with a start date set. This gives a
        // visible check icon holding the clock drawable, a visible clock icon and a hidden loading
        // view.
        if (visibilityChanged != 0L) {
            if (!active) {
                showClock = 0;
            }
            if (pending) {
                loading = 1;
            }
            if (!running) {
                d = DrawableResolver.resolveDrawable(this.checkIcon.getContext(), R.drawable.ic_clock);
            }
            if (visibilityChanged != 0L) {
                dirtyFlags |= showClock != 0 ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= loading != 0 ? 0x1000L : 0x800L;
            }
            clockVisibility = showClock != 0 ? View.VISIBLE : View.GONE;
            loadingInt = loading != 0 ? View.VISIBLE : View.GONE;
        } else {
            d = null;
            loadingInt = 0;
            clockVisibility = 0;
        }
        // Every vehicle-derived view is written here together, whether or not its own value
        // changed.
        if ((dirtyFlags & 0x5L) != 0L) {
            loadingView.setVisibility(loadingInt);
            contentLayout.setVisibility(contentVisibility);
            ViewBindingAdapter.setBackground(dividerView, Converters.convertColorToDrawable(dividerColor));
            ImageViewBindingAdapter.setImageDrawable(checkIcon, d);
            checkIcon.setVisibility(checkVisibility);
            TextViewBindingAdapter.setText(this.scheduleText, title);
            clockIcon.setVisibility(clockVisibility);
            TextViewBindingAdapter.setText(this.buttonTitle, buttonText);
            TextViewBindingAdapter.setTextSize(this.buttonTitle, size);
            this.buttonTitle.setVisibility(buttonTitleVisibility);
            ViewBindingAdapter.setBackground(this.footer, drawable3);
            TextViewBindingAdapter.setText(this.countdownText, countdown);
            countdownText.setVisibility(countdownVisibility);
            TextViewBindingAdapter.setText(this.extendText, extends1);
            TextViewBindingAdapter.setText(this.plateText, vehicleRegistrationPlate);
        }
        // Only invalidateAll sets bit 4, so the loading view turns white on the first bind and
        // after each later invalidateAll, but not on variable changes.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.loadingView.setWhite(true);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindingAdapter.setBackground(this.actionButton, d1);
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
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
	public final boolean onFieldChange(int id, Object arg, int id2) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object arg) {
        // Id 252 sets the vehicle and id 101 the highlighted flag, and other ids return false. The
        // highlighted argument must be a non-null Boolean, since it is unboxed to boolean.
        if (252 == id) {
            setVehicle((Vehicle) arg);
        }
		else if (101 == id) {
            this.highlighted = (Boolean) arg;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(101);
            super.requestRebind();
        }
		else {
            return false;
        }
        return true;
    }
}
