/*
 * Runnable that clears the owner's loading flag and then calls onOrderCompleted with null; every
 * mode, including 0, does exactly this.
 */
package app.listeners2;

public final class DelayedRetry implements Runnable {

    public final PaymentActivity owner;
    public final int mode;

    public DelayedRetry(PaymentActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {

        switch (mode){
            case 0:
                // The flag is cleared first, so onOrderCompleted already sees loading as false.
                owner.loading = false;
                owner.onOrderCompleted(null);
                break;
            default:
                owner.loading = false;
                owner.onOrderCompleted(null);
                break;
        }
    }
}
