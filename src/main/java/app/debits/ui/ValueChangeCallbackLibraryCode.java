// Library code that R8 merged into app.debits.ui.ValueChangeCallback: Compose snapshot observers (case 4), Intercom survey
// question and media-picker callbacks (7-10) and navigation-compose's NavHost size transform over the destination hierarchy
// (11). Moved here unchanged; nothing in the app creates those kinds, and the file stays out of the build (README).
package app.debits.ui;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.SizeTransform;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.focus.FocusState;

import booking.compose.FieldHolder;

import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans;

import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nav.graph.BackStackEntry;
import nav.graph.Destination;
import nav.graph.Destinations;

// Forwards a value to the wrapped callback; kind selects how.
public final class ValueChangeCallbackLibraryCode implements Function1 {

    /**
     * Selects the branch. Some branches null-check callback and others do not, so a null callback
     * is accepted only by certain kinds.
     */
    public final int kind;

    /**
     * Passed as is to the static calls of kinds 4 to 10; only kind 11 tests it for null here.
     */
    public final Function1 callback;

    /**
     * The callback comes first and the kind second, the reverse of the field order.
     */
    public ValueChangeCallbackLibraryCode(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        // Kinds without a case, for example 5 or 6, fall through to return null, not Unit.
        switch (kind) {
            case 4:
                // Each of kinds 4 to 10 casts value to the type its function takes and returns
                // that function's result unchanged.
                return SnapshotKt.b(callback, (SnapshotIdSet) value);
            case 7:
                return SingleChoiceQuestionKt.f((String) value, callback);
            case 8:
                return LongTextQuestionKt.b((String) value, callback);
            case 9:
                return ShortTextQuestionKt.d((String) value, callback);
            case 10:
                // The raw List cast checks only that value is a list, not the type of its
                // elements.
                return MediaPickerButtonKt.e((List) value, callback);
            // The callback's result is cast to SizeTransform, so a callback returning any other
            // non-null type throws ClassCastException.
            case 11: {
                // The target destination must be a FieldHolder, or the cast throws. The hierarchy
                // loop walks every entry and does nothing with them, and index is never read.
                Transition.Segment segment = (AnimatedContentTransitionScope) value;
                // The target state must be a BackStackEntry or the cast throws; the segment's
                // initial state is never read.
                Destination target = ((BackStackEntry) segment.getTargetState()).destination;
                // getClass on a null destination throws NullPointerException before the
                // FieldHolder cast is tried.
                target.getClass();
                FieldHolder holder = (FieldHolder) target;
                int index = Destination.defaultIndex;
                for (Iterator iterator = Destinations.hierarchyOf(holder).iterator(); iterator.hasNext();) {
                    Destination entry = (Destination) iterator.next();
                }
                // Returns null when there is no callback, which leaves the size transform to the
                // caller's default.
                return callback != null ? (SizeTransform) callback.invoke(segment) : result;
            }
        }
        // Reached only by kinds with no case; result is never reassigned, so this is always null.
        return result;
    }
}
