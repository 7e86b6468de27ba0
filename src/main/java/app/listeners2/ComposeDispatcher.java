/*
 * Serves as one shared two-argument function for many unrelated callbacks: the constructor stores
 * a target object and a kind number, and invoke casts the target and both arguments to the types
 * that kind expects, then forwards them to a renderer or handler. Most kinds pass a Composer and
 * an Integer to a screen's composable section. Kind 2 relays a form field edit, kind 11 updates a
 * map icon, and kind 13 checks one coroutine context element during flow emission. If the target
 * does not match its kind's type, invoke throws ClassCastException on first use.
 */
package app.listeners2;

import android.view.View;

import androidx.compose.runtime.Composer;

import app.account.form.ForgotPasswordViewModel;
import app.compose.ui.BrazilianState;
import app.coroutines.ChildHandle;
import app.coroutines.Job;
import app.coroutines.JobKey;
import app.coroutines.JobSupport;
import app.coroutines.flow.SafeCollector;
import app.coroutines.internal.ScopeCoroutine;
import app.selrevik.ui.SelreVikListViewKt;
import app.forgotpassword.ForgotPasswordUiKt;
import app.insurer.views.PlateItems;
import app.labs.UrlSessionItemKt;
import com.google.android.gms.maps.model.BitmapDescriptor;
import app.maps.compose.MapState;
import app.tag.ui.TagFormUiKt;
import app.ui.compose.FieldActions;
import app.ui.form.FieldDocument;

import br.com.dormerix.zonaazul.activity.SubMenuPaymentActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingConfirmationActivity;
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity;
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity;
import br.com.dormerix.zonaazul.activity.magazine.MagazineSearchResultActivity;
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;
import br.com.dormerix.zonaazul.model.LabelValue;
import br.com.dormerix.zonaazul.model.form.FormField;
import br.com.dormerix.zonaazul.model.form.InsuranceHybrid;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatcher implements Function2 {

    /**
     * Chooses the branch in invoke; values outside 0 to 14 all reach the default, the new IPVA
     * toolbar.
     */
    public final int kind;
    /**
     * Held as Object so one class can serve every kind; its real type is fixed only by the branch
     * that reads it.
     */
    public final Object target;

    public ComposeDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SubMenuPaymentActivity.composeTopBar((SubMenuPaymentActivity) this.target, (Composer) obj, (Integer) obj2);
            case 1:
                return TagFormUiKt.menuItemText((BrazilianState) this.target, (Composer) obj, (Integer) obj2);
            case 2:
                FieldDocument fieldDocument = (FieldDocument) this.target;
                FormField formField = (FormField) obj;
                String str = (String) obj2;
                // Throws NullPointerException when the field is null, so the callback never
                // receives a null field.
                formField.getClass();
                FieldActions callback = fieldDocument.callback;
                // A null text is passed on as the empty string; with no callback set, nothing is
                // called and null is returned instead of Unit.
                return callback != null ? (Unit) callback.invoke(formField, str == null ? "" : str) : null;
            case 3:
                return BookingCheckoutActivity.renderToolbar((BookingCheckoutActivity) this.target, (Composer) obj, (Integer) obj2);
            case 4:
                return BookingConfirmationActivity.topBarContent((BookingConfirmationActivity) this.target, (Composer) obj, (Integer) obj2);
            case 5:
                return AccountUserActivity.renderToolbar((AccountUserActivity) this.target, (Composer) obj, (Integer) obj2);
            case 6:
                return PlateItems.hybridContent((InsuranceHybrid) this.target, (Composer) obj, (Integer) obj2);
            case 7:
                return ForgotPasswordUiKt.formPreviewContent((ForgotPasswordViewModel) this.target, (Composer) obj, (Integer) obj2);
            case 8:
                return UrlSessionItemKt.labelTextContent((LabelValue) this.target, (Composer) obj, (Integer) obj2);
            case 9:
                return UrlSessionItemKt.clearIconContent((Function1) this.target, (Composer) obj, (Integer) obj2);
            case 10:
                return SelreVikListViewKt.invokeSurfacePreview((ArrayList) this.target, (Composer) obj, (Integer) obj2);
            case 11:
                View view = (View) this.target;
                MapState mapState = (MapState) obj;
                BitmapDescriptor bitmapDescriptor = (BitmapDescriptor) obj2;
                mapState.getClass();
                // The icon is applied through the map controller only when the target view is
                // null; in either case Unit is returned.
                if (view == null) {
                    mapState.mapController.setIcon(bitmapDescriptor);
                }
                return Unit.INSTANCE;
            case 12:
                return MagazineSearchResultActivity.composeResults((MagazineSearchResultActivity) this.target, (Composer) obj, (Integer) obj2);
            case 13:
                // Verifies that emissions come from the collecting coroutine
                SafeCollector safeCollector = (SafeCollector) this.target;
                // obj is a running count and obj2 one element of the emitting coroutine's context;
                // that element is compared with the element stored under the same key in the
                // collector's context.
                int intValue = ((Integer) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element element2 = safeCollector.collectContext.get(key);
                if (key == JobKey.INSTANCE) {
                    Job collectJob = (Job) element2;
                    Job emissionParentJob = (Job) element;
                    // Climbs from the emitting job through ScopeCoroutine parents until it reaches
                    // the collecting job, a job of another type, or no parent, so emissions from
                    // scoped child coroutines still count as the collector's own.
                    while (true) {
                        if (emissionParentJob == null) {
                            break;
                        }
                        if (emissionParentJob == collectJob || !(emissionParentJob instanceof ScopeCoroutine)) {
                            break;
                        }
                        ChildHandle parentHandle = (ChildHandle) JobSupport.parentHandleUpdater.get((ScopeCoroutine) emissionParentJob);
                        emissionParentJob = parentHandle != null ? parentHandle.getParent() : null;
                    }
                    // Any other stopping point means emit ran in a different coroutine, which the
                    // collector rejects with this message.
                    if (emissionParentJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParentJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // For the Job key the count rises only when the collector has a job; two null
                    // jobs pass the check without counting.
                    if (collectJob != null) {
                        intValue++;
                    }
                } else {
                    // For other keys the identical element instance raises the count, e.g. 3
                    // becomes 4; any other element, including one missing from the collector's
                    // context, yields Integer.MIN_VALUE.
                    intValue = element != element2 ? Integer.MIN_VALUE : intValue + 1;
                }
                return Integer.valueOf(intValue);
            case 14:
                return VehicleLicensingActivity.composeToolbar((VehicleLicensingActivity) this.target, (Composer) obj, (Integer) obj2);
            default:
                return VehicleNewIpvaActivity.toolbarLambda((VehicleNewIpvaActivity) this.target, (Composer) obj, (Integer) obj2);
        }
    }
}
