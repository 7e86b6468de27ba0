package app.zalsalor;

/**
 * Both kinds deliver the selected option the same way, and only when a listener is set.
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
                ActionSheetDialog paymentSheet = sheet;
                PaymentOptionsListener listener = paymentSheet.listener;
                if (listener != null) {
                    listener.onOptionSelected(paymentSheet.selectedOption);
                    break;
                }
                break;
            default:
                paymentSheet = sheet;
                PaymentOptionsListener listener2 = paymentSheet.listener;
                if (listener2 != null) {
                    listener2.onOptionSelected(paymentSheet.selectedOption);
                }
                break;
        }
    }
}
