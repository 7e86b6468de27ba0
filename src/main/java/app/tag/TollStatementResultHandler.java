/*
 * Reacts to results returned to the toll statement screen and to vehicle selections made there. A
 * confirmed result with request code 405 turns the returned timestamp and email into a monthly
 * statement request and posts it on the default EventBus. Other results close the screen when the
 * result code is 5, unless their request code is 372. Choosing a vehicle filters the statement by
 * that vehicle.
 */
package app.tag;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import app.events.ZalreLorStatementEvent;
import androidx.activity.result.ActivityResult;
import app.ui.components.ActionListener;
import app.ui.components.ItemSelectionListener;

import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity;
import br.com.dormerix.zonaazul.model.ZalreLorStatementMonthlyBody;
import br.com.dormerix.zonaazul.model.Vehicle;

import java.util.Calendar;
import java.util.Date;

public final class TollStatementResultHandler implements ActivityResultCallback<ActivityResult>, ItemSelectionListener, ActionListener {
    public final ZalreLorStatementActivity activity;

    public TollStatementResultHandler(ZalreLorStatementActivity zalreLorStatementActivity) {
        this.activity = zalreLorStatementActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult result) {
        Integer requestCode;
        int i = ZalreLorStatementActivity.ZERO;
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        String stringExtra = null;
        if (data != null) {
            requestCode = Integer.valueOf(data.getIntExtra("REQUEST_CODE", -1));
        } else {
            requestCode = null;
        }
        ZalreLorStatementActivity zalreLorStatementActivity = this.activity;
        // Only a confirmed (RESULT_OK) result with request code 405 sends a monthly receipt.
        if (requestCode != null && requestCode.intValue() == 405 && resultCode == Activity.RESULT_OK) {
            zalreLorStatementActivity.onBeforeSocialConnect();
            // A missing data intent or timestamp falls back to -1, and any value not above zero
            // skips the request without feedback.
            long longExtra = data != null ? data.getLongExtra("monthly_receipts", -1L) : -1L;
            if (data != null) {
                stringExtra = data.getStringExtra("email");
            }
            if (longExtra > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(longExtra));
                Vehicle vehicle = zalreLorStatementActivity.getVehicle();
                // Calendar months are zero-based, hence the +1. For example, a timestamp in March
                // gives MONTH 2 and is sent as 3, paired with the YEAR field.
                ZalreLorStatementMonthlyBody statement = new ZalreLorStatementMonthlyBody(Integer.valueOf(calendar.get(2) + 1), Integer.valueOf(calendar.get(1)), vehicle != null ? vehicle.getRegistrationPlate() : null, stringExtra);
                ZalreLorStatementEvent zalreLorStatementEvent = new ZalreLorStatementEvent();
                zalreLorStatementEvent.statement = statement;
                // The event is stored on the activity before posting, so the posted object is the
                // one read back from it.
                zalreLorStatementActivity.setReceiptRequest(zalreLorStatementEvent);
                org.greenrobot.eventbus.EventBus.getDefault().post(zalreLorStatementActivity.getReceiptRequest());
                return;
            }
            return;
        }
        // Results with request code 372 stop here. Any other result with result code 5 is handed
        // on to the caller, and the screen closes with a slide animation.
        if (requestCode == null || requestCode.intValue() != 372) {
            if (resultCode == 5) {
                zalreLorStatementActivity.setResult(5, data);
                zalreLorStatementActivity.finish();
                zalreLorStatementActivity.animateSlideFromLeft();
            }
        }
    }

    @Override
    public void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable comparable) {
        // The selection must be a Vehicle; any other Comparable makes the cast fail.
        Vehicle vehicle = (Vehicle) comparable;
        int i = ZalreLorStatementActivity.ZERO;
        this.activity.filterByVehicle(vehicle);
    }
}
