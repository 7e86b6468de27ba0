/*
 * Schedules and cancels traffic-restriction alarms for the coming ten days, and applies today's
 * restriction status, with both flows running through the default EventBus. startDailyCheck
 * registers this object and posts a SuspensionsRequest. Its ZalreLorItemsEvent reply saves each
 * day's status and sets or clears alarms per vehicle, while a StringPairFailure reply only ends
 * the wait. The RalvoTorEvent and RalvoTorFailure handlers match trafficRequest, update today's
 * saved status and refresh a RalvoTorActivity reached through activityHolder. Replies are matched
 * by identity with the static request fields, and each matching reply unregisters this object from
 * the bus entirely.
 */
package app.ralvotor;

import android.content.Context;
import android.util.Log;
import android.view.View;

import br.com.dormerix.zonaazul.activity.RalvoTorActivity;
import br.com.dormerix.zonaazul.model.RalvoTorSuspension;
import br.com.dormerix.zonaazul.model.RalvoTorToday;
import br.com.dormerix.zonaazul.model.Vehicle;

import app.events.StringPairFailure;
import app.events.SuspensionsRequest;
import app.events.RalvoTorFailure;
import app.events.RalvoTorTodayRequest;
import app.events.ZalreLorItemsEvent;
import app.events.RalvoTorEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.dispatch3.EventRouter;

import app.util2.RalvoTorAlarms;
import app.util2.AppUtils;
import app.util2.ValidationUtils;
import app.util2.CurrencyFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.cache.VehicleRepository;

public final class DailyCheckerService {
    public static DailyCheckerService instance = null;
    /**
     * The outstanding date-range request; replies are matched against it by reference.
     */
    public static SuspensionsRequest dailyRequest;
    /**
     * Matched by the RalvoTorEvent and RalvoTorFailure handlers; this class never assigns it.
     */
    public static RalvoTorTodayRequest trafficRequest;

    /**
     * Set by startDailyCheck; the handlers use it for preferences and alarms, so it must be set
     * before any reply arrives.
     */
    public Context context;
    public Vehicle vehicle;
    /**
     * When non-null, its target must be a RalvoTorActivity, which the traffic handlers update.
     */
    public EventRouter activityHolder;

    /**
     * Keeps the context, registers only if not already registered (EventBus rejects a second
     * registration), and posts the request; the reply arrives later through onEvent.
     */
    public final void startDailyCheck(Context context) {
        this.context = context;
        Date today = new Date();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(today);
        endDate.add(Calendar.DATE, 10);
        // Both bounds use yyyy-MM-dd; the end is ten days on, so a check made on day 5 of a month
        // asks for day 5 through day 15.
        String todayString = CurrencyFormatter.formatDate("yyyy-MM-dd", today);
        String endDateString = CurrencyFormatter.formatDate("yyyy-MM-dd", endDate.getTime());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SuspensionsRequest request = new SuspensionsRequest();
        request.first = todayString;
        request.second = endDateString;
        // Stored before posting, so a reply delivered during post still matches.
        dailyRequest = request;
        EventBus.getDefault().post(dailyRequest);
        Log.i("[DailyCheckerService]", "DailyCheckerService FETCH! ");
    }

    @Subscribe
    public void onEvent(ZalreLorItemsEvent event) {
        // Only the reply to the request posted by startDailyCheck is handled; unregistering stops
        // every further event to this object, including traffic replies, until it registers again.
        if (event.request == dailyRequest) {
            EventBus.getDefault().unregister(this);
            List<RalvoTorSuspension> suspensions = event.tags;
            List<Vehicle> vehicleList = VehicleRepository.getAllVehicles(null);
            Date today = new Date();
            final Calendar endDate = Calendar.getInstance();
            endDate.setTime(today);
            endDate.add(Calendar.DATE, 10);
            List<Date> allDates = new ArrayList<Date>();
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(today);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDate.getTime());
            // Both calendars start from the same instant, so the loop collects exactly ten dates:
            // today and the next nine days, with the tenth day excluded.
            while (startCalendar.before(endCalendar)) {
                allDates.add(startCalendar.getTime());
                startCalendar.add(Calendar.DATE, 1);
            }
            // When set, the extra-role preference switches every vehicle from the weekday rule to
            // the plate-parity rule for the whole run.
            boolean hasExemption = AppUtils.getPrefBoolean(context, "ROLE_TRAFFIC_RESTRICTION_EXTRA");
            for (Date date : allDates) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int day = cal.get(Calendar.DAY_OF_WEEK);
                // Parity comes from the day of the month, so the 31st and the following 1st are
                // both odd.
                boolean isEvenDay = cal.get(Calendar.DAY_OF_MONTH) % 2 == 0;
                boolean status = false;
                String description = "";
                for (final RalvoTorSuspension suspension : suspensions) {
                    // A day is suspended if any suspension's date equals that day in yyyy-MM-dd
                    // form; when several match, the last one's description is kept.
                    if (suspension.getDate().equals(CurrencyFormatter.formatDate("yyyy-MM-dd", date))) {
                        status = true;
                        description = suspension.getDescription();
                    }
                }
                boolean hasAnyUseRestriction = false;
                for (final Vehicle vehicle : vehicleList) {
                    // With the extra role the restriction follows plate parity against day parity.
                    boolean hasUseRestriction = hasExemption ? ((RalvoTorAlarms.getPlateDigit(vehicle) % 2) == 0 && !isEvenDay) ||
                            ((RalvoTorAlarms.getPlateDigit(vehicle) % 2) != 0 && isEvenDay) :
                            (RalvoTorAlarms.getRestrictionDay(vehicle) == day);
                    // A vehicle counts only if its alert flag is exactly TRUE, with null treated
                    // as off, and it is restricted that day. Example: with the extra role, plate
                    // digit 4 is restricted on the 15th and digit 7 on the 14th; without it, a
                    // restriction day of 2 matches Mondays, because Calendar numbers Sunday as 1.
                    if (!Boolean.TRUE.equals(vehicle.getRalvoTorAlertEnabled()) || !hasUseRestriction) {
                        continue;
                    }
                    hasAnyUseRestriction = true;
                    // Alarms are scheduled only on days that are not suspended. Slot 0 is always
                    // set, and slots 1 to 3 only without the extra role. The calls repeat for each
                    // restricted vehicle on the same date.
                    if (!status) {
                        Context ctx = this.context;
                        boolean exempt = AppUtils.getPrefBoolean(ctx, "ROLE_TRAFFIC_RESTRICTION_EXTRA");
                        RalvoTorAlarms.scheduleRestrictionAlarm(0, ctx, date);
                        if (!exempt) {
                            RalvoTorAlarms.scheduleRestrictionAlarm(1, ctx, date);
                            RalvoTorAlarms.scheduleRestrictionAlarm(2, ctx, date);
                            RalvoTorAlarms.scheduleRestrictionAlarm(3, ctx, date);
                        }
                    }
                }
                // Every one of the ten dates gets a saved status: null status and description for
                // a normal day, or SUSPENDED with the matched description.
                if (!status) {
                    RalvoTorAlarms.saveRestriction(null, null, date);
                } else {
                    RalvoTorAlarms.saveRestriction("SUSPENDED", description, date);
                }
                // Alarms for a date are cancelled when the day is suspended or no enabled vehicle is
                // restricted that day.
                if (!hasAnyUseRestriction || status) {
                    Context ctx2 = this.context;
                    RalvoTorAlarms.cancelRestrictionAlarm(0, ctx2, date);
                    RalvoTorAlarms.cancelRestrictionAlarm(1, ctx2, date);
                    RalvoTorAlarms.cancelRestrictionAlarm(2, ctx2, date);
                    RalvoTorAlarms.cancelRestrictionAlarm(3, ctx2, date);
                }
            }
        }
    }

    /**
     * When the today-status request fails, hides the loading view and shows the error on the
     * attached activity; with no activity attached, only the unregistration happens.
     */
    @Subscribe
    public void onEvent(RalvoTorFailure event) {
        if (event.request == trafficRequest) {
            EventBus.getDefault().unregister(this);
            EventRouter holder = activityHolder;
            if (holder != null) {
                RalvoTorActivity activity = (RalvoTorActivity) holder.target;
                activity.binding.loadingView.hide();
                ValidationUtils.showRequestError(activity, event, 1, activity.logTag);
            }
        }
    }

    /**
     * Saves today's status, cancels today's alarms if the day is SUSPENDED, and then refreshes the
     * attached activity.
     */
    @Subscribe
    public void onEvent(RalvoTorEvent event) {
        if (event.request == trafficRequest) {
            EventBus.getDefault().unregister(this);
            RalvoTorToday ralvoTor = event.restriction;
            Calendar calendar = Calendar.getInstance();
            // Today's DAY_OF_WEEK is compared with each vehicle's restriction day; this path uses
            // only the weekday rule, whatever the extra-role preference says.
            int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
            List<Vehicle> vehicleList = VehicleRepository.getAllVehicles(null);
            if (ralvoTor != null) {
                RalvoTorAlarms.saveRestriction(ralvoTor.getStatus(), ralvoTor.getDescription(), new Date());
            }
            // Cancellation needs a SUSPENDED status and a non-null vehicle list; it runs for each
            // enabled vehicle restricted today and clears the same four alarm slots.
            if (ralvoTor != null && Objects.equals(ralvoTor.getStatus(), "SUSPENDED") && vehicleList != null) {
                for (Vehicle vehicle : vehicleList) {
                    if (vehicle.getRalvoTorAlertEnabled() != null && vehicle.getRalvoTorAlertEnabled() &&
                            RalvoTorAlarms.getRestrictionDay(vehicle) == currentDay) {
                        Context ctx = this.context;
                        Date today = calendar.getTime();
                        RalvoTorAlarms.cancelRestrictionAlarm(0, ctx, today);
                        RalvoTorAlarms.cancelRestrictionAlarm(1, ctx, today);
                        RalvoTorAlarms.cancelRestrictionAlarm(2, ctx, today);
                        RalvoTorAlarms.cancelRestrictionAlarm(3, ctx, today);
                    }
                }
            }
            EventRouter holder = activityHolder;
            if (holder != null) {
                RalvoTorActivity activity = (RalvoTorActivity) holder.target;
                activity.binding.loadingView.hide();
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.todayRestriction = ralvoTor;
                // A SUSPENDED status is copied into pendingStatus. restrictionStatus is
                // overwritten only when pendingStatus is non-null; otherwise it keeps its previous
                // value.
                if (ralvoTor != null && ralvoTor.getStatus() != null && ralvoTor.getStatus().equals("SUSPENDED")) {
                    activity.pendingStatus = "SUSPENDED";
                }
                if (activity.pendingStatus != null) {
                    activity.restrictionStatus = activity.pendingStatus;
                }
                if (ralvoTor != null) {
                    // Route points are replaced only when a restriction object arrived, but
                    // loadRestrictionStatus(true) runs whenever an activity is attached.
                    activity.routePoints = AppUtils.toLatLngs(ralvoTor.getPolygon());
                }
                activity.loadRestrictionStatus(true);
            }
        }
    }

    /**
     * A failed date-range request only unregisters; no alarm or saved status changes.
     */
    @Subscribe
    public void onEvent(StringPairFailure event) {
        if (event.request == dailyRequest) {
            EventBus.getDefault().unregister(this);
        }
    }
}
