/*
 * Routes clicks on an ActionSheetDialog by kind. Kind 0 closes it, kind 1 reports close, kind 2
 * closes it and later confirms the selected option, and any other kind reports back.
 */
package app.zalsalor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class PaymentSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionSheetDialog sheet;

    public PaymentSheetClickListener(ActionSheetDialog view, int id) {
        this.kind = id;
        sheet = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 only closes the sheet.
                sheet.animateVisibility(true);
                break;
            // Kind 1 only tells the listener; it does not animate the sheet away itself.
            case 1:
                PaymentOptionsListener listener = sheet.listener;
                if (listener != null) {
                    listener.onCloseClicked();
                }
                break;
            case 2:
                // Without a listener, kind 2 neither closes the sheet nor confirms.
                if (sheet.listener != null) {
                    sheet.animateVisibility(true);
                    // The 200 ms delay lets the closing animation run before the selected option
                    // is confirmed.
                    new Handler(Looper.getMainLooper()).postDelayed(new PaymentSheetRunnable(sheet, 1), 200);
                }
                break;
            default:
                listener = sheet.listener;
                if (listener != null) {
                    listener.onBackClicked();
                }
                break;
        }
    }
}
