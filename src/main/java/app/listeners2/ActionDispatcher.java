/*
 * Routes callbacks from several screens and sheets through one class. Each instance pairs a target
 * object with a kind, and the screen registers it for the callback that kind serves. Every
 * callback casts target to the type it expects, so an instance attached to the wrong callback
 * throws a ClassCastException. onItemClick is the only method that branches on kind; the others
 * act on whatever target they hold. Several paths post request objects to EventBus and keep them
 * on the target, where later replies are matched against them; others start screens for result
 * code 938, handled by the targets in onActivityResult.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.booking.BookingSearchLocalActivity;
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Intent;

import app.events.BalanceRequestToken;
import app.listeners.HeaderItem;
import app.listeners.ItemClickListener;
import app.listeners.ItemLongClickListener;
import app.ui.components.CallbackRunnable;
import app.ui.components.SelectVehicleLegacySheet;
import android.os.Handler;
import android.os.Looper;
import br.com.dormerix.zonaazul.activity.RegisterUnknownModelActivity;
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity;
import br.com.dormerix.zonaazul.activity.VehicleSearchBrandActivity;
import br.com.dormerix.zonaazul.activity.VehicleSelectYearActivity;
import br.com.dormerix.zonaazul.model.UploadMask;
import br.com.dormerix.zonaazul.model.VehicleBrand;
import app.events.VehicleBodyEvent;
import br.com.dormerix.zonaazul.activity.VehicleModelVersionActivity;
import br.com.dormerix.zonaazul.activity.VehicleModelYearActivity;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBody;
import br.com.dormerix.zonaazul.model.VehiclePriceYear;
import br.com.dormerix.zonaazul.model.VehicleVersion;
import app.sheet.CancelSlideConfirmSheet;
import app.ui.components.DocumentValidationListener;
import app.ui.components.LongPressListener;
import app.ui.components.OnStarSelectedListener;
import br.com.dormerix.zonaazul.activity.WebViewActivity;
import app.util2.DeviceUtils;
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityDetailActivity;
import br.com.dormerix.zonaazul.model.BasicOption;
import br.com.dormerix.zonaazul.activity.UserBalanceActivity;
import br.com.dormerix.zonaazul.activity.ValidatePaymentSecurityCodeActivity;

/**
 * Small callbacks of several screens, picked by kind: 0, 3, 4, 5, 6 and 16 list taps (see onItemClick),
 * 1 pull-to-refresh of the user balance, 11 the legacy vehicle sheet's add-vehicle footer, 2 keeps the security-code confirm button above the keyboard, 8 the default validator of a
 * masked input (any text is valid), 21 the booking detail's map card, 29 the slide confirm of the
 * cancel sheet.
 */
public final class ActionDispatcher implements SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener, ItemClickListener,
        DocumentValidationListener, LongPressListener, Function1<String, Unit>, ItemLongClickListener, OnStarSelectedListener {

    /**
     * The screen or sheet each callback casts to; its type must match the one that callback
     * expects.
     */
    public final Object target;
    /**
     * Read only by onItemClick; every other callback ignores it.
     */
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 7: a star picked on WebViewActivity's "rate the app" overlay (TaskRunnable kind 7) opens
     * the app's store listing and hides the overlay.
     */
    @Override
    public void onValueChanged(int value) {
        // value is not read, so any star count opens the listing.
        WebViewActivity activity = (WebViewActivity) target;
        activity.openStoreListing();
        activity.dismissRunnable.run();
    }

    /** Kind 1: asks for the balance again; the reply matches the new token. */
    @Override
    public void onRefresh() {
        UserBalanceActivity activity = (UserBalanceActivity) target;
        activity.needsRefresh = true;
        // Each pull creates a new token, and needsRefresh is set before the post goes out.
        activity.refresh = new BalanceRequestToken();
        EventBus.getDefault().post(activity.refresh);
    }

    /** Kind 2: the confirm button sits right above the keyboard while it shows. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ValidatePaymentSecurityCodeActivity activity = (ValidatePaymentSecurityCodeActivity) target;
        // Example: with the keyboard showing and a 900 px ime inset, the bottom margin becomes
        // 900. Once it hides, the margin is 0, whatever margin the layout declared.
        boolean ime = insets.isVisible(WindowInsetsCompat.Type.ime());
        int imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        View button = activity.binding.confirmButton;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        params.bottomMargin = ime ? imeHeight : 0;
        // Setting the params again is what requests the relayout; changing the object alone does
        // not move the button.
        button.setLayoutParams(params);
        // The insets are returned unconsumed, so other views still receive them.
        return insets;
    }

    /**
     * List taps. Kind 0: a picture tile of UploadGalleryActivity opens the camera/library sheet for
     * that tile. Kind 4: a model year (VehicleModelYearActivity) opens its versions or, completing a
     * vehicle with generated years, saves the year. Kind 3: a version completes the vehicle. Kind 6: a year picked in VehicleSelectYearActivity is returned. Kind 5: a brand
     * picked in VehicleSearchBrandActivity opens the unknown-model form with that brand and the
     * typed model name.
     */
    @Override
    public void onItemClick(View view, Object item, int position) {
        // Any kind not matched by the branches below falls through to the brand branch at the end.
        if (kind == 0) {
            UploadGalleryActivity activity = (UploadGalleryActivity) target;
            // The tapped mask is stored on the activity as well as handed to the sheet.
            activity.uploadMask = (UploadMask) item;
            activity.uploadGalleryChooseBottomSheet.setUploadMask(activity.uploadMask);
            activity.uploadGalleryChooseBottomSheet.show();
            return;
        }
        if (kind == 16) {
            // A place picked in BookingSearchLocalActivity opens its booking dates.
            BookingSearchLocalActivity activity = (BookingSearchLocalActivity) target;
            activity.openDates((BookingAvailabilityItem) item, false);
            return;
        }
        if (kind == 4) {
            // A model year picked in VehicleModelYearActivity.
            VehicleModelYearActivity activity = (VehicleModelYearActivity) target;
            VehiclePriceYear picked = (VehiclePriceYear) item;
            Vehicle vehicle = activity.vehicle;
            // With no brand extra, the vehicle keeps its own brand and model and only the year
            // changes.
            VehicleBrand brand = activity.getIntent().getParcelableExtra("VEHICLE_BRAND_EXTRA");
            if (activity.pendingVehicleInfo && vehicle != null) {
                // The vehicle being completed takes the picked brand, model and year; the next
                // step saves it or hands it back.
                if (brand != null) {
                    vehicle.setBrand(brand.getBrand());
                    vehicle.setBrandId(brand.getBrandId());
                    vehicle.setModel(brand.getModel());
                    vehicle.setModelId(brand.getModelId());
                }
                vehicle.setYear(picked.getYear());
                if (activity.yearsGenerated) {
                    // Generated years have no versions to pick: the year is saved on its own
                    // (VehicleUpdatedEvent on saveRequest returns the vehicle).
                    if (vehicle.getId() == null) return;
                    activity.binding.loader.hide();
                    activity.saveRequest = new VehicleBodyEvent(vehicle.getId(), new VehicleBody(vehicle.getYear(),
                            vehicle.getBrand(), vehicle.getBrandId(), vehicle.getModel(), vehicle.getModelId(), null, null));
                    EventBus.getDefault().post(activity.saveRequest);
                    return;
                }
            }
            // The version screen lists the versions of the picked year (its index in the years).
            Intent intent = new Intent(activity, VehicleModelVersionActivity.class);
            // The version screen receives the tapped index together with the whole year list.
            intent.putExtra("position", position);
            intent.putExtra("vehicleBrandModelYears", activity.brandModelYears);
            // -1 is sent when the picked item carries no year.
            intent.putExtra("year", picked.getYear() != null ? picked.getYear() : -1);
            intent.putExtra("VEHICLE_EXTRA", vehicle);
            intent.putExtra("PENDING_VEHICLE_INFO", activity.pendingVehicleInfo);
            intent.putExtra("USER_VEHICLE_BRAND_EXTRA", activity.userVehicleBrand);
            if (activity.pendingVehicleInfo) {
                // 938: the version screen returns the completed vehicle (onActivityResult).
                activity.startActivityForResult(intent, 938);
            } else {
                activity.startActivity(intent);
            }
            activity.animateSlideFromRight();
            return;
        }
        if (kind == 3) {
            // A version picked in VehicleModelVersionActivity. Only the vehicle being completed
            // saves it (VehicleUpdatedEvent on `request` returns the vehicle); the search flow's rows
            // show their values in place.
            VehicleModelVersionActivity activity = (VehicleModelVersionActivity) target;
            VehicleVersion version = (VehicleVersion) item;
            Vehicle vehicle = activity.vehicle;
            // Outside the completion flow, or for a vehicle without an id, the tap is ignored.
            if (!activity.pendingVehicleInfo || vehicle == null || vehicle.getId() == null) return;
            // A year of 0 or less keeps the year the vehicle already had.
            if (activity.year > 0) vehicle.setYear(activity.year);
            vehicle.setVersion(version.getVersion());
            vehicle.setVersionId(version.getVersionId());
            activity.binding.loader.hide();
            activity.request = new VehicleBodyEvent(vehicle.getId(), new VehicleBody(vehicle.getYear(), vehicle.getBrand(),
                    vehicle.getBrandId(), vehicle.getModel(), vehicle.getModelId(), vehicle.getVersion(), vehicle.getVersionId()));
            EventBus.getDefault().post(activity.request);
            return;
        }
        if (kind == 6) {
            // The picked model year goes back to the caller.
            VehicleSelectYearActivity activity = (VehicleSelectYearActivity) target;
            // putExtra returns the same intent, so the result is the screen's own starting intent
            // with the year added; item must be an Integer.
            activity.setResult(android.app.Activity.RESULT_OK, activity.getIntent().putExtra("VEHICLE_YEAR_EXTRA", (Integer) item));
            activity.finish();
            activity.animateSlideFromLeft();
            return;
        }
        // Reached by kind 5 and by every kind not handled above.
        VehicleSearchBrandActivity activity = (VehicleSearchBrandActivity) target;
        Intent intent = new Intent(activity, RegisterUnknownModelActivity.class);
        intent.putExtra("VEHICLE_BRAND_EXTRA", (VehicleBrand) item);
        intent.putExtra("VEHICLE_UNKNOWN", activity.unknownVehicle);
        intent.putExtra("VEHICLE_EXTRA", activity.vehicle);
        intent.putExtra("ADD_VEHICLE_EXTRA", activity.addVehicle);
        // 938: the form returns the registered vehicle (onActivityResult).
        activity.startActivityForResult(intent, 938);
        activity.animateSlideFromRight();
    }

    /** Kind 8: without a validator of its own, a masked input is valid once it has any text. */
    @Override
    public boolean matches(String first, String second) {
        // second is never read. Null or empty text fails; for example "a" passes and "" fails.
        return first != null && !first.isEmpty();
    }

    /**
     * Kind 21: the map card's "ROUTE" opens the picker of the installed map apps (Maps first, then
     * Waze); the picked one starts navigation.
     */
    @Override
    public Unit invoke(String tag) {
        // Any other tag is ignored, and Unit is still returned as the Kotlin function type
        // requires.
        if ("ROUTE".equals(tag)) {
            BookingAvailabilityDetailActivity activity = (BookingAvailabilityDetailActivity) target;
            List<BasicOption> items = new ArrayList<>();
            // Maps is listed before Waze; with neither installed, the picker opens with an empty
            // list.
            if (DeviceUtils.isPackageInstalled(activity, "com.google.android.apps.maps")) {
                items.add(new BasicOption("MAPS", "Google Maps", "", null, null));
            }
            if (DeviceUtils.isPackageInstalled(activity, "com.waze")) {
                items.add(new BasicOption("WAZE", "Waze", "", null, null));
            }
            activity.comboMapTypeSelectorView.items = items;
            activity.comboMapTypeSelectorView.showOn(activity, null);
        }
        return Unit.INSTANCE;
    }

    /** Kind 29: sliding the cancel sheet's button confirms; the sheet then closes. */
    @Override
    public void onLongPress() {
        CancelSlideConfirmSheet sheet = (CancelSlideConfirmSheet) target;
        // Without a listener the sheet only closes.
        if (sheet.listener != null) sheet.listener.onResult(true);
        sheet.hide();
    }

    /** Kind 11: the legacy vehicle sheet's add-vehicle footer closes the sheet; its listener hears onCancel 300 ms later. */
    @Override
    public void onFooterClick(View view, HeaderItem item, int position) {
        SelectVehicleLegacySheet sheet = (SelectVehicleLegacySheet) target;
        sheet.hide();
        // The callback is posted on the main looper after hide has been called, so it always runs
        // after the sheet starts closing.
        new Handler(Looper.getMainLooper()).postDelayed(new CallbackRunnable(sheet, 1), 300L);
    }
}
