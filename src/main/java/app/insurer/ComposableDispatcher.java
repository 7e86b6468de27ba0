/*
 * Holds the arguments of one composable call and replays that call when Jetpack Compose asks a
 * scope to recompose. A caller builds an instance from a numeric kind, two arguments and two
 * changed-flag words, then hands it to the runtime as a Function2 that takes a Composer and an
 * integer. On each invocation, the kind picks one of 30 branches: kinds 0 through 28 each have a
 * case, and any other value falls to the default. The two stored arguments are cast to that
 * branch's parameter types, and its composable is re-called with the live Composer and the stored
 * flags. No field changes after construction, so repeated invocations re-run the same call.
 */
package app.insurer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.FaqConfig;
import br.com.dormerix.zonaazul.model.Insurer;
import br.com.dormerix.zonaazul.model.InsurerCategory;
import br.com.dormerix.zonaazul.model.MagazineContent;
import br.com.dormerix.zonaazul.model.MagazineFeed;
import br.com.dormerix.zonaazul.model.ParkingCheckout;
import br.com.dormerix.zonaazul.model.RechargeOption;
import br.com.dormerix.zonaazul.model.Snippet;
import br.com.dormerix.zonaazul.model.SubmenuDashboard;
import br.com.dormerix.zonaazul.model.VehicleModelVersion;
import br.com.dormerix.zonaazul.model.booking.BookedTicket;
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;
import br.com.dormerix.zonaazul.model.booking.BookingCheckout;
import br.com.dormerix.zonaazul.model.booking.BookingFare;
import br.com.dormerix.zonaazul.model.booking.BookingFilter;
import br.com.dormerix.zonaazul.model.booking.BookingGarage;
import br.com.dormerix.zonaazul.model.form.DriverLicense;
import br.com.dormerix.zonaazul.model.form.InsuranceQuote;
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection;
import br.com.dormerix.zonaazul.model.form.InsurerProcessing;
import br.com.dormerix.zonaazul.model.insurance.assistance.Assistance;
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.ui.FaqUIKt;
import app.compose.ui.HeadersUi;
import app.compose.ui.ItemsUi;

import app.listeners2.EstaparPayValetScreens;

import booking.ui.BookingTicketCanceledScreens;

import app.tag.ZalreLorComposables;
import app.tag.ui.TagFormUiKt;
import app.tag.ui.TagPortabilityUi;
import app.tag.ui.TagUiKt;
import app.checkout.model.TagOrderViewModel;
import app.checkout.model.CheckoutViewModel;
import app.insurer.ui.HiredAssistanceScreenKt;
import app.insurer.ui.InsuranceUiKt;
import app.insurer.ui.InsurerSavedUi;
import app.event.chat.LoadingAnimationKt;
import app.booking.ui.BookingItemsKt;
import app.booking.ui.BookingUiKt;
import app.insurer.views.QuotationResultErrorKt;
import app.insurer.views.InsurerQuotationViewsKt;
import app.insurer.views.InsurerQuoteProcessingKt;
import app.otp.AccountUserViewKt;
import app.account.form.AccountFormViewModel;
import app.dashboard.stack.DashboardStackLargeKt;
import magazine.MagazineArticleActivityKt;
import magazine.MagazineHomeComposables;
import app.navigation.AssistanceScreenKt;

/**
 * One class serves every branch, and only the kind decides which casts apply. An instance built
 * with argument types that do not match its kind is accepted at construction and fails with
 * ClassCastException only when invoked.
 */
public final class ComposableDispatcher implements Function2 {
	// selects which composable is re-invoked on recomposition
	public final int kind;
	/**
	 * Its real type depends on kind: VehicleModelVersion for kind 0, String for kind 3, and a
	 * Modifier for kinds 4, 7, 13, 16, 17, 22, 27, 28 and the default branch.
	 */
	public final Object firstArg;
	/**
	 * Often a callback (Function0, Function1 or Function2), but depending on kind it may instead
	 * be a model object, a List, a String, a MutableState or PaddingValues.
	 */
	public final Object secondArg;
	/**
	 * Never forwarded as stored: every branch ORs in bit 0 and passes the result through
	 * updateChangedFlags before the re-call.
	 */
	public final int $changed;
	/**
	 * Forwarded unchanged as the last argument of every branch.
	 */
	public final int $changed1;

	/**
	 * Parameter order differs from field order, with the two flag words first and then kind and
	 * the two arguments. Swapping positions at a call site would put a flag value into kind and
	 * send the replay to a different branch.
	 */
	public ComposableDispatcher(int changed, int changed1, int kind, Object firstArg, Object secondArg) {
		this.kind = kind;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.$changed = changed;
		this.$changed1 = changed1;
	}

	/**
	 * The runtime supplies the Composer for the recomposing scope and a boxed integer. The integer
	 * is read as a Number and discarded, so only the stored flags reach the composable.
	 */
	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composerArg, Object changedArg) {
		// Worked example: kind 3 casts firstArg to String and secondArg to List and calls
		// FaqListUI. A kind of 40 or -1 matches no case and reaches the default, which expects a
		// Modifier and a MagazineFeed.
		switch (this.kind) {
			case 0: {
				VehicleModelVersion vehicleModelVersion = (VehicleModelVersion) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				// The Composer comes from the invocation rather than from a field, so each replay
				// writes into the current composition.
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				// Flag example: a $changed of 6 (binary 110) becomes 6 | 1 = 7, while 7 stays 7.
				// The OR only ever sets bit 0, which Compose reads as a request to run the body
				// rather than skip it.
				InsurerVehicleModelDetailKt.ItemVehicleModelDetail(vehicleModelVersion, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 1: {
				Assistance assistance = (Assistance) this.firstArg;
				Function0 callback = (Function0) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				// Here the callback is a no-argument Function0, unlike the Function1 at kind 0.
				// Storing a Function1 for kind 1 fails this cast at replay.
				AssistanceScreenKt.AssistanceScreen(assistance, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 2: {
				// The view model object itself is replayed, so HeaderBalance sees whatever state
				// the model holds at recomposition time, not a copy taken at construction.
				CheckoutViewModel checkoutViewModel = (CheckoutViewModel) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				ZalreLorComposables.HeaderBalance(checkoutViewModel, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 3: {
				String title = (String) this.firstArg;
				// The list is passed as-is, so an empty or null list reaches FaqListUI unchanged;
				// this branch does no checking.
				List items = (List) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				FaqUIKt.FaqListUI(title, items, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 4: {
				Modifier modifier = (Modifier) this.firstArg;
				DriverLicense driverLicense = (DriverLicense) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				HeadersUi.HeaderDriverLicence(modifier, driverLicense, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 5: {
				// Kinds 5 and 6 both call into ItemsUi. They differ in callback arity, Function1
				// here and Function0 at kind 6, so the two kinds cannot share stored arguments.
				RechargeOption rechargeOption = (RechargeOption) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				ItemsUi.SelectProductValue(rechargeOption, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 6: {
				SubmenuDashboard submenuDashboard = (SubmenuDashboard) this.firstArg;
				Function0 callback = (Function0) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				ItemsUi.ItemSubMenuDashboard(submenuDashboard, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 7: {
				Modifier modifier = (Modifier) this.firstArg;
				ParkingCheckout parkingCheckout = (ParkingCheckout) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				EstaparPayValetScreens.EstaparPayVehicleValetCard(modifier, parkingCheckout, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 8: {
				TagOrderViewModel tagOrderViewModel = (TagOrderViewModel) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				TagFormUiKt.SelectPromoTag(tagOrderViewModel, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 9: {
				// Kind 9 takes PaddingValues as its first argument, whereas kind 25 takes it as
				// its second. The position matters because each kind's casts are fixed.
				PaddingValues paddingValues = (PaddingValues) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				TagPortabilityUi.FormPortabilityTag(paddingValues, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 10: {
				FaqConfig faqConfig = (FaqConfig) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				TagUiKt.TagMissingScreen(faqConfig, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 11: {
				// A null firstArg passes the cast and reaches BookingTicketCanceledScreen as null,
				// since casting null never throws.
				BookedTicket bookedTicket = (BookedTicket) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				BookingTicketCanceledScreens.BookingTicketCanceledScreen(bookedTicket, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 12: {
				HiredAssistanceCategory hiredAssistanceCategory = (HiredAssistanceCategory) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				HiredAssistanceScreenKt.CategoryCard(hiredAssistanceCategory, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 13: {
				Modifier modifier = (Modifier) this.firstArg;
				Insurer insurer = (Insurer) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				InsuranceUiKt.InsuranceItem(modifier, insurer, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 14: {
				InsurerCategory insurerCategory = (InsurerCategory) this.firstArg;
				// Kind 14 is the only branch whose callback is a two-argument Function2.
				Function2 callback = (Function2) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				InsurerSavedUi.InsurerCardInfo(insurerCategory, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 15: {
				String message = (String) this.firstArg;
				// The MutableState holder is forwarded rather than its current value. LoadingSlide
				// therefore reads the state as it stands on each replay.
				MutableState mutableState = (MutableState) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				LoadingAnimationKt.LoadingSlide(message, mutableState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 16: {
				// Kinds 16 and 17 both call into BookingItemsKt with a Modifier first. Only the
				// second argument's type, BookingAvailabilityItem or BookingFilter, separates
				// them.
				Modifier modifier = (Modifier) this.firstArg;
				BookingAvailabilityItem bookingAvailabilityItem = (BookingAvailabilityItem) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				BookingItemsKt.BookingFeatureItem(modifier, bookingAvailabilityItem, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 17: {
				Modifier modifier = (Modifier) this.firstArg;
				BookingFilter bookingFilter = (BookingFilter) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				BookingItemsKt.BookingFilterChip(modifier, bookingFilter, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 18: {
				// Kinds 18, 19 and 20 all call into BookingUiKt. Kinds 18 and 19 take a Function1
				// callback, but kind 20 takes a String instead.
				BookingFare bookingFare = (BookingFare) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				BookingUiKt.BookingCardAvailabilityNew(bookingFare, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 19: {
				BookingGarage bookingGarage = (BookingGarage) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				BookingUiKt.BookingCardMapNew(bookingGarage, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 20: {
				BookingCheckout bookingCheckout = (BookingCheckout) this.firstArg;
				String text = (String) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				BookingUiKt.BookingCardCheckoutNew(bookingCheckout, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 21: {
				// Both arguments are Function0 callbacks and no model is stored. firstArg maps to
				// QuotationResultError's first parameter and secondArg to its second, so swapping
				// them at construction swaps which action each slot receives.
				Function0 firstAction = (Function0) this.firstArg;
				Function0 secondAction = (Function0) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				QuotationResultErrorKt.QuotationResultError(firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 22: {
				Modifier modifier = (Modifier) this.firstArg;
				InsuranceQuote insuranceQuote = (InsuranceQuote) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				InsurerQuotationViewsKt.QuoteResultCard(modifier, insuranceQuote, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 23: {
				// Kinds 23 and 24 both call into InsurerQuoteProcessingKt. Kind 23 passes a
				// section with a Function1, kind 24 a processing model with a Function0.
				InsurerDetailSection insurerDetailSection = (InsurerDetailSection) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				InsurerQuoteProcessingKt.QuoteSectionItem(insurerDetailSection, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 24: {
				InsurerProcessing insurerProcessing = (InsurerProcessing) this.firstArg;
				Function0 callback = (Function0) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				InsurerQuoteProcessingKt.InsurerQuoteProcessingDetailed(insurerProcessing, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 25: {
				// The form view model and padding are replayed together, so padding from the
				// original call stays fixed across replays even if the caller later computes new
				// padding; a new instance is needed for new values.
				AccountFormViewModel accountFormViewModel = (AccountFormViewModel) this.firstArg;
				PaddingValues paddingValues = (PaddingValues) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				AccountUserViewKt.FormPasswordUser(accountFormViewModel, paddingValues, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 26: {
				// The Dashboard captured at construction is re-rendered on every replay of this
				// instance.
				Dashboard dashboard = (Dashboard) this.firstArg;
				Function1 callback = (Function1) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				DashboardStackLargeKt.StackLargeHorizontalPager(dashboard, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 27: {
				// Kinds 27 and 28 call two different MagazineArticleActivityKt functions whose
				// names differ by one letter. Each takes its own second-argument type, Snippet or
				// MagazineContent.
				Modifier modifier = (Modifier) this.firstArg;
				Snippet snippet = (Snippet) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				MagazineArticleActivityKt.MagazineArticleContentSpec(modifier, snippet, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			case 28: {
				Modifier modifier = (Modifier) this.firstArg;
				MagazineContent magazineContent = (MagazineContent) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				MagazineArticleActivityKt.MagazineArticleContentSpecs(modifier, magazineContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
			// Catch-all for every kind outside 0 through 28. An out-of-range kind does not throw
			// here by itself, but the casts below throw unless firstArg is a Modifier or null and
			// secondArg a MagazineFeed or null.
			default: {
				Modifier modifier = (Modifier) this.firstArg;
				MagazineFeed magazineFeed = (MagazineFeed) this.secondArg;
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				MagazineHomeComposables.ArticleFeed(modifier, magazineFeed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				break;
			}
		}
		// Every branch ends with break and reaches this line, so the result is Unit.INSTANCE
		// whichever composable ran.
		return Unit.INSTANCE;
	}
}
