/*
 * No-argument callback for the labs submenu screen. Kind 0 handles load-more by marking the screen
 * as refreshing and posting an ActionRunnable to run 3 seconds later. Any other kind goes back.
 * Unit is returned in both cases.
 */
package app.listeners2;

import android.util.Log;

import app.tasks.ActionRunnable;
import app.util2.DelayedTasks;

import br.com.dormerix.zonaazul.activity.SubMenuLabsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubMenuLabsLambda implements Function0 {
    public final int kind;

    public final SubMenuLabsActivity activity;

    public SubMenuLabsLambda(SubMenuLabsActivity subMenuLabsActivity, int i) {
        this.kind = i;
        this.activity = subMenuLabsActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SubMenuLabsActivity subMenuLabsActivity = this.activity;
        switch (i) {
            case 0:
                Log.i("TAG>>", "LOAD MORE: ");
                // isRefreshing turns true at once, before the 3000 ms delay begins.
                subMenuLabsActivity.isRefreshing.setValue(Boolean.TRUE);
                DelayedTasks.postDelayed(subMenuLabsActivity, new ActionRunnable(subMenuLabsActivity, 13), 3000L, false);
                break;
            default:
                subMenuLabsActivity.onBackPressed();
                break;
        }
        return unit;
    }
}
