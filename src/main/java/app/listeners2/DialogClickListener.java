/*
 * Shared dialog button handler whose action is chosen by a variant number, with the held object
 * cast to the type that variant expects. Variant 0 starts SelectPaymentMethodActivity for the
 * activation's extension product, and variant 2 hands ProductListActivity's selected product to
 * startPaymentMethodSelection; both use request code 301. Variants 1 and 3 request the exact-alarm
 * permission, and variant 4 refreshes the gallery pictures. Variants 0, 2 and 4 also dismiss the
 * dialog. The cast happens only on click, so pairing a variant with the wrong object type fails at
 * click time.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import app.util2.AlarmScheduler;

import br.com.dormerix.zonaazul.activity.ActivationDetailActivity;
import br.com.dormerix.zonaazul.activity.ProductListActivity;
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity;
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity;
import br.com.dormerix.zonaazul.model.CompleteActivation;
import br.com.dormerix.zonaazul.model.Extend;
import br.com.dormerix.zonaazul.model.Product;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int variant;
    /**
     * Typed as Object because its class changes with the variant: an activity for 0, 1, 2 and 4,
     * and a TaskRunnable for 3.
     */
    public final Object activity;

    public DialogClickListener(Object obj, int i) {
        this.variant = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                ActivationDetailActivity activationDetailActivity = (ActivationDetailActivity) this.activity;
                int i2 = ActivationDetailActivity.DEFAULT_VALUE;
                // The product stays null when there is no activation or no extension, and the
                // Intent then carries a null product extra.
                Product product = null;
                CompleteActivation completeActivation = activationDetailActivity.completeActivation;
                if (completeActivation != null) {
                    Extend extend = completeActivation.getExtend();
                    product = extend != null ? extend.getProduct() : null;
                }
                Intent intent = new Intent(activationDetailActivity, SelectPaymentMethodActivity.class);
                intent.putExtra("product", product);
                intent.putExtra("paymentType", "ACTIVATION");
                // Started for a result with request code 301, the same code that variant 2 passes.
                activationDetailActivity.startActivityForResult(intent, 301);
                dialogInterface.dismiss();
                return;

            case 1:
                // Unlike variants 0, 2 and 4, this branch does not call dismiss.
                AlarmScheduler.requestExactAlarmPermission((android.app.Activity) this.activity);
                return;

            case 2:
                ProductListActivity productListActivity = (ProductListActivity) this.activity;
                productListActivity.startPaymentMethodSelection(productListActivity.selectedProduct, null, 301);
                dialogInterface.dismiss();
                return;

            case 3:
                // Here the target is the kind-1 TaskRunnable (ProductListActivity's alarm dialog), whose target is
                // the ProductListActivity.
                AlarmScheduler.requestExactAlarmPermission((ProductListActivity) ((TaskRunnable) this.activity).target);
                return;

            case 4:
                UploadGalleryActivity uploadGalleryActivity = (UploadGalleryActivity) this.activity;
                int i3 = UploadGalleryActivity.RESULT_NONE;
                uploadGalleryActivity.refreshPictures();
                dialogInterface.dismiss();
                return;
        }
    }
}
