/*
 * Delivers the ActionSheetDialog's selected option to its listener when run;
 * PaymentSheetClickListener posts kind 1 after 200 ms.
 */
package app.zalsalor;

/**
 * Kind 0 delivers the selected option, kind 1 confirms it; both only when a listener is set.
 */
public final class PaymentSheetRunnable implements Runnable {
    public final int kind;
    public final ActionSheetDialog sheet;

    public PaymentSheetRunnable(ActionSheetDialog paymentSheet, int kind) {
        this.kind = kind;
        sheet = paymentSheet;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The listener and selectedOption are read at run time, so any change made during
                // the delay is what gets delivered.
                ActionSheetDialog paymentSheet = sheet;
                PaymentOptionsListener listener = paymentSheet.listener;
                if (listener != null) {
                    listener.onOptionSelected(paymentSheet.selectedOption);
                    break;
                }
                break;
            // Any kind other than 0 confirms.
            default:
                paymentSheet = sheet;
                PaymentOptionsListener listener2 = paymentSheet.listener;
                if (listener2 != null) {
                    listener2.onOptionConfirmed(paymentSheet.selectedOption);
                }
                break;
        }
    }
}
