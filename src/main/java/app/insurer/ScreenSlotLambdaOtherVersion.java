// Indexes of app.insurer.ScreenSlotLambda that nothing in this version creates (BalanceDashboardActivity creates 19,
// BalanceListActivity 20, ValidateAccountEmailActivity 29, the default): scaffold slots of other screens, which draw
// their content themselves. Moved here unchanged; the file stays out of the build.
package app.insurer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity;
import br.com.dormerix.zonaazul.activity.BalanceListActivity;
import br.com.dormerix.zonaazul.activity.ChangeEmailSuccessActivity;
import br.com.dormerix.zonaazul.activity.ElectricRechargingPointsDetailsActivity;
import br.com.dormerix.zonaazul.activity.EstaparPayRequestVehicleValetActivity;
import br.com.dormerix.zonaazul.activity.EstaparPayVehicleValetActivity;
import br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity;
import br.com.dormerix.zonaazul.activity.ReferralCodeActivity;
import br.com.dormerix.zonaazul.activity.SplashActivity;
import br.com.dormerix.zonaazul.activity.SubMenuHelpActivity;
import br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreatePortoCardActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteDirectDebitActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuotePortoCardMoreInfoActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteResultDetailActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteVehicleModelDetailActivity;
import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity;
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity;
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity;
import br.com.dormerix.zonaazul.activity.parking.regularize.RegularizeActivity;
import br.com.dormerix.zonaazul.activity.tag.TagDisputeSuccessActivity;
import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity;
import br.com.dormerix.zonaazul.model.PaymentToast;
import br.com.dormerix.zonaazul.model.Regularization;
import br.com.dormerix.zonaazul.model.form.FormPorto;
import br.com.dormerix.zonaazul.model.form.FormQuote;
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout;
import br.com.dormerix.zonaazul.model.insurance.assistance.Assistance;
import app.navigation.AssistanceScreenKt;
import app.regularize.RegularizeComponents;
import app.routes.ArgumentType;
import app.routes.QueryArgumentType;
import app.routing.ParamKind;
import app.serialization.KotlinTypeInfo;
import app.checkout.model.CheckoutViewModel;
import app.ui.components.MultiActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Dispatches a three-argument slot call by switchIndex to a function of the receiver. Most cases
 * take scaffold inner padding, a composer and boxed change flags; list-item cases take a
 * LazyItemScope first; case 13 edits a request builder instead of drawing. Each case casts the
 * receiver to its own class, so index and receiver must be set as a matching pair.
 */
final class ScreenSlotLambdaOtherVersion {
    /**
     * Mutable and set by no constructor here, so the caller assigns it before invoke; an index
     * with no case makes invoke return null.
     */
    int switchIndex;
    /**
     * Its class depends on switchIndex: an activity for scaffold cases, a model for list-item and
     * body cases, a request builder for case 13.
     */
    Object receiver;

    Object invoke(Object object, Object object2, Object object3) {
        switch (this.switchIndex) {
            case 0: {
                // The casts happen before the call, so a wrong argument type fails here with
                // ClassCastException rather than inside the screen.
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                // The third argument is passed as a boxed Integer, so a null there reaches the
                // target unchecked.
                return InsurerQuoteCreatePortoCardActivity.scaffoldContent((InsurerQuoteCreatePortoCardActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            // Case 1 is a list-item slot: the scope comes first and the receiver is a form model
            // rather than an activity.
            case 1: {
                LazyItemScope lazyItemScope = (LazyItemScope) object;
                Composer composer = (Composer) object2;
                return InsuranceQuotePortoKt.portoHeader((FormPorto) this.receiver, lazyItemScope, composer, (Integer) object3);
            }
            case 2: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                // The padding is passed through untouched, so the screen function alone decides
                // how to apply the scaffold's insets.
                return InsurerQuoteDirectDebitActivity.scaffoldContent((InsurerQuoteDirectDebitActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 3: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                // Case 3 draws the direct-debit body from a quote model held as receiver, not from
                // the activity of case 2.
                return InsurerQuoteDirectDebitKt.directDebitPreviewBody((FormQuote) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 4: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                // Cases 4 and 5 are scaffold bodies of the card information and quote result
                // detail screens.
                return InsurerQuotePortoCardMoreInfoActivity.scaffoldContent((InsurerQuotePortoCardMoreInfoActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 5: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return InsurerQuoteResultDetailActivity.scaffoldContent((InsurerQuoteResultDetailActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 6: {
                LazyItemScope lazyItemScope = (LazyItemScope) object;
                Composer composer = (Composer) object2;
                // Case 6 adds a header item to a lazy list, built from a pre-checkout model.
                return InsurerQuoteResultDetailKt.lazyPreCheckoutHeader((InsurerPreCheckout) this.receiver, lazyItemScope, composer, (Integer) object3);
            }
            case 7: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return InsurerQuoteVehicleModelDetailActivity.scaffoldContent((InsurerQuoteVehicleModelDetailActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 8: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                // Cases 7 and 8 follow the scaffold shape for the vehicle-model and assistance
                // checkout screens.
                return AssistanceCheckoutActivity.scaffoldContent((AssistanceCheckoutActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 9: {
                LazyItemScope lazyItemScope = (LazyItemScope) object;
                Composer composer = (Composer) object2;
                // Case 9 is the list-header counterpart, taking an assistance model as receiver.
                return AssistanceScreenKt.assistanceHeader((Assistance) this.receiver, lazyItemScope, composer, (Integer) object3);
            }
            case 10: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                // Cases 10 to 12 cover the regularization screen: the activity scaffold, the same
                // body drawn from a model, and a toast item in a lazy list.
                return RegularizeActivity.scaffoldContent((RegularizeActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 11: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return RegularizeComponents.previewBodyContent((Regularization) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 12: {
                LazyItemScope lazyItemScope = (LazyItemScope) object;
                Composer composer = (Composer) object2;
                return RegularizeComponents.screenToastItem((PaymentToast) this.receiver, lazyItemScope, composer, (Integer) object3);
            }
            case 13: {
                // Case 13 adds one route argument to a request builder instead of drawing UI.
                com.google.firebase.messaging.r_2 requestBuilder = (com.google.firebase.messaging.r_2) this.receiver;
                // The first argument is the element index in the serial descriptor and is unboxed
                // here, so a null index throws NullPointerException.
                int intValue = ((Integer) object).intValue();
                String str = (String) object2;
                // Only the argument's type is checked against QueryArgumentType; the name is used
                // verbatim in both branches.
                ArgumentType argumentType = (ArgumentType) object3;
                // The name and the type are null-checked before they are used.
                str.getClass();
                argumentType.getClass();
                // A query-typed argument, or one whose descriptor marks it optional, goes to the
                // query string. Every other argument becomes a path segment.
                switch (!(argumentType instanceof QueryArgumentType) && !((KotlinTypeInfo) requestBuilder.c).getDescriptor().isElementOptional(intValue) ? ParamKind.PATH : ParamKind.QUERY) {
                    case QUERY:
                        // A query argument is recorded as a name paired with a "{name}"
                        // placeholder.
                        requestBuilder.a(str, "{" + str + "}");
                        break;
                    case PATH: {
                        String segment = com.google.android.libraries.places.internal.a_2.l('}', "{", str);
                        // A path argument is appended as "/{name}" to the path held in d. Example:
                        // "user" with "id" gives "user/{id}".
                        requestBuilder.d = (String) requestBuilder.d + "/" + segment;
                        break;
                    }
                    default:
                        // This is reached only if ParamKind gains a value; the helper is expected
                        // to throw.
                        MultiActionHandler.throwNoWhenBranch();
                        return null;
                }
                // Both branches return Unit after mutating the builder.
                return Unit.INSTANCE;
            }
            case 14: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                // Cases 14 and 15 are scaffold bodies of the tag-dispute success and statement
                // screens.
                return TagDisputeSuccessActivity.scaffoldContent((TagDisputeSuccessActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 15: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return ZalreLorStatementActivity.scaffoldContent((ZalreLorStatementActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 16: {
                LazyItemScope lazyItemScope = (LazyItemScope) object;
                Composer composer = (Composer) object2;
                // Case 16 is a statement list item: its receiver is a checkout view model, though
                // the item function is reached through the activity class.
                return ZalreLorStatementActivity.statementItem((CheckoutViewModel) this.receiver, lazyItemScope, composer, (Integer) object3);
            }
            case 17: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                // Cases 17 and 18 are the scaffolds of the insurance list and the saved-insurer
                // screens.
                return InsuranceListActivity.scaffoldContent((InsuranceListActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 18: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return InsurerSavedActivity.scaffoldContent((InsurerSavedActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            // Indexes 19 and 20 have no case here, so they fall to the null return, like any index
            // above 28.
            case 21: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                // Cases 21 to 28 keep the same shape for the account, charging point, valet, fine
                // appeal, referral, splash and help screens; only the activity class differs.
                return ChangeEmailSuccessActivity.scaffoldContent((ChangeEmailSuccessActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 22: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return ElectricRechargingPointsDetailsActivity.scaffoldContent((ElectricRechargingPointsDetailsActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 23: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return EstaparPayRequestVehicleValetActivity.scaffoldContent((EstaparPayRequestVehicleValetActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            // Cases 23 and 24 are the two valet screens, request and payment, each with its own
            // activity receiver.
            case 24: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return EstaparPayVehicleValetActivity.scaffoldContent((EstaparPayVehicleValetActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 25: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return FineAppealCarouselActivity.scaffoldContent((FineAppealCarouselActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 26: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return ReferralCodeActivity.scaffoldContent((ReferralCodeActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 27: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                // Case 27 gives the splash activity the same padding and composer as any other
                // screen.
                return SplashActivity.scaffoldContent((SplashActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 28: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return SubMenuHelpActivity.scaffoldContent((SubMenuHelpActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
        }
        // Null, not Unit, is the result for an index without a case, so callers that treat the
        // result as Unit must allow for it.
        return null;
    }
}
