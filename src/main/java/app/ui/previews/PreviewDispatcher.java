/*
 * One Function2 class restarts many different composables. Each instance stores a numeric id and a
 * set of changed flags when it is constructed. When invoked with a Composer and a boxed integer,
 * it switches on the id and calls exactly one fixed composable, forwarding the Composer and
 * recomputed flags. Ids 0 through 28 each map to their own function, and any other id falls
 * through to the drawer menu content. Every path returns Unit, and the Integer argument is unboxed
 * but otherwise ignored.
 */
package app.ui.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.forgotpassword.ForgotPasswordUiKt;

import club.ui.composables.ClubeDashboardView;
import club.ui.composables.ClubeDetailsViewKt;
import club.ui.composables.ClubeThankYouView;

import app.labs.LabsComposables;

import app.otp.AccountUserViewKt;
import app.otp.OTPInputTextFieldsKt;
import app.otp.OTPRequestCodeUIKt;

import app.selrevik.ui.SelreVikListViewKt;
import app.selrevik.ui.HeaderTaxesDashboardKt;
import app.selrevik.ui.ParkingPlacesViewKt;

import app.dashboard.stack.InsurerWidgetComposables;
import app.dashboard.stack.DashboardStackLargeKt;
import app.dashboard.stack.StackWidget;

import vp.m0_2;

import magazine.MagazineHomeComposables;
import magazine.MagazineArticleActivityKt;
import magazine.MagazineSearchResultKt;

import dashboard2.DashboardUI;
import dashboard2.MenuDrawerUI;

// Restart lambda: re-invokes the composable selected by previewId with the updated changed flags.
public final class PreviewDispatcher implements Function2 {
    /**
     * This id fixes, at construction, which branch every later invoke takes. Values outside 0–28
     * reach the fallback.
     */
    public final int previewId;
    /**
     * These are the changed flags captured from the original call, so that each restart can pass
     * them on again.
     */
    public final int changedFlags;

    /**
     * The parameters come in the order changedFlags then previewId, which is the reverse of the
     * field order. For example, new PreviewDispatcher(0, 5) restarts ClubeDashboardViewPreview
     * with flags 0, while swapping the arguments would select case 0 instead.
     */
    public PreviewDispatcher(int changedFlags, int previewId) {
        this.previewId = previewId;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int previewId = this.previewId;
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Every case returns immediately, so there is no fall-through between branches.
        switch (previewId) {
            case 0: {
                // OR-ing in 1 sets bit 0, which forces the restarted call to run instead of
                // skipping. updateChangedFlags then adjusts the flags for a restart. For example,
                // stored flags 6 become 7 before that adjustment. Each branch below repeats this
                // step.
                ZipCodeSheets.BottomSheetComposePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1 to 4 cover the form, the report-problem dialog, the confirmation dialog
                // and the success preview of forgot password.
                ForgotPasswordUiKt.ForgotPasswordFormPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ForgotPasswordUiKt.ForgotPasswordDialogReportProblemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ForgotPasswordUiKt.ForgotPasswordDialogConfirmationPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ForgotPasswordUiKt.ForgotPasswordSuccessPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                // Cases 5 to 7 are the three club previews.
                ClubeDashboardView.ClubeDashboardViewPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ClubeDetailsViewKt.ClubeDetailsViewPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                ClubeThankYouView.ClubeThankYouViewPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                // This case calls a debug composable rather than one named as a preview.
                LabsComposables.PackageInstalledInfoDebug(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                AccountUserViewKt.AccountUserPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                OTPInputTextFieldsKt.OTPInputTextFieldsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                // Cases 11 to 16 are six request-code previews, split into screen and view
                // variants that are loading, editable or non-editable.
                OTPRequestCodeUIKt.OTPRequestCodeScreenLoadingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                OTPRequestCodeUIKt.OTPRequestCodeViewEditablePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                OTPRequestCodeUIKt.OTPRequestCodeViewNonEditablePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                OTPRequestCodeUIKt.OTPRequestCodeViewLoadingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                OTPRequestCodeUIKt.OTPRequestCodeScreenEditablePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                OTPRequestCodeUIKt.OTPRequestCodeScreenNonEditablePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                // Cases 17 to 19 call composables from the same ui package.
                SelreVikListViewKt.SelreVikListViewPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                HeaderTaxesDashboardKt.HeaderTaxesPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                ParkingPlacesViewKt.ParkingPlaceItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                // Cases 20 to 22 are the three dashboard stack previews.
                InsurerWidgetComposables.StackInsurerWidgetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                DashboardStackLargeKt.StackLargePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                StackWidget.StackWidgetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                // m0_2 takes the same Composer and flags arguments as every other branch.
                m0_2.MapClickListenerUpdater(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                // Cases 24 to 26 are the three magazine previews.
                MagazineArticleActivityKt.MagazineArticlePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                MagazineHomeComposables.MagazineHomePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                MagazineSearchResultKt.MagazineSearchResultPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                DashboardUI.DashboardTagPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                // The drawer header has its own id. The drawer content below needs no case because
                // it is the fallback.
                MenuDrawerUI.DrawerHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
        // Reached for any id outside 0–28, for example 29 or -1, with the same flag treatment as
        // every case.
        MenuDrawerUI.DrawerMenuContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
