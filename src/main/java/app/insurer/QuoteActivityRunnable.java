/*
 * Runnable that refreshes the quote screen's status. Every kind, 0 or otherwise, calls
 * refreshStatus(false), so the kind has no effect on what runs.
 */
package app.insurer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity;

public final class QuoteActivityRunnable implements Runnable {

    public final int kind;
    public final InsurerQuoteActivity activity;


    public QuoteActivityRunnable(InsurerQuoteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public final void run() {
        // Both branches are identical, so the result is the same whatever kind was given.
        switch (kind) {
            case 0:
                activity.refreshStatus(false);
                return;
            default:
                activity.refreshStatus(false);
                return;
        }
    }
}
