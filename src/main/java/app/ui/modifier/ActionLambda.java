package app.ui.modifier;

import android.view.View;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.lifecycle.Lifecycle;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardJetpack;

import com.google.android.gms.maps.model.CameraPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.p1_2;

import vp.q0_2;
import vp.x0_2;

/**
 * One class serving several callbacks; switchingField picks which body invoke runs.
 */
public final class ActionLambda implements Function1 {
    public final int switchingField;

    /**
     * The jetpack argument is not stored; this constructor always selects case 2.
     */
    public ActionLambda(DashboardJetpack jetpack) {
        this.switchingField = 2;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit2 = Unit.INSTANCE;
        switch (this.switchingField) {
            case 0: {
                LazyGridItemSpanScope scope = (LazyGridItemSpanScope) p1;
                scope.getClass();
                // Span equal to the maximum line span, so the item fills a whole grid row.
                return GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(scope.getMaxLineSpan()));
            }
            case 1:
                ((ContentDrawScope) p1).getClass();
                return unit2;
            case 2: {
                Dashboard dashboard = (Dashboard) p1;
                int stability = DashboardJetpack.stability;
                dashboard.getClass();
                return unit2;
            }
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
            default:
                ((ek.i_2) p1).getClass();
                return unit2;
        }
    }

    public ActionLambda(int switchingField) {
        this.switchingField = switchingField;
    }
}
