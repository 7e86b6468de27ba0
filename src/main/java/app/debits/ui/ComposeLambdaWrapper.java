/*
 * Restarts one of many composable functions when this object is invoked as a two-argument function
 * with a Composer and an Integer. A constructor records a branch id, two captured arguments and
 * two int flag values. invoke reads them back, casts the captured arguments to the types the
 * chosen function expects, and calls that function with the supplied Composer. Branches for the
 * app's own screens pass the stored dirty value through updateChangedFlags and return Unit. The
 * remaining branches hand both stored ints and the raw changed value to a library helper and
 * return its result.
 */
package app.debits.ui;

import android.net.Uri;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.fueling.ViewState;
import cydeza.ui.CydeZaSheetUiKt;
import app.help.ui.HelpCenterComposables;
import app.insurer.InsurerQuoteResultDetailKt;
import fuel.ui.FuelingUiKt;
import components.CardComponents;
import parking.monthly.ui.BottomSheetComposables;
import parking.monthly.ui.CredentialComposables;
import parking.monthly.ui.MonthlyPlanComposables;
import parking.monthly.ui.ParkingMonthlyCancellationKt;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PaymentOption;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;
import br.com.dormerix.zonaazul.model.form.DetailSection;
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection;
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk;
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason;
import br.com.dormerix.zonaazul.model.parking.monthly.Credential;
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateBillingResponse;
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans;
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentInvoice;
import br.com.dormerix.zonaazul.model.parking.monthly.Tag;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.TicketStatusHeaderArgs;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsUiState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionSummaryComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardState;
import io.intercom.android.sdk.tickets.list.ui.TicketsEmptyScreenKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared recomposition callback; classId selects which composable is re-invoked.
public final class ComposeLambdaWrapper implements Function2 {
	/**
	 * Branch selector read by invoke. The values 0 through 28 each pick a specific case, and every
	 * other value, negative ones included, falls to the default QuoteFooterItem branch. The pager
	 * constructor always stores 2.
	 */
	public final int classId;
	/**
	 * First captured argument. Its runtime type depends on classId, such as a PaymentOption for 0,
	 * a Modifier for 1 or a List for 13, and a wrong type surfaces as a ClassCastException inside
	 * invoke.
	 */
	public final Object arrangement;
	/**
	 * Second captured argument, cast per branch to a lambda, a model object such as TaxDebitOrder,
	 * a Modifier, a String or a Uri.
	 */
	public final Object callback;
	/**
	 * Flag bits for the restarted call. Unit-returning branches pass dirty | 1 through
	 * updateChangedFlags, while library branches receive it unchanged as a plain int.
	 */
	public final int dirty;
	/**
	 * Forwarded exactly as captured to every branch's callee, never combined with other bits.
	 */
	public final int changedInstance;

	/**
	 * Pager form: fixes classId at 2 so invoke always reaches the PagerLazyLayoutItemProvider
	 * branch, storing the provider as the first argument along with the two ints and callback for
	 * that call.
	 */
	public ComposeLambdaWrapper(PagerLazyLayoutItemProvider arrangement, int dirty, Object callback, int changedInstance) {
		classId = 2;
		this.arrangement = arrangement;
		this.dirty = dirty;
		this.callback = callback;
		this.changedInstance = changedInstance;
	}

	/**
	 * composer must be a Composer in every branch, and changed must be an Integer for each branch
	 * that unboxes it. Each Unit branch returns the single Unit.INSTANCE held in unit.
	 */
	@Override
	public final Object invoke(Object composer, Object changed) {
		int id = classId;
		Unit unit = Unit.INSTANCE;
		int changedInstance = this.changedInstance;
		int dirty = this.dirty;
		Object callback = this.callback;
		Object arrangement = this.arrangement;
		// Two calling shapes appear below. App composables receive (arg, arg, composer, updated
		// flags, changedInstance), while library helpers receive (arg, arg, dirty,
		// changedInstance, composer, changed) and their return value is passed back.
		switch (id) {
			// PaymentOption item with a no-argument click callback; the incoming changed value is
			// never unboxed here, so any object or null is accepted.
			case 0:
				DebitsUIKt.PaymentOptionItem(
						(PaymentOption) arrangement,
						(Function0) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// Unboxing changed discards the number but throws ClassCastException or
			// NullPointerException if the caller passed a non-Integer or null, so this branch,
			// unlike case 0, requires an Integer.
			case 1:
				((Integer) changed).intValue();
				IpvaComponents.IpvaReceiptCard(
						(Modifier) arrangement,
						(TaxDebitOrder) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// Only branch reachable from the pager constructor; the raw changed int is forwarded
			// and whatever b returns becomes invoke's result.
			case 2:
				return PagerLazyLayoutItemProvider.b(
						(PagerLazyLayoutItemProvider) arrangement,
						dirty,
						callback,
						changedInstance,
						(Composer) composer,
						((Integer) changed).intValue());
			// Calls an instance method on the captured activity rather than a static function, so
			// the activity object itself must be stored as the first argument.
			case 3:
				ParkingMonthlyBillingDayActivity parkingMonthlyBillingDayActivity =
						(ParkingMonthlyBillingDayActivity) arrangement;
				MigrateBillingResponse migrateBillingResponse =
						(MigrateBillingResponse) callback;
				int migrateDefaultState = ParkingMonthlyBillingDayActivity.DEFAULT_STATE;
				parkingMonthlyBillingDayActivity.WithMigrateBillingLayout(
						migrateBillingResponse,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// Same activity-instance pattern as case 3, here with a BillingAlreadyOk model, but
			// this branch also unboxes changed first.
			case 4:
				((Integer) changed).intValue();
				ParkingMonthlyBillingDayActivity billingDayActivity =
						(ParkingMonthlyBillingDayActivity) arrangement;
				BillingAlreadyOk billingAlreadyOk = (BillingAlreadyOk) callback;
				int discountDefaultState = ParkingMonthlyBillingDayActivity.DEFAULT_STATE;
				billingDayActivity.WithDiscountLayout(
						billingAlreadyOk,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// Worked flags example for this and the other Unit branches: with dirty 0 the callee
			// receives updateChangedFlags(1), and with dirty 6 it receives updateChangedFlags(7),
			// since OR-ing with 1 only sets the lowest bit.
			case 5:
				ParkingMonthlyCancellationKt.CancellationReasonItem(
						(CancellationReason) arrangement,
						(Function1) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// Credential card whose callback takes two arguments, so it is cast as Function2.
			case 6:
				CredentialComposables.CredentialCard(
						(Credential) arrangement,
						(Function2) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			case 7:
				BottomSheetComposables.PaymentHistoryItem(
						(PaymentInvoice) arrangement,
						(Function2) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// Plan card with a one-argument callback; changed is unboxed first, so it must be an
			// Integer.
			case 8:
				((Integer) changed).intValue();
				MonthlyPlanComposables.PlanCard(
						(ParkingGaragePlans) arrangement,
						(Function1) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			case 9:
				((Integer) changed).intValue();
				CardComponents.StatusTag(
						(Modifier) arrangement,
						(Tag) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// Argument order is reversed relative to case 9: the state object comes first and the
			// Modifier second.
			case 10:
				((Integer) changed).intValue();
				FuelingUiKt.FuelingSessionScreen(
						(ViewState) arrangement,
						(Modifier) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			case 11:
				CydeZaSheetUiKt.CydeZaConfirmationBottomSheet(
						(CydeZaSheet) arrangement,
						(Function1) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			case 12:
				((Integer) changed).intValue();
				CydeZaSheetUiKt.PaymentMethodItem(
						(PaymentMethod) arrangement,
						(Function0) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// arrangement is cast to a raw List, so element types are not checked at this point
			// and only surface when the callee reads them.
			case 13:
				((Integer) changed).intValue();
				CydeZaSheetUiKt.SelectPaymentMethodBottomSheet(
						(List) arrangement,
						(Function2) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// Library branches from here through case 25 pass dirty and changedInstance as plain
			// ints ahead of the Composer, and return the helper's result instead of unit.
			case 14:
				return TicketHeaderKt.a(
						(Modifier) arrangement,
						(TicketStatusHeaderArgs) callback,
						dirty,
						changedInstance,
						(Composer) composer,
						((Integer) changed).intValue());
			case 15:
				return AskedAboutRowKt.a(
						(Modifier) arrangement,
						(Part) callback,
						dirty,
						changedInstance,
						(Composer) composer,
						((Integer) changed).intValue());
			case 16:
				return ExpandedTeamPresenceLayoutKt.a(
						(ExpandedTeamPresenceState) arrangement,
						(Modifier) callback,
						dirty,
						changedInstance,
						(Composer) composer,
						((Integer) changed).intValue());
			case 17:
				return CollectionSummaryComponentKt.b(
						(CollectionDetailsUiState.Content) arrangement,
						(Modifier) callback,
						dirty,
						changedInstance,
						(Composer) composer,
						((Integer) changed).intValue());
			case 18:
				return HomeHeaderKt.d(
						(Modifier) arrangement,
						(HomeUiState.Content.ContentHeader) callback,
						dirty,
						changedInstance,
						(Composer) composer,
						((Integer) changed).intValue());
			case 19:
				return InAppNotificationCardKt.a(
						(Conversation) arrangement,
						(Modifier) callback,
						dirty,
						changedInstance,
						(Composer) composer,
						((Integer) changed).intValue());
			case 20:
				return AttachmentBlockKt.d(
						(Modifier) arrangement,
						(BlockAttachment) callback,
						dirty,
						changedInstance,
						(Composer) composer,
						((Integer) changed).intValue());
			// SurveyState.Error here and SurveyState.Loading in case 22 are nested types of one
			// state class, each mapped to its own helper.
			case 21:
				return ErrorComponentKt.a(
						(SurveyState.Error) arrangement, (Modifier) callback, dirty, changedInstance, (Composer) composer, ((Integer) changed).intValue());
			case 22:
				return LoadingComponentKt.a(
						(SurveyState.Loading) arrangement, (Modifier) callback, dirty, changedInstance, (Composer) composer, ((Integer) changed).intValue());
			case 23:
				return TicketTimelineCardKt.a(
						(TicketTimelineCardState) arrangement,
						(Modifier) callback,
						dirty,
						changedInstance,
						(Composer) composer,
						((Integer) changed).intValue());
			case 24:
				return TicketsEmptyScreenKt.b(
						(EmptyState) arrangement,
						(Modifier) callback,
						dirty,
						changedInstance,
						(Composer) composer,
						((Integer) changed).intValue());
			// Last library branch; a Uri is the second argument.
			case 25:
				return PreviewUriKt.g(
						(Modifier) arrangement,
						(Uri) callback,
						dirty,
						changedInstance,
						(Composer) composer,
						((Integer) changed).intValue());
			// Back to the Unit-returning shape; callback is cast to Function3, the only
			// three-argument lambda among the branches.
			case 26:
				((Integer) changed).intValue();
				HelpCenterComposables.HelpCenterGeneralList(
						(List) arrangement,
						(Function3) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// The first argument is a String here, so any other arrangement type fails at the
			// cast.
			case 27:
				((Integer) changed).intValue();
				HelpCenterComposables.RoundedHeaderList(
						(String) arrangement,
						(Function2) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// DetailSection footer with a two-argument callback; changed is not unboxed in this
			// branch.
			case 28:
				InsurerQuoteResultDetailKt.QuoteDetailFooter(
						(DetailSection) arrangement,
						(Function2) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
			// Catches classId 29 and any unlisted value, so an out-of-range id renders
			// QuoteFooterItem rather than failing at the switch, unless the casts reject the
			// arguments.
			default:
				((Integer) changed).intValue();
				InsurerQuoteResultDetailKt.QuoteFooterItem(
						(InsurerDetailSection) arrangement,
						(Function2) callback,
						(Composer) composer,
						RecomposeScopeImplKt.updateChangedFlags(dirty | 1),
						changedInstance);
				return unit;
		}
	}

	/**
	 * General form used for every branch other than the pager one. Its parameter order (dirty,
	 * changedInstance, classId, arrangement, callback) differs from the field order, so swapping
	 * two int arguments at a call site compiles but shifts the flags or the selected branch.
	 */
	public ComposeLambdaWrapper(int dirty, int changedInstance, int classId, Object arrangement, Object callback) {
		this.classId = classId;
		this.arrangement = arrangement;
		this.callback = callback;
		this.dirty = dirty;
		this.changedInstance = changedInstance;
	}
}
