/*
 * Each task casts its untyped arguments to whatever its kind expects, so a wrong pairing fails
 * with ClassCastException only when the task runs. Kinds 0, 6 and 28 read only first and second.
 * Kinds 14, 15 and 17 read third, which only the four-argument constructor fills; that constructor
 * also stores its flag, boxed, in second.
 */
package app.process;

import android.app.Activity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.callbacks.TypedDelegate;
import app.events.PaymentMethodSuccess;
import app.sheet.BottomSheetView2;
import br.com.dormerix.zonaazul.activity.ValidatePaymentValueActivity;
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity;
import br.com.dormerix.zonaazul.model.VehicleBrand;

/**
 * Small posted tasks, picked by kind: 0 runs a queued task of a ThreadPoolRunner and then starts its
 * next one; 6 runs a delayed task unless its activity is finishing (DelayedTasks); 17 hands a picked model to
 * VehicleSearchModelActivity; 14 hands a picked brand back from DealershipsBrandActivity; 28 slides a bottom sheet in once its dialog has been laid out;
 * 15 closes ValidatePaymentValueActivity with the card its charged amount verified.
 */
public final class HandlerTask implements Runnable {
    /**
     * Kinds without a case, such as 1, do nothing when run.
     */
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public HandlerTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = null;
    }

    public HandlerTask(int kind, Object first, boolean flag, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = flag;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The finally block starts the next queued task even when this one throws, and the
                // exception still leaves run().
                try {
                    ((Runnable) second).run();
                } finally {
                    ((ThreadPoolRunner) first).scheduleNext();
                }
                break;
            case 6:
                Activity activity = (Activity) first;
                // A null activity counts as not finishing, so the task runs; for a finishing
                // activity the task is dropped without being called.
                if (activity == null || !activity.isFinishing()) ((Runnable) second).run();
                break;
            case 28:
                View dialog = (View) first;
                BottomSheetView2 sheet = (BottomSheetView2) second;
                // For example, a dialog 600 px tall starts 600 px down and rises to 0 over 300 ms,
                // slowing as it goes. The block fades in over 200 ms, so it is fully opaque before
                // the slide stops.
                dialog.setTranslationY(dialog.getHeight());
                sheet.setVisibility(View.VISIBLE);
                // sheet.animating is set to false only when this slide ends, not when it starts.
                dialog.animate().translationY(0f).setDuration(300).setInterpolator(new DecelerateInterpolator(1.5f))
                        .withEndAction(() -> sheet.animating = false).start();
                View block = sheet.getBlock();
                if (block != null) {
                    block.setAlpha(0f);
                    block.animate().alpha(1f).setDuration(200).start();
                }
                break;
            case 17:
                // A model picked in VehicleSearchModelActivity (TypedDelegate kind 26).
                ((VehicleSearchModelActivity) ((TypedDelegate) first).target).selectModel((VehicleBrand) third);
                break;
            case 14:
                // A brand picked in DealershipsBrandActivity (TypedDelegate kind 17) goes back to the dealers screen, with the
                // location that screen handed in.
                Activity brands = (Activity) ((TypedDelegate) first).target;
                // putExtra adds to and returns the screen's own starting intent, so no new intent
                // is built; third must be Parcelable or the cast throws.
                brands.setResult(Activity.RESULT_OK, brands.getIntent().putExtra("DEALERSHIP_BRAND_EXTRA", (android.os.Parcelable) third));
                brands.finish();
                break;
            case 15:
                // The verified card goes back to ValidatePaymentActivity (request 421), which hands it up to the checkout.
                ValidatePaymentValueActivity valueScreen = (ValidatePaymentValueActivity) first;
                // The payment method is stored on productBuyRequest before that object is put in
                // the result, so the returned extra carries the verified method.
                valueScreen.productBuyRequest.setPaymentMethod(((PaymentMethodSuccess) third).method);
                valueScreen.setResult(Activity.RESULT_OK, valueScreen.getIntent().putExtra("productBuyRequest", valueScreen.productBuyRequest));
                valueScreen.finish();
                break;
            default:
                break;
        }
    }
}
