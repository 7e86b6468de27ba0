/*
 * Click handler shared by RetrieveMessageView's overlay (kind 0) and retry button (any other
 * kind). Both call animateToggle(true) on the owner. The retry kind also posts an ActionRunnable
 * to the main thread 200 ms later.
 */
package app.ui.components;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.tasks.ActionRunnable;

public final class RetrieveMessageClickListener implements View.OnClickListener {
    public final int kind;
    public final RetrieveMessageView owner;

    public RetrieveMessageClickListener(RetrieveMessageView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RetrieveMessageView owner = this.owner;
        switch (kind) {
            case 0:
                int i = RetrieveMessageView.DEFAULT_MODE;
                owner.animateToggle(true);
                return;
            default:
                int i2 = RetrieveMessageView.DEFAULT_MODE;
                owner.animateToggle(true);
                // The 200 ms delay is shorter than the 300 ms card slide, so the posted action
                // runs while that slide is still in progress.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(owner, 20), 200L);
                return;
        }
    }
}
