/*
 * Captures a call to one of nine targets that each take a Modifier, two Strings and two masks, and
 * exposes it as a Function2 over a Composer and an Integer. kind picks the target from screens in
 * several features, and text1 and text2 are always passed in that order. Most branches adjust the
 * changed mask and return Unit. Kind 4 instead hands the raw fields to VideoFileBlockKt.b and
 * returns that call's result. Kind 8 and any unlisted value fall to the default branch.
 */
package app.debits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.booking.ui.BookingUiKt;
import app.compose.ui.NotificationStatusUi;
import app.otp.AccountUserViewKt;
import app.views.CheckoutComponentsKt;
import club.ui.composables.ClubeDashboardView;
import parking.monthly.ui.MonthlyPlanContent;

import io.intercom.android.sdk.survey.block.VideoFileBlockKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchingComposeCall implements Function2 {
    /**
     * Selects the target in invoke; 0 to 7 have their own branches, and anything else goes to
     * BulletValidationText.
     */
    public final int kind;
    public final Modifier modifier;
    public final String text1;
    public final String text2;
    /**
     * Stored unmodified, so every invocation starts from the same value, e.g. a stored 8 is
     * adjusted from 9.
     */
    public final int changedFlags;
    /**
     * Passed to every target as is, with no adjustment.
     */
    public final int defaultFlags;

    /**
     * General constructor: the caller supplies kind, so it can build any branch, 7 included.
     */
    public SwitchingComposeCall(Modifier modifier, String text1, String text2, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text1 = text1;
        this.text2 = text2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * This constructor always builds kind 7.
     */
    public SwitchingComposeCall(String text1, String text2, Modifier modifier, int changedFlags, int defaultFlags) {
        // Argument order differs from the general constructor: the two Strings come first and the
        // Modifier third, but the fields end up the same.
        this.kind = 7;
        this.text1 = text1;
        this.text2 = text2;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                // The Integer argument is only cast and unboxed, and its value is discarded; a
                // null or non-Integer throws here before the target runs.
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DebitsUIKt.InputTextView(this.modifier, this.text1, this.text2, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DebitComponents.DocumentStatusAlert(this.modifier, this.text1, this.text2, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) first;
                ((Integer) second).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CheckoutComponentsKt.PaymentStatusNotification(this.modifier, this.text1, this.text2, composer3, updateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) first;
                ((Integer) second).getClass();
                // getClass in kinds 3, 6 and 7 does the same null check that intValue does in the
                // other branches.
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MonthlyPlanContent.RestrictedAccessScreen(this.modifier, this.text1, this.text2, composer4, updateChangedFlags4, this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                // No masking here: changedFlags and defaultFlags go raw, together with the
                // Composer and Integer, to VideoFileBlockKt.b, and that call's result is returned
                // instead of Unit.
                return VideoFileBlockKt.b(this.modifier, this.text1, this.text2, this.changedFlags, this.defaultFlags, (Composer) first, (Integer) second);
            case 5:
                Composer composer5 = (Composer) first;
                ((Integer) second).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NotificationStatusUi.ToastInLine(this.modifier, this.text1, this.text2, composer5, updateChangedFlags5, this.defaultFlags);
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) first;
                ((Integer) second).getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                BookingUiKt.TextItemCheck(this.modifier, this.text1, this.text2, composer6, updateChangedFlags6, this.defaultFlags);
                return Unit.INSTANCE;
            // Like the other local branches, this one ORs in bit 0 and calls
            // updateChangedFlags before calling the target.
            case 7:
                Composer composer8 = (Composer) first;
                ((Integer) second).getClass();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ClubeDashboardView.TextContent(this.modifier, this.text1, this.text2, composer8, updateChangedFlags8, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                // Reached for kind 8 and for any value without a case, e.g. 9 or -1.
                Composer composer7 = (Composer) first;
                ((Integer) second).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AccountUserViewKt.BulletValidationText(this.modifier, this.text1, this.text2, composer7, updateChangedFlags7, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
