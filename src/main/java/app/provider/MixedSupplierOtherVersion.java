/*
 * Returns Unit for selectors 6 and 11 after reading a static composable lambda from one screen
 * class each. The value read is dropped, so the only effect of each call is that the first read
 * initializes the owning class. No other selector has a case here.
 */
package app.provider;

import androidx.compose.runtime.internal.ComposableLambda;

import parking.monthly.ui.CredentialDetailsComposables;
import parking.monthly.ui.DashboardComposables;
import parking.monthly.ui.MigrationSuccessComposables;
import parking.monthly.ui.ParkingMonthlyCheckoutComposables;
import parking.monthly.ui.ParkingMonthlyComposables2;
import parking.monthly.ui.ParkingMonthlySelectPlanComposables;
import parking.monthly.ui.ComposableSingletonL;

import common.NullableHolderN;
import common.NullableHolderO;

import io.intercom.android.sdk.AppIdentityInjector;
import io.intercom.android.sdk.m5.conversation.usecase.FallbackPollingUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.PushNotificationsBannerUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.SendMediaUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.TrackLastReceivedPartsUseCase;
import io.intercom.android.sdk.post.PostActivityV2;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;

import app.work3.CallbackFactoryF;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

// Kept out of the build: selectors 6 and 11 of MixedSupplier, class-init reads of composable singletons of screens
// that no file of this version builds MixedSupplier for (monthly checkout, a missing
// ComposableSingletonL). Moved unchanged.
final class MixedSupplierOtherVersion {
    /**
     * Both cases return the same Unit object; they differ only in which class gets initialized.
     */
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (selector) {
            case 6:
                {
                    // First access runs the static initialization of
                    // ParkingMonthlyCheckoutComposables; later calls only read the field.
                    ComposableLambda lambda = ParkingMonthlyCheckoutComposables.lambda;
                    return unit;
                }
            case 11:
                {
                    // Same for ComposableSingletonL: its first read initializes the class, and
                    // Unit is returned either way.
                    ComposableLambda lambda = ComposableSingletonL.lambda;
                    return unit;
                }
        }
    }
}
