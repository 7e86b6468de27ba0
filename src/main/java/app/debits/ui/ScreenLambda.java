/*
 * Defers one of many composables that take only a Modifier and two flag words. The target is
 * picked by a selector given at construction and resolved when invoke receives a Composer and an
 * Integer. App composables (cases 0, 1, 3, 4, 19 and the default) get changedFlags ORed with 1 and
 * passed through updateChangedFlags, and invoke then returns Unit. Library composables (cases 2
 * and 5 to 18) receive the raw flag words followed by the Composer and the unboxed int, and their
 * return value is stored in result and returned after the switch.
 */
package app.debits.ui;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.ui.ViewComposeKt;
import app.listeners2.EstaparPayValetScreens;
import app.views.CheckoutComponentsKt;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.IntercomChevronKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.conversation.ui.ConversationLoadingScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.NewMessagesRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterEmptyScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailsLoadingScreenKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsLoadingScreenKt;
import io.intercom.android.sdk.ui.component.IntercomDividerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import parking.monthly.ui.CredentialComposables;

public final class ScreenLambda implements Function2 {

    /**
     * Not range-checked: any value outside 0 to 19 falls into the default branch, so selector 20
     * or -1 renders the valet wrapper.
     */
    public final int selector;

    /**
     * Apart from the flag words, the only value any branch forwards; every target composable takes
     * just this Modifier.
     */
    public final Modifier modifier;
    /**
     * The library branches use changedFlags as given and the app branches OR it with 1; every
     * branch forwards defaultFlags unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The selector comes last in the parameter list, after the modifier and the two flag words,
     * and callers must keep that order.
     */
    public ScreenLambda(Modifier modifier2, int changed, int defaults, int selector) {
        this.selector = selector;
        modifier = modifier2;
        changedFlags = changed;
        defaultFlags = defaults;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Only the library branches assign result and break; the app branches return Unit
        // directly, so the return after the switch is reached only from cases 2 and 5 to 18.
        Object result;

        switch (selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For changedFlags 0 the word given to updateChangedFlags is 1; for 4 it is 5.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                IpvaComponents.ProcessingLoading(modifier, composer, updateChangedFlags2, defaultFlags);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                IpvaComponents.PaymentPendingAlert(modifier, composer2, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;

            case 2:
                // Argument order differs from the app calls: modifier, both flag words, then the
                // Composer and the int taken from obj2.
                result = AndroidCursorHandle_androidKt
                        .e(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            // Cases 3 and 4 follow the app pattern again, between library case 2 and library cases
            // 5 to 18.
            case 3:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CheckoutComponentsKt.ItemGenericWithSubtitle(modifier, composer7, updateChangedFlags7, defaultFlags);
                return Unit.INSTANCE;

            case 4:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CredentialComposables.PendingOrderCard(modifier, composer9, updateChangedFlags9, defaultFlags);
                return Unit.INSTANCE;

            case 5:
                // From here to case 18 every branch has this shape and changes only the library
                // class and method called.
                result = ConversationItemKt
                        .c(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 6:
                result = IntercomChevronKt
                        .a(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 7:
                result = AvatarIconKt
                        .a(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 8:
                result = ConversationLoadingScreenKt
                        .a(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 9:
                result = BubbleMessageRowKt
                        .b(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 10:
                result = NewMessagesRowKt
                        .a(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 11:
                result = HelpCenterEmptyScreenKt
                        .a(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 12:
                result = HelpCenterLoadingScreenKt
                        .a(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            // Cases 13 and 14 call the same class but different methods, b and d, so the two
            // selectors are not interchangeable.
            case 13:
                result = BrowseAllHelpTopicsComponentKt
                        .b(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 14:
                result = BrowseAllHelpTopicsComponentKt
                        .d(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 15:
                result = TicketDetailContentKt
                        .f(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 16:
                result = TicketDetailsLoadingScreenKt
                        .b(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 17:
                result = TicketsLoadingScreenKt
                        .a(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 18:
                result = IntercomDividerKt
                        .a(modifier, changedFlags, defaultFlags, (Composer) obj, ((Number) obj2).intValue());
                break;

            case 19:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ViewComposeKt.BalanceView(modifier, composer8, updateChangedFlags8, defaultFlags);
                return Unit.INSTANCE;

            // Besides 20, every unmatched selector ends here and gets the same flag handling as
            // the other app branches.
            default:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                EstaparPayValetScreens.EstaparPayValetWrapper(modifier, composer10, updateChangedFlags10, defaultFlags);
                return Unit.INSTANCE;
        }
        // Hands back whatever the library composable returned.
        return result;
    }

}
