/*
 * Handles back presses. For _id 0 it ends a FuelingErrorActivity, either by returning the incoming
 * intent as a result or by restarting the main screen in a cleared task.
 */
package app.factory;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import app.listeners2.BaseActivity;

import br.com.dormerix.zonaazul.activity.MainPlusActivity;
import br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity;

public final class ActivityBackCallback extends OnBackPressedCallback {
    /**
     * Selects the behavior. Only 0 has a branch, and any other value takes the back press without
     * doing anything.
     */
    public final int _id;
    public final boolean finishWithResult;
    public final BaseActivity host;

    public ActivityBackCallback(boolean finishWithResult, BaseActivity host, int id) {
        // Passing true enables the callback from the start, so it takes back presses as soon as it
        // is registered with a dispatcher.
        super(true);
        this._id = id;
        this.finishWithResult = finishWithResult;
        this.host = host;
    }

    @Override  // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        switch(this._id) {
            case 0: {
                // host must be a FuelingErrorActivity when _id is 0, otherwise this cast throws
                // ClassCastException.
                FuelingErrorActivity activity = (FuelingErrorActivity)this.host;
                boolean finishWithResult = this.finishWithResult;
                Log.i("ScreenApi>", "handleOnBackPressed:FuelingErrorActivity " + finishWithResult);
                if(finishWithResult) {
                    // The incoming intent is returned
                    // with RESULT_OK.
                    activity.setResult(Activity.RESULT_OK, activity.getIntent());
                    activity.finish();
                    activity.applyExitTransition();
                } else {
                    Intent intent = new Intent(activity, MainPlusActivity.class);
                    // clear the task and go back to the main screen
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.applyExitTransition();
                    // finishAfterTransition ends the activity after its exit transition instead of
                    // at once.
                    activity.finishAfterTransition();
                }
                return;
            }
        }
    }
}
