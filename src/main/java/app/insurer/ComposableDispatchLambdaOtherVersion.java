// Kinds of app.insurer.ComposableDispatchLambda that nothing in this version creates (or only kept-out files create:
// app/tag/TagDisputeSingletons.java, kinds 6-10): composable previews and slots of other files (components
// previews, buttons, dashboard list, development composables, text singletons) and the swipe thresholds of an
// anchored draggable (kind 28, default). The app creates kinds 13-15 and 18; kinds 25-27 only app/compose/ui/ViewComposeSingletons.java (kept out). Moved here unchanged; the file
// stays out of the build.
package app.insurer;

import androidx.compose.material.FractionalThreshold;
import androidx.compose.runtime.Composer;
import app.compose.ui.AnchorPoint;
import app.compose.ui.BaseScreenComposables;
import app.compose.ui.BottomSheetComposeSingletons;
import app.compose.ui.ButtonsComposeSingletons;
import app.compose.ui.ComponentsComposableSingletons;
import app.compose.ui.ComponentsKt;
import app.compose.ui.DashboardComposableSingletons;
import app.compose.ui.DevelopmentComposables;
import app.compose.ui.TextComposeSingletons;
import app.compose.ui.ViewComposeSingletons;
import app.navigation.EmptyContentLambda;
import app.navigation.HiredAssistanceLambda;
import app.navigation.NavigationScreenLambda;
import app.regularize.RegularizeComposables;
import app.tag.TagDisputeSingletons;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteExistingPortoCardActivity;
import br.com.dormerix.zonaazul.model.RegularizationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs one of many two-argument bodies chosen by kind and returns an Object: the called
 * composable's own result, Unit, or a FractionalThreshold. Callers must pass argument types that
 * fit the kind, or the casts throw ClassCastException.
 */
final class ComposableDispatchLambdaOtherVersion {
    /**
     * Set once in the constructor, so an instance always takes the same branch.
     */
    final int kind;

    ComposableDispatchLambdaOtherVersion(int kind) {
        this.kind = kind;
    }

    final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Unit is read once so that branches which only consume their arguments can return it.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 25:
                // Kinds 25 to 27 forward to view composables; unboxing the Integer makes a null
                // second argument throw NullPointerException.
                return ViewComposeSingletons.balanceVisibilityIcon((Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return ViewComposeSingletons.balanceContent((Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return ViewComposeSingletons.viewComposeSurface((Composer) obj, ((Integer) obj2).intValue());
            case 0:
                {
                    // Kind 0 casts both arguments to String first, so a non-String value throws
                    // ClassCastException before the null check.
                    String s = (String) obj;
                    String s1 = (String) obj2;
                    int defaultIndex = InsurerQuoteExistingPortoCardActivity.DEFAULT_INDEX;
                    // Null-checks the first string only and does nothing else; the call still
                    // returns Unit.
                    s.getClass();
                    return unit;
                }
            case 1:
                // Kinds 1 to 27 all expect a composer and an Integer changed-flag pair.
                return EmptyContentLambda.content((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // Kinds 2 to 4 follow the same composer-then-flags shape and return whatever the
                // called content returns.
                return HiredAssistanceLambda.content((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return NavigationScreenLambda.content((Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return RegularizeComposables.content((Composer) obj, ((Integer) obj2).intValue());
            case 5:
                {
                    String s = (String) obj;
                    RegularizationItem item = (RegularizationItem) obj2;
                    return unit;
                }
            case 6:
                // Kinds 6 to 10 each reach one toolbar composable; only the function called
                // differs.
                return TagDisputeSingletons.contestToolbar1((Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return TagDisputeSingletons.contestToolbar2((Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return TagDisputeSingletons.contestToolbar3((Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return TagDisputeSingletons.contestToolbar4((Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return TagDisputeSingletons.contestToolbar5((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                // Kinds 11 and 12 reach the component previews.
                return ComponentsKt.componentsPreview((Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ComponentsKt.componentsPreviewContent((Composer) obj, ((Integer) obj2).intValue());
            case 16:
                // Kinds 16 and 17 reach the button content and its surface.
                return ButtonsComposeSingletons.invokeButtonsContent((Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ButtonsComposeSingletons.invokeSurfaceContent((Composer) obj, ((Integer) obj2).intValue());
            case 19:
                // Kinds 19 to 24 reach dashboard, development and text composables with the same
                // argument shape.
                return DashboardComposableSingletons.dashboardList((Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return DevelopmentComposables.placeholderText((Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return DevelopmentComposables.closeIcon((Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return DevelopmentComposables.loginForm((Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return TextComposeSingletons.textColumnContent((Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return TextComposeSingletons.surfaceContent((Composer) obj, ((Integer) obj2).intValue());
            case 28:
                {
                    // Threshold between two anchors; neither anchor may be null.
                    AnchorPoint from = (AnchorPoint) obj;
                    AnchorPoint to = (AnchorPoint) obj2;
                    from.getClass();
                    to.getClass();
                    // A fixed 30% fraction, the same in either direction.
                    return new FractionalThreshold(0.3F);
                }
            // Kinds without a case, such as 13 to 15 and 18, land here and so must be given two
            // AnchorPoint values.
            default:
                {
                    // Both anchors are null-checked as in kind 28, but here the threshold depends
                    // on which anchor the move starts from.
                    AnchorPoint from = (AnchorPoint) obj;
                    AnchorPoint to = (AnchorPoint) obj2;
                    from.getClass();
                    to.getClass();
                    // Leaving Start needs 95% of the distance and any other direction needs about
                    // 5%, so a sheet resists leaving Start but returns to it easily.
                    return from == AnchorPoint.Start ? new FractionalThreshold(0.95F) : new FractionalThreshold(0.050000012F);
                }
        }
    }
}
