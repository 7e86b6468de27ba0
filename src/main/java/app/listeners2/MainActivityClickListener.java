/*
 * Routes taps on the home screen by a fixed index to regularization, spending credit, the balance
 * flow, vehicle editing, parking, micro insurance, help, the banner link or the parking-disabled
 * link, and sends any other index to goToMainPlus. Branches read the activity's loaded state, such
 * as currentVehicle, microInsurance and publicParkingLogin, at click time. The insurance branch
 * either acts on data already loaded or, when insurance is supported but its data is absent, marks
 * the card as loading and posts a lookup on the default EventBus. Its effect therefore depends on
 * whether the insurance data has arrived.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.binding.HomeBindingBase;
import org.greenrobot.eventbus.EventBus;
import app.events.MicroInsuranceLookup;
import app.navigation2.FlowLauncher;
import app.sheet.MicroInsuranceSheet;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.activity.MainActivity;
import br.com.dormerix.zonaazul.activity.MicroInsuranceActivity;
import br.com.dormerix.zonaazul.activity.VehicleListActivity;
import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PublicParkingLogin;

/**
 * Click handlers of {@link MainActivity}, selected by index.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity main = activity;
        switch (index) {
            // Indices 0 and 6 share the regularization action, in the same way that 1 and 2 share
            // the spend-credit action.
            case 0:
            case 6:
                int i = MainActivity.EMPTY_STATE;
                AnalyticsTracker.getInstance(main).logSimpleEvent("interact_with_vehicle_regularization");
                main.startRegularization(null, false);
                break;
            case 1:
            case 2:
                // The product list opens only when hasKnownCads is false; otherwise the tap does
                // nothing.
                if (!main.hasKnownCads) {
                    AnalyticsTracker.getInstance(main).logSimpleEvent("spend_virtual_currency");
                    main.openProductList("ORDER", null, null);
                    break;
                }
                break;
            case 3:
                int i2 = MainActivity.EMPTY_STATE;
                new FlowLauncher(main, "USER_BALANCE").launch(-1);
                break;
            case 4:
                int i3 = MainActivity.EMPTY_STATE;
                if (main.currentVehicle != null) {
                    AnalyticsTracker.getInstance(main).logSimpleEvent("edit_vehicle");
                    // An existing vehicle leads to the vehicle list, started for a result with
                    // request code 207. Without a vehicle, registration opens instead.
                    main.startActivityForResult(new Intent(main, VehicleListActivity.class), 207);
                    main.animateSlideFromRight();
                    break;
                } else {
                    main.openVehicleRegister();
                    break;
                }
            case 5:
                int i4 = MainActivity.EMPTY_STATE;
                // pendingPark is cleared before anything else, so repeat taps do nothing while it
                // stays false. A pending vehicle stops after the log. Otherwise its id is saved as
                // VEHICLE_SELECTED_ID, and a running or silent vehicle opens the activation detail
                // while any other vehicle opens a new activation.
                if (main.pendingPark) {
                    main.pendingPark = false;
                    AnalyticsTracker.getInstance(main).logSimpleEvent("park");
                    if (!AppUtils.isPending(main.currentVehicle)) {
                        AppUtils.putPrefLong(main, "VEHICLE_SELECTED_ID", main.currentVehicle == null ? null : main.currentVehicle.getId());
                        if (AppUtils.isRunning(main.currentVehicle) || AppUtils.isSilent(main.currentVehicle)) {
                            main.openActivationDetail(main.currentVehicle);
                            break;
                        } else {
                            main.openActivation(main.currentVehicle);
                            break;
                        }
                    }
                }
                break;
            case 7:
                // This path runs when insurance is unsupported or already loaded. A pending order
                // is checked first, then a positive balance shows the balance sheet, and otherwise
                // the insurance screen opens. For example, no pending order and a null or 0
                // balance open MicroInsuranceActivity.
                if (!main.supportsMicroInsurance || main.microInsurance != null) {
                    Order pendingOrder = main.microInsurance == null ? null : main.microInsurance.getPendingOrder();
                    MicroInsurance microInsurance = main.microInsurance;
                    Float balanceValue;
                    float floatValue = (microInsurance != null && (balanceValue = microInsurance.getBalanceValue()) != null) ? balanceValue : 0.0f;
                    if (pendingOrder != null) {
                        MicroInsurance microInsurance2 = main.microInsurance;
                        main.openPendingOrder(microInsurance2 != null ? microInsurance2.getPendingOrder() : null);
                    } else if (floatValue > 0.0f) {
                        MicroInsuranceSheet microInsuranceSheet = main.balanceSheet;
                        if (microInsuranceSheet != null) {
                            MicroInsurance microInsurance3 = main.microInsurance;
                            microInsuranceSheet.setValue(microInsurance3 != null ? microInsurance3.getBalance() : null);
                        }
                        MicroInsuranceSheet microInsuranceSheet2 = main.balanceSheet;
                        if (microInsuranceSheet2 != null) {
                            microInsuranceSheet2.show();
                        }
                    } else {
                        main.startActivity(new Intent(main, MicroInsuranceActivity.class));
                    }
                } else {
                    // Supported but not yet loaded: the card shows loading, and a lookup for the
                    // current plate (null without a vehicle) is stored on the activity and posted.
                    HomeBindingBase homeBindingBase = main.binding;
                    if (homeBindingBase != null) {
                        homeBindingBase.setInsuranceLoading(true);
                    }
                    main.insuranceRequest = new MicroInsuranceLookup(main.currentVehicle != null ? main.currentVehicle.getRegistrationPlate() : null);
                    EventBus.getDefault().post(main.insuranceRequest);
                }
                // Both insurance paths log this event, and the branch returns instead of breaking,
                // with the same outcome.
                AnalyticsTracker.getInstance(main).logSimpleEvent("hire_insurance_assets");
                return;
            case 8:
                int i5 = MainActivity.EMPTY_STATE;
                main.openHelpCenter(null, "PUBLIC_PARKING");
                break;
            case 9:
                PublicParkingLogin publicParkingLogin = main.publicParkingLogin;
                // A missing login, banner or link leaves the tap with no effect.
                String uri = (publicParkingLogin == null || publicParkingLogin.getBanner() == null) ? null : main.publicParkingLogin.getBanner().getLink();
                if (uri != null) {
                    main.openWebView(null, uri, main.logTag, null, false);
                    return;
                }
                return;
            case 10:
                PublicParkingLogin publicParkingLogin2 = main.publicParkingLogin;
                String str = null;
                if (publicParkingLogin2 != null && publicParkingLogin2.getParkingDisabledMessage() != null) {
                    str = main.publicParkingLogin.getParkingDisabledMessage().getLink();
                }
                if (str != null) {
                    // The disabled-parking link opens in whichever app handles a VIEW intent for
                    // its URI.
                    main.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return;
                }
                return;
            default:
                int i6 = MainActivity.EMPTY_STATE;
                main.goToMainPlus();
                break;
        }
    }
}
