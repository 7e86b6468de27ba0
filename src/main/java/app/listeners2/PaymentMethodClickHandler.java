/*
 * Click listener whose behaviour is fixed by the constructor that builds it. The
 * (PaymentMethodsEditActivity, PaymentMethod) constructor sets kind 0: a click wraps the method in
 * a PaymentMethodHolder, stores it as the activity's actionEvent, posts it on the default EventBus
 * and dismisses the action sheet. The (Context, Intent) constructor sets kind 1: a click starts
 * that intent, and if no activity can handle it the error is logged instead of thrown.
 */
package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import br.com.dormerix.zonaazul.activity.PaymentMethodsEditActivity;
import br.com.dormerix.zonaazul.model.PaymentMethod;

import app.events.PaymentMethodHolder;

public final /* synthetic */ class PaymentMethodClickHandler implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    /**
     * first and second hold different types per kind. For kind 0 they are the payment method and
     * the edit activity, and for kind 1 the context and the intent; onClick casts them
     * accordingly.
     */
    public final /* synthetic */ Object second;

    public /* synthetic */ PaymentMethodClickHandler(Context context, Intent intent) {
        this.kind = 1;
        this.first = context;
        this.second = intent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaymentMethodsEditActivity paymentMethodsEditActivity = (PaymentMethodsEditActivity) this.second;
                PaymentMethodHolder holder = new PaymentMethodHolder();
                holder.paymentMethod = (PaymentMethod) this.first;
                paymentMethodsEditActivity.actionEvent = holder;
                org.greenrobot.eventbus.EventBus.getDefault().post(paymentMethodsEditActivity.actionEvent);
                paymentMethodsEditActivity.binding.actionSheet.dismiss();
                return;
            default:
                try {
                    ((Context) this.first).startActivity((Intent) this.second);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                    return;
                }
        }
    }

    public /* synthetic */ PaymentMethodClickHandler(PaymentMethodsEditActivity paymentMethodsEditActivity, PaymentMethod paymentMethod) {
        this.kind = 0;
        this.second = paymentMethodsEditActivity;
        this.first = paymentMethod;
    }
}
