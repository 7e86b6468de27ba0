/*
 * Turns a text-change callback into a write on the account form view model: invoke takes the new
 * string and calls updateValue with it and a singleton key object chosen by kind. Each case
 * differs only in that key, so one class covers eleven keys, and the kind fixed at construction
 * decides which one every later call updates. It always returns Unit.
 */
package app.otp;

import app.account.form.AccountFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabSelectionHandler implements Function1 {
    // Selects which form field the entered text is stored under
    public final int kind;
    public final AccountFormViewModel handler;

    public TabSelectionHandler(AccountFormViewModel handler, int i) {
        kind = i;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object object) {
        final String str = (String) object;
        // Cases are listed out of numeric order, with kind 1 first, then 0 and 2 through 9; the
        // order has no effect on which branch runs.
        switch (kind) {
            case 1:
                // Calling getClass on a null string throws NullPointerException, so a null input
                // fails before updateValue is called; each branch repeats this check.
                str.getClass();
                CreditCardRef properrty = CreditCardRef.INSTANCE;
                handler.updateValue(str, properrty);
                break;
            case 0:
                str.getClass();
                SessionRef sessionRef = SessionRef.INSTANCE;
                handler.updateValue(str, sessionRef);
                break;
            case 2:
                str.getClass();
                RegisterView registerView = RegisterView.INSTANCE;
                handler.updateValue(str, registerView);
                break;
            case 3:
                str.getClass();
                PaymentEditMethodView paymentEditMethodView = PaymentEditMethodView.INSTANCE;
                handler.updateValue(str, paymentEditMethodView);
                break;
            case 4:
                str.getClass();
                AccountViewModel selectPaymentMethodDefault = AccountViewModel.INSTANCE;
                handler.updateValue(str, selectPaymentMethodDefault);
                break;
            case 5:
                str.getClass();
                MainScreenKt mainScreenKt = MainScreenKt.INSTANCE;
                handler.updateValue(str, mainScreenKt);
                break;
            case 6:
                str.getClass();
                ProfileEditPasswordView profileEditPasswordView = ProfileEditPasswordView.INSTANCE;
                handler.updateValue(str, profileEditPasswordView);
                break;
            case 7:
                str.getClass();
                ProfileEditPasswordViewKt profileEditPasswordViewKt = ProfileEditPasswordViewKt.INSTANCE;
                handler.updateValue(str, profileEditPasswordViewKt);
                break;
            case 8:
                str.getClass();
                ReportViewKt reportViewKt = ReportViewKt.INSTANCE;
                handler.updateValue(str, reportViewKt);
                break;
            case 9:
                str.getClass();
                InsuranceProductPurchaseViewModel insuranceProductPurchaseViewModel = InsuranceProductPurchaseViewModel.INSTANCE;
                handler.updateValue(str, insuranceProductPurchaseViewModel);
                break;
            // Kinds outside 0 to 9, including negatives, all update the key used here, so an
            // unexpected kind writes to this entry rather than failing.
            default:
                str.getClass();
                InsuranceReportEditCategoryView insuranceReportEditCategoryView = InsuranceReportEditCategoryView.INSTANCE;
                handler.updateValue(str, insuranceReportEditCategoryView);
                break;
        }
        return Unit.INSTANCE;
    }
}
