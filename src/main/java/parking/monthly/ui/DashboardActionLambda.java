/*
 * Handles two one-argument dashboard actions for ParkingMonthlyDashboardActivity, picked by an
 * index fixed at construction. Each path first logs an analytics event through AnalyticsTracker.
 * It then either hands a converted Order to the activity or starts
 * ParkingMonthlySelectPlanActivity for a garage; both paths return Unit.
 */
package parking.monthly.ui;

import android.content.Intent;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardActionLambda implements Function1 {
    public final int index;
    public final ParkingMonthlyDashboardActivity activity;

    public DashboardActionLambda(ParkingMonthlyDashboardActivity parkingMonthlyDashboardActivity, int i) {
        this.index = i;
        this.activity = parkingMonthlyDashboardActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        ParkingMonthlyDashboardActivity parkingMonthlyDashboardActivity = this.activity;
        switch (i) {
            case 0:
                // Index 0 expects a MonthlyParkingOrder or null; an argument of any other type
                // makes this cast throw ClassCastException.
                MonthlyParkingOrder monthlyOrder = (MonthlyParkingOrder) obj;
                int i2 = ParkingMonthlyDashboardActivity.$stable;
                AnalyticsTracker.getInstance(parkingMonthlyDashboardActivity).trackEvent("edit_plan");
                Order o = new Order();
                // Each field is copied behind its own null check. A null order therefore still
                // yields a new Order with every copied field null, and openPendingOrder is still
                // called with it.
                o.setId(monthlyOrder != null ? monthlyOrder.getId() : null);
                o.setQrCode(monthlyOrder != null ? monthlyOrder.getQrCode() : null);
                o.setStatus(monthlyOrder != null ? monthlyOrder.getStatus() : null);
                o.setCategory(monthlyOrder != null ? monthlyOrder.getCategory() : null);
                o.setPaymentType(monthlyOrder != null ? monthlyOrder.getPaymentType() : null);
                o.setRemainingTime(monthlyOrder != null ? monthlyOrder.getRemainingTime() : null);
                o.setTotal(monthlyOrder != null ? monthlyOrder.getTotal() : null);
                parkingMonthlyDashboardActivity.openPendingOrder(o);
                return unit;
            default:
                // Every index other than 0 lands here and treats the argument as a boxed garage
                // id.
                Integer id = (Integer) obj;
                int i3 = ParkingMonthlyDashboardActivity.$stable;
                AnalyticsTracker.getInstance(parkingMonthlyDashboardActivity).trackEvent("start_digitalization");
                Intent intent = new Intent(parkingMonthlyDashboardActivity, (Class<?>) ParkingMonthlySelectPlanActivity.class);
                // Because id is a boxed Integer, Java picks the putExtra overload taking
                // Serializable rather than unboxing to int. A null id is therefore stored as null
                // instead of throwing NullPointerException.
                intent.putExtra("GARAGE_ID", id);
                intent.putExtra("TRACKING_MIGRATION", true);
                parkingMonthlyDashboardActivity.startActivity(intent);
                // The slide animation is requested only after startActivity has been called for
                // the new screen.
                parkingMonthlyDashboardActivity.animateSlideFromRight();
                return unit;
        }
    }
}
