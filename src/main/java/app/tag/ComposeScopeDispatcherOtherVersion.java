/*
 * Maps an integer kind to one fixed composable, so a single Function3 class can stand in for many
 * composable lambdas. invoke receives a scope object, the Composer and an Integer. It casts the
 * scope to what the target needs (LazyItemScope, PaddingValues, RowScope or
 * AnimatedVisibilityScope), unboxes the Integer and returns the target's result unchanged. No
 * state is kept beyond kind.
 */
package app.tag;
// Kept out of the build: kind 0 (ZalreLorStatementSingletons, kept out, the only file that creates it) and the kinds of
// ComposeScopeDispatcher that no file of this version creates (1-3, 5, 6 and 20 are created), compose singletons of screens of another version called as static Java methods that stand nowhere in
// this version (DeleteScreens, FaqComposables, HeaderDividerComposables, TagFormComposables.confirmDataText, ...).
// Moved here unchanged (see out-tagfuel.md).

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import app.compose.ui.BaseScreenComposables;
import app.compose.ui.BottomSheetComposeSingletons;
import app.compose.ui.DashboardComposableSingletons;
import app.compose.ui.SlideToUnlockSingletons;
import app.listeners2.BalanceDashboardComposables;
import app.listeners2.BalanceListComposables;
import app.listeners2.ConfigurationAlertsComposables;
import app.listeners2.DeleteScreens;
import app.listeners2.FaqComposables;
import app.listeners2.HeaderDividerComposables;
import app.listeners2.RechargeDetailsComposables;
import app.listeners2.RequestVehicleLabelSingleton;
import app.listeners2.TagRowSection;
import app.tag.ui.TagFormComposables;

public final class ComposeScopeDispatcherOtherVersion implements Function3 {
    /**
     * Fixed at construction and read only by invoke, so an instance always renders the same
     * target.
     */
    public final int kind;

    public ComposeScopeDispatcherOtherVersion(int i) {
        this.kind = i;
    }

    /**
     * Arguments arrive untyped through the raw Function3. b must be a Composer and c a non-null
     * Integer, or the cast or the unboxing throws.
     */
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        // Each kind fixes both the target composable and the receiver type that argument a is cast
        // to. A kind passed with the wrong scope object fails with a ClassCastException, and the
        // casts on each case have to stay in step with the receiver type its target expects.
        switch (kind) {
            case 0:
                // Kind 0 is the one used by ZalreLorStatementSingletons.
                return ZalreLorStatementSingletons.tollStatementInsetsContent((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            // The only kind taking an AnimatedVisibilityScope, so it works only from inside
            // AnimatedVisibility content.
            case 4:
                return DashboardComposableSingletons.loadingIndicator((AnimatedVisibilityScope) a, (Composer) b, ((Integer) c).intValue());
            case 7:
                // Kinds 7 to 10 all cast a to LazyItemScope, so they belong inside a lazy list
                // item.
                return BalanceDashboardComposables.spacerItem((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 8:
                return BalanceDashboardComposables.pendingWarningRow((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 9:
                return BalanceDashboardComposables.balanceSectionTitle((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 10:
                return BalanceDashboardComposables.placeholderItem((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 11:
                return BalanceListComposables.invokePlaceholderItem((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 12:
                return BalanceListComposables.invokeBalanceHeaderItem((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 13:
                // Kinds 13 and 14 take PaddingValues, the value a Scaffold hands to its content,
                // instead of an item scope.
                return BalanceListComposables.invokeScaffoldContent((PaddingValues) a, (Composer) b, ((Integer) c).intValue());
            case 14:
                return DeleteScreens.deleteContent((PaddingValues) a, (Composer) b, ((Integer) c).intValue());
            case 15:
                return ConfigurationAlertsComposables.alertSettingsTitle((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 16:
                return ConfigurationAlertsComposables.alertSettingsNotificationsTitle((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 17:
                return RechargeDetailsComposables.iconContent((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 18:
                return RechargeDetailsComposables.openingHoursContent((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 19:
                // Kinds 19 and 22 need a RowScope, so they are called from inside a Row.
                return RechargeDetailsComposables.titleContent((RowScope) a, (Composer) b, ((Integer) c).intValue());
            case 21:
                return HeaderDividerComposables.renderHeaderDivider((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 22:
                return TagRowSection.renderTagRow((RowScope) a, (Composer) b, ((Integer) c).intValue());
            case 23:
                return FaqComposables.faqQuestion((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 24:
                return FaqComposables.faqAnswer((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 25:
                return FaqComposables.faqSection((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 26:
                return FaqComposables.faqHeader((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 27:
                return FaqComposables.faqTitle((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            case 28:
                return TagFormComposables.confirmDataText((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
            // Every kind above 28 lands here, so a value outside the range still renders
            // vehicleLimitText and raises no error.
            default:
                // Kinds 1 to 3, 5, 6, 20 and negative values have no case either. They too render
                // vehicleLimitText, and a is cast to LazyItemScope for them.
                return TagFormComposables.vehicleLimitText((LazyItemScope) a, (Composer) b, ((Integer) c).intValue());
        }
    }
}
