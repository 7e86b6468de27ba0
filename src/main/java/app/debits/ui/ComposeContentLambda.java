/*
 * Holds one composable call so it can be run again later: the constructor captures a subject and
 * its changed bits, and invoke replays the matching call with the composer it is given. Kinds 0,
 * 1, 16 to 19, 21 and 22 pass the subject to a named composable. Kinds 23 to 28 and the default
 * call Content on the subject itself. The remaining kinds pass subject, captured changed, composer
 * and the incoming int to a helper on the subject's type and return its result. The subject must
 * have the type its kind expects, or the cast in invoke throws ClassCastException.
 */
package app.debits.ui;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.ui.BulletsUi;
import app.insurer.InsurerQuoteResultDetailKt;
import app.insurer.InsurerVehicleModelDetailKt;
import app.tag.ui.TagUiKt;
import app.ui.form.CreditCardField;
import app.ui.form.ContentBlockO;
import app.ui.form.FieldAddress;
import app.ui.form.FieldCheckBox;
import app.ui.form.FieldDate;
import app.ui.form.FieldDateRange;
import app.ui.form.FieldInput;
import booking.compose.DialogHostComposables;
import booking.compose.DialogState;
import parking.monthly.ui.ParkingMonthlyComposables;

import br.com.dormerix.zonaazul.model.DashboardStackWidgetPromo;
import br.com.dormerix.zonaazul.model.LabelValue;
import br.com.dormerix.zonaazul.model.TableItem;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;
import br.com.dormerix.zonaazul.model.form.DetailSection;
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection;
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption;
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreen;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponent;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recompose callback: re-invokes a composable with its subject and changed flags; kind selects which one.
public final class ComposeContentLambda implements Function2 {

    /**
     * Picks the branch in invoke; 0 to 28 each have a case, and any other value falls to the
     * FieldDateRange branch.
     */
    public final int kind;

    /**
     * Argument handed back to the composable; invoke casts it to the type its kind expects, so a
     * mismatch fails only when the call is replayed, not at construction.
     */
    public final Object subject;

    /**
     * Changed bits captured when the call was set up; the direct-call branches set bit 0 on them
     * before passing them on, the helper branches pass them unchanged.
     */
    public final int changed;

    public ComposeContentLambda(Object subject, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.changed = changed;
    }

    /**
     * composerValue must be a Composer and flagsValue a boxed Integer; every branch unboxes or
     * dereferences the Integer, but only the helper branches pass its value on.
     */
    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (this.kind) {
            case 0:
                DashboardStackWidgetPromo dashboardStackWidgetPromo = (DashboardStackWidgetPromo) this.subject;
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                // Bit 0 is set on the captured bits before updateChangedFlags adjusts them; for
                // example a captured 6 becomes 7. Every branch that calls a composable directly
                // uses the same pattern.
                IpvaComponents.PromoStrip(dashboardStackWidgetPromo, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                TableItem tableItem = (TableItem) this.subject;
                Composer composer2 = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                IpvaComponents.TableRowItem(tableItem, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Helper branches like this one forward the subject, the captured changed bits
                // untouched and the incoming int, and return the helper's result instead of Unit.
                return InfiniteTransition.a((InfiniteTransition) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 3:
                return BoxKt.a((Modifier) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 4:
                return LazySaveableStateHolderKt.c((Function3) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 5:
                return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 6:
                return CoreTextFieldKt.j((TextFieldSelectionManager) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 7:
                return TextLinkScope.m((TextLinkScope) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 8:
                // Follows the helper shape but targets the monthly parking summary, passing the
                // captured and incoming flags unchanged.
                return ParkingMonthlyComposables.migrateSummaryContent((MigrateSummaryResponse) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 9:
                return IntercomPrimaryButton.b((IntercomPrimaryButton) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 10:
                return HelpCenterLoadingScreen.a((HelpCenterLoadingScreen) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 11:
                return TeamPresenceComponent.a((TeamPresenceComponent) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 12:
                return TeamPresenceComponentKt.d((ArticleViewState.TeamPresenceState) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 13:
                return ExternalLinkCardKt.b((HomeCards.HomeExternalLinkData) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 14:
                return InboxScreenKt.d((ErrorState) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 15:
                return FileActionSheetKt.e((Answer.MediaAnswer.FileUploadStatus) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 16:
                // Kinds 16 to 19 repeat the kind 0 pattern; only the subject type and the
                // composable called differ.
                DialogState dialogState = (DialogState) this.subject;
                Composer composer3 = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                DialogHostComposables.DialogHost(dialogState, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                InsurerDetailSection insurerDetailSection = (InsurerDetailSection) this.subject;
                Composer composer4 = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                InsurerQuoteResultDetailKt.QuoteDetailSectionItem(insurerDetailSection, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                DetailSection detailSection = (DetailSection) this.subject;
                Composer composer5 = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                InsurerQuoteResultDetailKt.QuoteDetailSection(detailSection, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                InsurerPaymentOption insurerPaymentOption = (InsurerPaymentOption) this.subject;
                Composer composer6 = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                InsurerQuoteResultDetailKt.QuotePaymentOption(insurerPaymentOption, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                // Forwards the pager state with the captured and incoming flags, like the helper
                // branches, and returns the call's result.
                return InsurerVehicleModelDetailKt.renderNextArrow((PagerState) this.subject, this.changed, (Composer) composerValue, ((Integer) flagsValue).intValue());
            case 21:
                // Unlike the intValue branches, the incoming flags are only null-checked through
                // getClass before being discarded.
                LabelValue labelValue = (LabelValue) this.subject;
                Composer composer7 = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                BulletsUi.CheckTextBullet(labelValue, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                ZalreLorDashboard zalreLorDashboard = (ZalreLorDashboard) this.subject;
                Composer composer8 = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                // The dashboard passed to the preview composable is whatever subject was captured,
                // so a different type throws before the call.
                TagUiKt.TagDashboardScreenPreview(zalreLorDashboard, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                FieldInput fieldInput = (FieldInput) this.subject;
                Composer composer9 = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                // Kinds 23 to 28 and the default call Content on the field object, which carries
                // its own data, so only the composer and the adjusted flags are passed.
                fieldInput.Content(composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                FieldAddress fieldAddress = (FieldAddress) this.subject;
                Composer composer10 = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                fieldAddress.Content(composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                FieldCheckBox fieldCheckBox = (FieldCheckBox) this.subject;
                Composer composer11 = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                fieldCheckBox.Content(composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                CreditCardField creditCardField = (CreditCardField) this.subject;
                Composer composer12 = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                creditCardField.Content(composer12, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                ContentBlockO contentBlockO = (ContentBlockO) this.subject;
                Composer composer13 = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                contentBlockO.Content(composer13, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                FieldDate fieldDate = (FieldDate) this.subject;
                Composer composer14 = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                fieldDate.Content(composer14, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Every kind not matched above lands here, not just 29; a subject that is not a
                // FieldDateRange throws ClassCastException.
                FieldDateRange fieldDateRange = (FieldDateRange) this.subject;
                Composer composer15 = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                fieldDateRange.Content(composer15, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
