/*
 * Sends a click on one of several screens' buttons to the object that owns it: the constructor
 * stores a target and a kind, and onClick switches on kind, casts the target to the type that kind
 * needs and calls one method on it. A target whose type does not match its kind fails with
 * ClassCastException only on the first click.
 */
package app.dispatch3;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import br.com.dormerix.zonaazul.activity.TollPlannerRouteActivity;
import br.com.dormerix.zonaazul.activity.ValidatePaymentActivity;
import br.com.dormerix.zonaazul.view.SearchMapView;

/**
 * One click handler for several screens' single buttons, told apart by kind (kind 0 is the kept-out
 * library DrawerToggleHandler's, which nothing in the app creates): 4/6/8 the back and close buttons (DealershipsBrandActivity,
 * TypeFormWebViewActivity, VehicleSearchModelActivity), 5 the toll route disclaimer (help), 7 the
 * card validation button, 9 the search button of a SearchMapView.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                ((TollPlannerRouteActivity) target).openHelp("TOLL", null);
                return;
            case 7:
                ((ValidatePaymentActivity) target).startFingerprint();
                return;
            case 9:
                // The search button runs the same search as the keyboard's "done" action.
                ((SearchMapView) target).inputText.onEditorAction(EditorInfo.IME_ACTION_DONE);
                return;
            // Any kind other than 5, 7 and 9 ends here, so its target must be an Activity.
            default:
                ((android.app.Activity) target).onBackPressed();
        }
    }
}
