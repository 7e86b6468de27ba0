/*
 * A Function1 whose behaviour is fixed by the int chosen at construction. Selector 0 turns a
 * lazy-grid span scope into a span through GridSpans.fullLine, while 1 and 2 only null-check their
 * argument and return Unit. The DashboardJetpack constructor always selects 2.
 */
package app.ui.modifier;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardJetpack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ActionLambda implements Function1 {
    /**
     * Set once per instance and read on every invoke to pick the branch.
     */
    public final int switchingField;

    public ActionLambda(DashboardJetpack jetpack) {
        this.switchingField = 2;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit2 = Unit.INSTANCE;
        switch (this.switchingField) {
            case 0: {
                LazyGridItemSpanScope scope = (LazyGridItemSpanScope) p1;
                // getClass() throws NullPointerException on a null scope, so a null argument fails
                // here rather than inside GridSpans.
                scope.getClass();
                return GridSpans.fullLine(scope);
            }
            case 1:
                ((ContentDrawScope) p1).getClass();
                return unit2;
            case 2: {
                Dashboard dashboard = (Dashboard) p1;
                dashboard.getClass();
                return unit2;
            }
            // Selectors 3-26 and the default (maps-compose map-view release, camera saver and marker predicates) are
            // in ActionLambdaLibraryCode.java; the app creates selectors 0 and 2.
            default:
                return unit2;
        }
    }

    public ActionLambda(int switchingField) {
        this.switchingField = switchingField;
    }
}
