/*
 * Runs one of thirty argument-free preview composables, chosen by kind, with the Composer it is
 * given and a change mask built from the stored changed value. Each instance is bound to one kind
 * at construction, so a single class serves every listed preview as its Function2 body. Kinds 0 to
 * 28 each name a preview. Every other value, including negatives, reaches the booking availability
 * preview. Except for kind 6, every branch forces bit 0 of changed and translates it with
 * updateChangedFlags before the call.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.listeners2.BalanceDashboardScreen;
import app.listeners2.BalanceListScreen;
import app.listeners2.BottomSheets;
import app.listeners2.ChangeEmailSuccessKt;
import app.listeners2.ElectricRechargingPointsDetailScreen;
import app.listeners2.EstaparPayVehicleValetActivityKt;
import app.listeners2.ReferralCodeComposables;
import app.listeners2.ValidateAccountEmailScreens;
import app.tag.ui.TagFormUiKt;
import app.tag.ui.TagUiKt;
import app.ui.form.FieldCreditCardIssuerKt;
import app.ui.form.DatePickerField;
import app.ui.form.FieldRadio2;
import app.ui.form.FieldRoundedCheckKt;
import app.ui.form.FieldSelectComposables;
import app.ui.form.FieldSetComposables;
import app.ui.form.SelectFieldRenderer;
import booking.ui.BookingAvailabilityKt;

public final class PreviewRunner implements Function2 {
    /**
     * Set once in the constructor and never changed. It alone decides which preview a call
     * renders, so two instances with the same kind always render the same preview.
     */
    public final int kind;
    /**
     * Change mask captured from the original call. It is reused unchanged on every invoke, because
     * the Integer passed as p2 is read and discarded in every branch.
     */
    public final int changed;

    /**
     * Takes changed first and kind second, the reverse of the field order. For example, new
     * PreviewRunner(0, 12) builds the balance list preview with mask 0.
     */
    public PreviewRunner(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // One flags local per case up to kind 23. Each is written and read only inside its own
        // branch, so none carries a value from one call to the next.
        int updateChangedFlags;
        int updateChangedFlags2;
        int updateChangedFlags3;
        int updateChangedFlags4;
        int updateChangedFlags5;
        int updateChangedFlags6;
        int updateChangedFlags7;
        int updateChangedFlags8;
        int updateChangedFlags9;
        int updateChangedFlags10;
        int updateChangedFlags11;
        int updateChangedFlags12;
        int updateChangedFlags13;
        int updateChangedFlags14;
        int updateChangedFlags15;
        int updateChangedFlags16;
        int updateChangedFlags17;
        int updateChangedFlags18;
        int updateChangedFlags19;
        int updateChangedFlags20;
        int updateChangedFlags21;
        int updateChangedFlags22;
        int updateChangedFlags23;
        // Each branch casts p1 to Composer, which throws ClassCastException for any other type. It
        // then calls its preview and breaks; no branch falls through to the next.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // For example, changed 0 becomes 1 before updateChangedFlags, and changed 4
                // becomes 5. The forced low bit makes the preview run its body instead of being
                // skipped as unchanged.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kinds 0 to 4 reach the NotificationStatusUi previews in this order: info card
                // alert, tag status, message box alert, status information alert and inline toast.
                NotificationStatusUi.CardStatusAlertForInfoCardPreview(composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationStatusUi.TagStatusPreview(composer2, updateChangedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationStatusUi.MessageBoxStatusAlertPreview(composer3, updateChangedFlags3);
                break;
            case 3:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationStatusUi.StatusInformationAlertPreview(composer4, updateChangedFlags4);
                break;
            case 4:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NotificationStatusUi.ToastInLinePreview(composer5, updateChangedFlags5);
                break;
            case 5:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 5 shows the selectors preview from this package.
                SelectorsUIKt.SelectorsUIPreview(composer6, updateChangedFlags6);
                break;
            case 6:
                Composer composer7 = (Composer) p1;
                ((Integer) p2).getClass();
                // Kind 6 is the only branch that passes changed as stored, with no forced bit and
                // no updateChangedFlags. It is also the only branch where p2 is null-checked
                // through getClass instead of unboxed. For example, changed 0 reaches the preview
                // as 0.
                PreviewComposables.preview(composer7, this.changed);
                break;
            case 7:
                Composer composer8 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kinds 7 to 10 reach previews in this package: text compose, vehicle plate, view
                // compose and balance header.
                TextComposeKt.TextComposePreview(composer8, updateChangedFlags7);
                break;
            case 8:
                Composer composer9 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VehicleItemsUiKt.VehiclePlatePreview(composer9, updateChangedFlags8);
                break;
            case 9:
                Composer composer10 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ViewComposeKt.ViewComposePreview(composer10, updateChangedFlags9);
                break;
            case 10:
                Composer composer11 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ViewComposeKt.BalanceHeaderView(composer11, updateChangedFlags10);
                break;
            case 11:
                Composer composer12 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kinds 11 to 19 reach screen previews in app.listeners2: balance dashboard,
                // balance list, email change success, recharging point detail, two vehicle
                // statement previews at 15 and 16, referral code, email validation and the device
                // type bottom sheet.
                BalanceDashboardScreen.Preview(composer12, updateChangedFlags11);
                break;
            case 12:
                Composer composer13 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BalanceListScreen.PreviewList(composer13, updateChangedFlags12);
                break;
            case 13:
                Composer composer14 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChangeEmailSuccessKt.ChangeEmailSuccessPreview(composer14, updateChangedFlags13);
                break;
            case 14:
                Composer composer15 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ElectricRechargingPointsDetailScreen.ElectricRechargingPointsDetailPreview(composer15, updateChangedFlags14);
                break;
            case 15:
                Composer composer16 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EstaparPayVehicleValetActivityKt.PayVehicleStatementProgressBarPreview(composer16, updateChangedFlags15);
                break;
            case 16:
                Composer composer17 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EstaparPayVehicleValetActivityKt.EstaparPayVehicleStatementAwaitingPreview(composer17, updateChangedFlags16);
                break;
            case 17:
                Composer composer18 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReferralCodeComposables.ReferralCodePreview(composer18, updateChangedFlags17);
                break;
            case 18:
                Composer composer19 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ValidateAccountEmailScreens.ValidateAccountEmailPreview(composer19, updateChangedFlags18);
                break;
            case 19:
                Composer composer20 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BottomSheets.ValidateDeviceTypePreview(composer20, updateChangedFlags19);
                break;
            case 20:
                Composer composer21 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kinds 20 and 21 reach the tag register form preview and the upload options
                // preview.
                TagFormUiKt.FormRegisterPreview(composer21, updateChangedFlags20);
                break;
            case 21:
                Composer composer22 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TagUiKt.UploadOptionsPreview(composer22, updateChangedFlags21);
                break;
            case 22:
                Composer composer23 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kinds 22 to 28 reach form field previews: credit card issuer, date, radio,
                // rounded check, select, field set and vehicle model.
                FieldCreditCardIssuerKt.FieldCreditCardIssuerPreview(composer23, updateChangedFlags22);
                break;
            case 23:
                Composer composer24 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DatePickerField.FieldDatePreview(composer24, updateChangedFlags23);
                break;
            case 24:
                Composer composer25 = (Composer) p1;
                ((Integer) p2).intValue();
                // From kind 24 on, the translated mask is computed inside the call instead of
                // through a flags local. The value passed is the same as in the earlier branches.
                FieldRadio2.FieldRadioPreview(composer25, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 25:
                Composer composer26 = (Composer) p1;
                ((Integer) p2).intValue();
                FieldRoundedCheckKt.RoundedCheckPreview(composer26, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 26:
                Composer composer27 = (Composer) p1;
                ((Integer) p2).intValue();
                FieldSelectComposables.FieldSelectPreview(composer27, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 27:
                Composer composer28 = (Composer) p1;
                ((Integer) p2).intValue();
                FieldSetComposables.FieldSetPreview(composer28, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 28:
                Composer composer29 = (Composer) p1;
                ((Integer) p2).intValue();
                SelectFieldRenderer.FieldVehicleModelPreview(composer29, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                Composer composer30 = (Composer) p1;
                ((Integer) p2).intValue();
                // Reached by kind 29 and by any kind not listed above. An unlisted kind therefore
                // shows this preview rather than raising an error.
                BookingAvailabilityKt.BookingAvailabilityPreview(composer30, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        // Every branch ends here, so the result is Unit whichever preview ran.
        return Unit.INSTANCE;
    }
}
