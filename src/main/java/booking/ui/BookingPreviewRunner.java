/*
 * Restart lambda for preview composables across booking, insurer, calendar and loading screens.
 * Kind picks one preview, and each case calls it with the composer and
 * updateChangedFlags(changedFlags | 1) and returns Unit. Kinds run from 0 to 28; any other value,
 * negative or above 28, renders the steps progress bar preview.
 */
package booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.booking.ui.BookingItemsKt;
import app.booking.ui.BookingTicketUI;
import app.booking.ui.CustomCalendarViewKt;

import app.event.chat.LoadingAnimationKt;

import app.insurer.ui.HiredAssistanceScreenKt;
import app.insurer.ui.InsuranceUiKt;
import app.insurer.ui.InsurerDashboardUiKt;
import app.insurer.ui.InsurerSavedUi;
import app.insurer.ui.ServicesDetailScreenKt;

import insurerviews.InsurerQuotationBPOKt;
import app.insurer.views.QuotationResultErrorKt;
import app.insurer.views.InsurerQuotationViewsKt;
import app.insurer.views.InsurerQuoteCheckoutKt;
import app.insurer.views.PlateItems;
import app.insurer.views.InsurerQuoteProcessingKt;
import app.insurer.views.InsurerScreenFormFieldsKt;
import insurerviews.StepsProgressBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingPreviewRunner implements Function2 {

    public final int changedFlags;
    public final int kind;

    /**
     * The first argument becomes changedFlags and the second becomes kind.
     */
    public BookingPreviewRunner(int i, int i2) {
        this.kind = i2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Kinds 0 to 7 are booking screen previews: availability detail, checkout,
                // dashboard, date, plate editing, feature, canceled ticket and user. With
                // changedFlags 0 every case passes updateChangedFlags(1); with 6 it passes
                // updateChangedFlags(7).
                BookingAvailabilityDetailKt.BookingAvailabilityDetailPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                BookingCheckoutScreens.BookingCheckoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                BookingDashboardComposables.BookingDashboardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                BookingDateComposables.BookingDatePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                BookingEditVehicleRegistrationPlateKt.EditVehicleRegistrationPlatePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                BookingFeatureKt.BookingFeaturePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                BookingTicketCanceledScreens.BookingTicketCanceledPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                BookingUserKt.BookingUserPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                // Kinds 8 to 12 are insurer screen previews: hired assistance, insurance list,
                // dashboard, saved items and services detail.
                HiredAssistanceScreenKt.HiredAssistanceScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                InsuranceUiKt.InsuranceListPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                InsurerDashboardUiKt.InsurerDashboardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                InsurerSavedUi.InsurerSavedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                ServicesDetailScreenKt.ServicesDetailScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                // Kind 13 is the only preview taken from the event chat package.
                LoadingAnimationKt.LoadingAnimatedSlidePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 to 17 all come from BookingItemsKt and cover the checkout card, the
                // availability card, the item list and the feature summary item.
                BookingItemsKt.BookingCardCheckoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                BookingItemsKt.BookingCardAvailabilityPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                BookingItemsKt.BookingItemsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                BookingItemsKt.BookingFeatureSummaryItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                // Kinds 18 and 19 preview the cancellation and ticket layouts from
                // BookingTicketUI.
                BookingTicketUI.BookingCancellationPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                BookingTicketUI.BookingTicketPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                // Kind 20 calls WeekdaysHeader itself, not a function named as a preview, with the
                // same flag handling; kind 21 previews the calendar pager.
                CustomCalendarViewKt.WeekdaysHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                CustomCalendarViewKt.CalendarPagerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                // Kinds 22 to 28 preview insurer quotation steps: BPO quotation, result error,
                // result, checkout, hybrid plate item, processing and the quote form.
                InsurerQuotationBPOKt.InsurerQuotationBPOPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                QuotationResultErrorKt.InsurerQuoteResultErrorPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                InsurerQuotationViewsKt.InsurerQuoteResultPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 25:
                InsurerQuoteCheckoutKt.InsurerQuoteCheckoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 26:
                PlateItems.InsurerQuoteHybridPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 27:
                InsurerQuoteProcessingKt.InsurerQuoteProcessingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 28:
                InsurerScreenFormFieldsKt.InsurerQuotePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Reached by kind 29 and by any value outside 0 to 28.
                StepsProgressBarKt.StepsProgressBarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
