/*
 * Shows a credit-ordering list in Compose and turns a chosen amount into a balance purchase.
 * onCreate sets up a Scaffold whose window insets come from the navigation bars, with a titled
 * toolbar slot and a content slot that lists BalanceRepo's value list. When the value screen
 * returns request code 121 with RESULT_OK, onActivityResult builds a ProductBuyRequest with the
 * returned total and payment type BALANCE and hands it to the inherited launchProductBuy.
 * PaymentActivity handles every other result. Back presses run the default handling and then a
 * slide-from-left transition.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import app.compose.util.ComposeJava;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.activity.compose.ComponentActivityKt;

import br.com.dormerix.zonaazul.model.BalanceRepo;
import br.com.dormerix.zonaazul.model.Product;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.jalravo.ftz.R;

import app.faq.DispatchLambda;

import app.compose.ui.ComponentsKt;

import app.theme.ServiceFactory;

import app.insurer.ScreenSlotLambda;
import app.insurer.ThunkAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.listeners2.BalanceListComposable;
import app.listeners2.BalanceListScreen;
import app.listeners2.PaymentActivity;

public final class BalanceListActivity extends PaymentActivity {

    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit onCreate$lambda$0$1(BalanceListActivity balanceListActivity, PaddingValues paddingValues, Composer composer, int i) {
        // Calling getClass on the padding throws NullPointerException at once if the scaffold
        // passes null.
        paddingValues.getClass();
        // With i = 16 the padding is reported unchanged and the group may be skipped; with i = 0
        // or 17 it runs.
        if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(681574434, i, -1, "br.com.dormerix.zonaazul.activity.BalanceListActivity.onCreate.<anonymous>.<anonymous> (BalanceListActivity.kt:58)");
        }
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // ServiceFactory(10) captures nothing from the activity, so it is remembered with no key
        // and built only on the first composition.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new ServiceFactory(10);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        // The item action depends on the activity, so it is rebuilt only when the activity
        // instance changes.
        boolean changedInstance = composer.changedInstance(balanceListActivity);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance || rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new DispatchLambda(balanceListActivity, 15);
            composer.updateRememberedValue(rememberedValue2);
        }
        // The value list is read from the repository each time this group runs, so the screen
        // shows the repository's current contents.
        BalanceListScreen.BalanceListLayout(function0, (Function1) rememberedValue2, BalanceRepo.INSTANCE.getValueList(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit onCreate$lambda$0(BalanceListActivity balanceListActivity, Composer composer, int i) {
        // With i = 2 no input is reported changed and the composer may skip this group and keep
        // its previous output.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1234817251, i, -1, "br.com.dormerix.zonaazul.activity.BalanceListActivity.onCreate.<anonymous> (BalanceListActivity.kt:51)");
        }
        // The toolbar slot is keyed 40588969 and the content slot 681574434, matching the trace
        // keys of onCreate$lambda$0$0 and onCreate$lambda$0$1.
        ComposeJava.Scaffold(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6), null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(40588969, true, new BalanceListComposable(balanceListActivity, 0), composer, 54), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, ComposeJava.transparent(), 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(681574434, true, new ScreenSlotLambda(balanceListActivity, 20), composer, 54), composer, 3072, 102236160, 196598);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit onCreate$lambda$0$0(BalanceListActivity balanceListActivity, Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(40588969, i, -1, "br.com.dormerix.zonaazul.activity.BalanceListActivity.onCreate.<anonymous>.<anonymous> (BalanceListActivity.kt:55)");
        }
        // The title is resolved through Compose resources on each run of this group.
        String stringResource = StringResources_androidKt.stringResource(R.string.order_credits_navigation_title, composer, 0);
        boolean changedInstance = composer.changedInstance(balanceListActivity);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // The toolbar action is tied to this activity instance and rebuilt only if that
            // instance changes.
            rememberedValue = new ThunkAction(balanceListActivity, 17);
            composer.updateRememberedValue(rememberedValue);
        }
        ComponentsKt.ToolBar_OWbAXeM(stringResource, 0L, 0L, null, (Function0) rememberedValue, null, null, null, null, null, composer, 0, 1006);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * These three static methods forward to the private composable bodies, so code outside this
     * class can call them with the activity, composer and change flags.
     */
    public static Unit scaffoldContent(BalanceListActivity balanceListActivity, PaddingValues paddingValues, Composer composer, int i) {
        return onCreate$lambda$0$1(balanceListActivity, paddingValues, composer, i);
    }

    public static Unit composeToolbar(BalanceListActivity balanceListActivity, Composer composer, int i) {
        return onCreate$lambda$0$0(balanceListActivity, composer, i);
    }

    public static Unit composeContent(BalanceListActivity balanceListActivity, Composer composer, int i) {
        return onCreate$lambda$0(balanceListActivity, composer, i);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The slide-from-left transition is requested only after the default back handling has
        // run.
        animateSlideFromLeft();
    }

    /**
     * The value screen's amount (request 121) is bought as a balance product, as the product list
     * does with it; other results go on to the payment flow.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions are needed: a cancelled value screen (request 121 without RESULT_OK)
        // goes to the superclass like any other result.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            ProductBuyRequest productBuyRequest = new ProductBuyRequest();
            // Without a total extra the amount is 0.0; for example, a returned total of 25.0
            // becomes Product(25.0, null).
            productBuyRequest.setProduct(new Product(data.getFloatExtra("total", 0.0F), null));
            productBuyRequest.setPaymentType("BALANCE");
            // PAYMENT_REQUEST tags the purchase, so its result comes back with that request code.
            launchProductBuy(productBuyRequest, PAYMENT_REQUEST);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is keyed 1234817251, the trace key of onCreate$lambda$0.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1234817251, true, new BalanceListComposable(this, 1)));
    }
}
