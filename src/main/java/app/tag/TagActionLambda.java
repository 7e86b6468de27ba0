/*
 * Function1 callback that handles one of two user results, chosen by the type fixed in its
 * constructor. Type 0 takes an action string from the delivery-status screen and returns to home,
 * opens the release screen for the order, or opens the manual in a web view, logging an analytics
 * event first. Type 1 takes an email, stores it on the portability body and launches the
 * portability request in the view model's scope. Every path returns Unit.
 */
package app.tag;

import android.content.Intent;
import android.util.Log;

import br.com.dormerix.zonaazul.activity.WebViewActivity;
import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity;
import br.com.dormerix.zonaazul.activity.tag.TagPortabilityActivity;
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity;
import br.com.dormerix.zonaazul.model.TagOrder;
import br.com.dormerix.zonaazul.model.TagPortabilityBody;

import app.analytics.AnalyticsTracker;
import app.flow.SafeRunBlock;
import app.checkout.model.TagOrderViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class TagActionLambda implements Function1 {
    /**
     * 0 for the delivery-status action and 1 for the portability email; it decides how target and
     * extra are cast back in invoke.
     */
    public final int type;
    public final Object target;
    /**
     * Sent as the tagOrderId extra on release in type 0, and boxed into the portability request
     * block in type 1.
     */
    public final long orderId;
    public final Object extra;

    public TagActionLambda(TagDeliveryStatusActivity target, long orderId, TagOrder extra)
    {
        this.type = 0;
        this.target = target;
        this.orderId = orderId;
        this.extra = extra;
    }

    /**
     * The argument order differs from the first constructor: here the body is the target and the
     * activity is the extra.
     */
    public TagActionLambda(TagPortabilityBody target, TagPortabilityActivity extra, long orderId)
    {
        this.type = 1;
        this.target = target;
        this.extra = extra;
        this.orderId = orderId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        long j = this.orderId;
        Object target = this.target;
        Object extra = this.extra;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0: {
                TagDeliveryStatusActivity tagDeliveryStatusActivity = (TagDeliveryStatusActivity) target;
                TagOrder tagOrder = (TagOrder) extra;
                String str = (String) obj;
                // getClass() on a null action throws NullPointerException, so a null string fails
                // here before the switch.
                str.getClass();
                switch (str) {
                    // Both dashboard and start leave the screen: the activity finishes and slides
                    // out to the left.
                    case "dashboard":
                    case "start":
                        AnalyticsTracker.getInstance(tagDeliveryStatusActivity).logSimpleEvent("go_back_to_home");
                        tagDeliveryStatusActivity.finish();
                        tagDeliveryStatusActivity.animateSlideFromLeft();
                        return unit;
                    case "release":
                        AnalyticsTracker.getInstance(tagDeliveryStatusActivity).logSimpleEvent("release_vehicle");
                        Intent intent = new Intent(tagDeliveryStatusActivity, TagReleaseActivity.class);
                        intent.putExtra("tagOrderId", j);
                        intent.putExtra("tagOrder", tagOrder);
                        tagDeliveryStatusActivity.startActivity(intent);
                        tagDeliveryStatusActivity.animateSlideFromRight();
                        return unit;
                    case "manual":
                        AnalyticsTracker.getInstance(tagDeliveryStatusActivity).logSimpleEvent("check_tag_tutorial");
                        Intent manualIntent = new Intent(tagDeliveryStatusActivity, WebViewActivity.class);
                        manualIntent.putExtra("url", "https://tag.zul.digital/manual");
                        tagDeliveryStatusActivity.startActivity(manualIntent);
                        tagDeliveryStatusActivity.animateSlideFromRight();
                        return unit;
                    // Any other action string is ignored and still returns Unit.
                    default:
                        return unit;
                }
            }
            default: {
                TagPortabilityBody tagPortabilityBody = (TagPortabilityBody) target;
                TagPortabilityActivity tagPortabilityActivity = (TagPortabilityActivity) extra;
                String email = (String) obj;
                // A null body skips setEmail, and the log line then prints null for both email and
                // plates; the launch below still runs with the null body.
                if (tagPortabilityBody != null) {
                    tagPortabilityBody.setEmail(email);
                }
                Log.i("UPLOAD>", "email: " + (tagPortabilityBody != null ? tagPortabilityBody.getEmail() : null) + "\nregistrationPlates: " + (tagPortabilityBody != null ? tagPortabilityBody.getRegistrationPlates() : null));
                TagOrderViewModel viewModel = tagPortabilityActivity.getViewModel();
                // launch returns at once; the request runs in viewModelScope, so it is cancelled
                // if the view model is cleared before it finishes. The order id is boxed as a Long
                // for the block.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SafeRunBlock(viewModel, Long.valueOf(j), tagPortabilityBody, null, 28));
                return unit;
            }
        }
    }
}
