// Library code R8 merged into app.ui.modifier.ActionLambda: maps-compose's map-view release (component callbacks
// and lifecycle observer under R8 names vp.*, analytics.p1_2, ck.j_2), its camera-position saver and marker
// predicates (ek.i_2); the app creates only selectors 0 and 2. Moved here unchanged; the file stays out of the build.
package app.ui.modifier;

import android.view.View;
import androidx.lifecycle.Lifecycle;
import com.google.android.gms.maps.model.CameraPosition;
import kotlin.Unit;
import analytics.p1_2;
import vp.q0_2;
import vp.x0_2;

/**
 * One class holds several behaviours, and the int given at construction picks which one. invoke
 * switches on that int every time it is called.
 */
final class ActionLambdaLibraryCode {
    /**
     * Fixed at construction. Any value not named in the switch falls to the default branch.
     */
    final int switchingField;

    ActionLambdaLibraryCode(int switchingField) {
        this.switchingField = switchingField;
    }

    /**
     * Each branch casts the argument to the type it expects, so a wrong type throws
     * ClassCastException. The getClass() calls throw NullPointerException for a null argument
     * before any other work is done.
     */
    final Object invoke(Object p1) {
        Unit unit2 = Unit.INSTANCE;
        switch (this.switchingField) {
            // Selector 3 builds a new object from the position. Selector 4 below only checks its
            // argument and returns Unit.
            case 3: {
                CameraPosition position = (CameraPosition) p1;
                position.getClass();
                return new vp.d_2(position);
            }
            case 4:
                ((ck.j_2) p1).getClass();
                return unit2;
            case 5: {
                // Releases the map view: unregisters its callbacks and destroys its lifecycle observer.
                View view = (ck.j_2) p1;
                view.getClass();
                // The tag must hold an x0_2 set when the view was created; a missing tag throws
                // here.
                Object tag = view.getTag();
                tag.getClass();
                x0_2 tagData = (x0_2) tag;
                p1_2 callbacks = tagData.a;
                q0_2 lifecycleObserver = tagData.b;
                view.getContext().unregisterComponentCallbacks(callbacks);
                // Only drives the observer to DESTROYED when it has moved past INITIALIZED.
                if (lifecycleObserver.b.compareTo(Lifecycle.State.INITIALIZED) > 0) {
                    lifecycleObserver.b(Lifecycle.State.DESTROYED);
                }
                // Clearing the tag keeps a second release from unregistering again.
                view.setTag(null);
                return unit2;
            }
            // These selectors act as predicates that always answer false.
            case 6:
            case 7:
            case 13:
            case 18:
            case 22:
            case 26:
                ((ek.i_2) p1).getClass();
                return Boolean.FALSE;
            // Every unlisted selector, including 0 and 2, only checks that the argument is a
            // non-null instance of the expected type, then returns Unit.
            default:
                ((ek.i_2) p1).getClass();
                return unit2;
        }
    }
}
