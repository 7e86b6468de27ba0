// Kinds of app.insurer.ui.LazyItemDispatcher that nothing in this version creates (lazy-item slots of other
// files' compiled Compose code); the app's singletons create kind 19. Kinds 0, 1 and 11-17 are created only by
// HiredAssistanceComposables, InsurerQuotationResultSingletons, InsurerQuoteCheckoutSingletons, InsurerQuoteHybridSingletons
// and QuoteProcessingComposables, Java singletons that no file uses (the Kotlin screens draw that content themselves).
// Moved here unchanged; the file stays out of the build.
package app.insurer.ui;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.booking.ui.BookingTicketUiSingletons;
import app.insurer.views.InsurerQuoteCheckoutSingletons;
import app.insurer.views.InsurerQuoteHybridSingletons;
import app.insurer.views.InsurerQuotationResultSingletons;
import app.insurer.views.InsurerQuoteScreenSingletons;
import app.insurer.views.QuoteProcessingComposables;
import app.forgotpassword.ForgotPasswordSingletons;
import app.labs.LabsAnimationSingletons;
import app.labs.LabsConfigurationsScreen;
import app.labs.LabsItemSingletons;
import app.ui.previews.ComposableSingletonsSearchZipCodeBottomSheet;
import club.ui.composables.ClubeDashboardSingletons;
import club.ui.composables.ClubeDetailsSingletons;
import club.ui.composables.ClubeThankYouSingletons;
import kotlin.jvm.functions.Function3;

/**
 * A single entry point for many composable lambdas: kind chooses which static content function
 * runs, and invoke passes that function the scope, the Composer and the changed flags it was
 * given. The result is whatever the chosen function returns.
 */
final class LazyItemDispatcherOtherVersion {
    int kind;

    /**
     * The three arguments arrive as Object, in the Function3 shape. The scope cast depends on
     * kind, composerArg must be a Composer, and changedArg must be an Integer; otherwise a
     * ClassCastException is thrown, and a null changedArg throws NullPointerException when it is
     * unboxed.
     */
    Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        // The changed flags are unboxed once, so every branch passes the same primitive int.
        int intValue = ((Integer) changedArg).intValue();
        // Kinds 12, 13, 17, 18 and 26 need PaddingValues; 19 and 21 to 25 need RowScope; 28 needs
        // FlowRowScope; the others need LazyItemScope. A mismatch throws ClassCastException.
        switch (i) {
            // Kinds 0 and 1 go to HiredAssistanceComposables, and kinds 11 to 17 go to the
            // quotation result, checkout, hybrid and processing singletons. Writing these cases
            // before 2 to 10 changes nothing, since a switch jumps straight to the matching label.
            case 0:
                return HiredAssistanceComposables.bottomSpacer((LazyItemScope) scopeArg, composer, intValue);
            case 1:
                return HiredAssistanceComposables.navBarSpacer((LazyItemScope) scopeArg, composer, intValue);
            case 11:
                return InsurerQuotationResultSingletons.invokeItemLambda((LazyItemScope) scopeArg, composer, intValue);
            case 12:
                return InsurerQuotationResultSingletons.invokeBodyLambda((PaddingValues) scopeArg, composer, intValue);
            case 13:
                return InsurerQuoteCheckoutSingletons.bodyContent((PaddingValues) scopeArg, composer, intValue);
            case 14:
                return InsurerQuoteHybridSingletons.hybridItemContent((LazyItemScope) scopeArg, composer, intValue);
            case 15:
                return QuoteProcessingComposables.itemContent((LazyItemScope) scopeArg, composer, intValue);
            case 16:
                return QuoteProcessingComposables.itemContentAlt((LazyItemScope) scopeArg, composer, intValue);
            case 17:
                return QuoteProcessingComposables.bodyContent((PaddingValues) scopeArg, composer, intValue);
            // Kinds 2 to 10 draw content from InsurerComposables, InsurerDashboardSingletons,
            // ServicesDetailSingletons and BookingTicketUiSingletons, each with a LazyItemScope.
            case 2:
                return InsurerComposables.questionContent((LazyItemScope) scopeArg, composer, intValue);
            case 3:
                return InsurerComposables.insetsContent((LazyItemScope) scopeArg, composer, intValue);
            case 4:
                return InsurerDashboardSingletons.spacerContent((LazyItemScope) scopeArg, composer, intValue);
            case 5:
                return InsurerDashboardSingletons.spacerContentAlt((LazyItemScope) scopeArg, composer, intValue);
            case 6:
                return InsurerDashboardSingletons.bottomPaddingContent((LazyItemScope) scopeArg, composer, intValue);
            case 7:
                return ServicesDetailSingletons.bottomPaddingContent((LazyItemScope) scopeArg, composer, intValue);
            case 8:
                return ServicesDetailSingletons.bottomPaddingContentAlt((LazyItemScope) scopeArg, composer, intValue);
            case 9:
                return BookingTicketUiSingletons.bookingTicketTitleContent((LazyItemScope) scopeArg, composer, intValue);
            case 10:
                return BookingTicketUiSingletons.bookingTicketActionsContent((LazyItemScope) scopeArg, composer, intValue);
            case 18:
                return InsurerQuoteScreenSingletons.bodyContent((PaddingValues) scopeArg, composer, intValue);
            // Kinds 20 and 21 go to ForgotPasswordSingletons, and kinds 22 to 25 go to the row
            // buttons of ClubeDashboardSingletons, ClubeDetailsSingletons and
            // ClubeThankYouSingletons.
            case 20:
                return ForgotPasswordSingletons.subtitleContent((LazyItemScope) scopeArg, composer, intValue);
            case 21:
                return ForgotPasswordSingletons.changeEmailLinkContent((RowScope) scopeArg, composer, intValue);
            case 22:
                return ClubeDashboardSingletons.seeAllDiscounts((RowScope) scopeArg, composer, intValue);
            case 23:
                return ClubeDashboardSingletons.subscribeButton((RowScope) scopeArg, composer, intValue);
            case 24:
                return ClubeDetailsSingletons.subscribeButton((RowScope) scopeArg, composer, intValue);
            case 25:
                return ClubeThankYouSingletons.backToHome((RowScope) scopeArg, composer, intValue);
            // Kinds 26 to 28 and the default branch all draw content of the labs screens.
            case 26:
                return LabsAnimationSingletons.insurerLoadingScreen((PaddingValues) scopeArg, composer, intValue);
            case 27:
                return LabsItemSingletons.itemContent((LazyItemScope) scopeArg, composer, intValue);
            case 28:
                return LabsConfigurationsScreen.toastButtonsRow((FlowRowScope) scopeArg, composer, intValue);
            // Kind 29 and every unknown kind land here, so an out-of-range kind silently renders
            // the color box item.
            default:
                // colorBoxItem casts scopeArg to LazyItemScope, so an unlisted kind that is given
                // a RowScope or PaddingValues fails with ClassCastException unless that scope also
                // implements LazyItemScope.
                return LabsConfigurationsScreen.colorBoxItem((LazyItemScope) scopeArg, composer, intValue);
        }
    }
}
