package app.listeners2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.activity.ValidateDeviceTypeActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityDetailActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingDateActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingEditVehicleRegistrationPlateActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingFeatureActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingTicketActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingTicketCanceledActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingUserActivity;
import br.com.dormerix.zonaazul.activity.clube.ClubeThankYouActivity;
import br.com.dormerix.zonaazul.activity.magazine.MagazineArticleActivity;
import br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity;
import br.com.dormerix.zonaazul.model.Banner;
import br.com.dormerix.zonaazul.model.MagazineArticle;
import br.com.dormerix.zonaazul.model.MagazineFeaturedMedia;
import br.com.dormerix.zonaazul.model.booking.BookingAvailability;
import br.com.dormerix.zonaazul.model.booking.BookingFare;
import br.com.dormerix.zonaazul.model.booking.BookingSection;

import app.dispatch2.DispatchLambda;
import app.insurer.views.InsurerQuoteProcessingKt;
import app.insurer.views.PlateItems;
import app.ui.form.FieldAddress;
import app.ui.form.FieldDirectDebit;
import app.valtanex.BaseValtaNexActivity;
import booking.ui.BookingAvailabilityDetailKt;
import booking.ui.BookingAvailabilityKt;
import booking.ui.BookingFeatureKt;
import magazine.MagazineArticleActivityKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kept out of the build: ComposeScreenLambda's kinds 0 to 23 and its default branch, composable bodies of another
 * version's screens (booking, magazine, clube, insurer processing, form fields, ValtaNex) that the Kotlin screens of
 * this version hold inline or don't have (PlateItems, BookingAvailabilityKt, fareItem/faresItem, ...); nothing in this
 * version creates these kinds (only MaintenanceFaqActivity, kind 24). Moved here unchanged.
 *
 * One Function3 shared by many composable lambdas; kind picks the body and target holds the single
 * captured value, so target's runtime type must match the cast used by that kind or invoke throws
 * ClassCastException.
 */
final class ComposeScreenLambdaOtherVersion implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    /**
     * The kind passed here must be paired with a target of the type its case casts to; nothing
     * checks this at construction, so a mismatch only fails when invoke runs.
     */
    ComposeScreenLambdaOtherVersion(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The order of parameters is fixed by the caller: p1 is the scope or padding, p2 the
        // Composer and p3 the changed-flags Integer, except kind 19, which takes a Throwable in p1
        // and ignores p2 and p3.
        return switch (this.kind) {
            case 0 -> ValidateDeviceTypeActivity.renderContent((ValidateDeviceTypeActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 1 -> FieldAddress.animatedContent((FieldAddress) target, (AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            case 2 -> FieldDirectDebit.animatedContent((FieldDirectDebit) target, (AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            case 3 -> BookingAvailabilityActivity.renderContent((BookingAvailabilityActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            // Here the target is a model object, not an activity, so the same class serves both
            // screen-level content and list items built from data.
            case 4 -> BookingAvailabilityKt.availabilityContent((BookingAvailability) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 5 -> BookingAvailabilityDetailActivity.createPaddedContent((BookingAvailabilityDetailActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            // LazyItemScope kinds (6, 7, 12, 17, 18, 22) are used as list item content; their
            // target is the captured item data, or for kind 17 a Modifier.
            case 6 -> BookingAvailabilityDetailKt.fareItem((BookingFare) target, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 7 -> BookingAvailabilityDetailKt.faresItem((ArrayList) target, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 8 -> BookingDashboardActivity.createBookingContent((BookingDashboardActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 9 -> BookingDateActivity.renderBookingContent((BookingDateActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 10 -> BookingEditVehicleRegistrationPlateActivity.renderContent((BookingEditVehicleRegistrationPlateActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 11 -> BookingFeatureActivity.bookingContent((BookingFeatureActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 12 -> BookingFeatureKt.sectionItem((BookingSection) target, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 13 -> BookingTicketActivity.composeContent((BookingTicketActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 14 -> BookingTicketCanceledActivity.bodyContent((BookingTicketCanceledActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 15 -> BookingUserActivity.composeContent((BookingUserActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 16 -> ClubeThankYouActivity.renderContent((ClubeThankYouActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 17 -> PlateItems.plateItem((Modifier) target, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 18 -> InsurerQuoteProcessingKt.bannerItem((Banner) target, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            // Kind 19 is the only non-composable case; it forwards the Throwable and returns
            // Unit.INSTANCE so invoke still yields a value for the Function3 contract.
            case 19 -> {
                ((DispatchLambda) target).invoke((Throwable) p1);
                yield Unit.INSTANCE;
            }
            case 20 -> MagazineArticleActivity.renderArticleBody((MagazineArticleActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 21 -> MagazineArticleActivityKt.articleContent((MagazineArticle) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 22 -> MagazineArticleActivityKt.featuredMediaItem((MagazineFeaturedMedia) target, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 23 -> MagazineHomeActivity.renderBody((MagazineHomeActivity) target, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            // Every kind outside 0 to 24 falls through to the form button, so a new kind must get
            // its own case or it will be cast to BaseValtaNexActivity.
            default -> BaseValtaNexActivity.renderFormButton((BaseValtaNexActivity) target, (AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
        };
    }
}
