/*
 * Back-press handler that casts its host to TagRechargeActivity. It then either raises that
 * screen's showExitDialog flag or closes the screen, and the finishWithResult flag on the callback
 * decides which. The cast throws ClassCastException if the host is any other type.
 */
package app.factory;

import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity;

// Kept out of the build: ActivityBackCallback's other kind, the back press of another version of TagRechargeActivity
// (with a showExitDialog state this version's screen doesn't have); nothing in this version creates it. Moved unchanged.
final class ActivityBackCallbackOtherVersion {
    public final void handleOnBackPressed() {
        // The switch has only a default branch, so every _id takes the same path.
        switch(this._id) {
            default: {
                TagRechargeActivity activity = (TagRechargeActivity)this.host;
                // In this branch finishWithResult means confirm before leaving: the exit dialog is
                // shown and the activity does not finish.
                if(this.finishWithResult) {
                    activity.showExitDialog.setValue(Boolean.TRUE);
                } else {
                    activity.finish();
                    activity.applyExitTransition();
                }
                return;
            }
        }
    }
}
