/*
 * Maps an integer selector to one fixed action and returns its result as a plain Object. The
 * actions are two BuildConfig values, null, thrown IllegalStateExceptions, a new callback factory,
 * a random UUID string, Unit, a random int, and direct calls into Intercom SDK static methods. No
 * state is kept between calls, so the same selector repeats the same action each time, and each
 * caller must cast the result to what its selector yields.
 */
package app.provider;

import androidx.compose.runtime.internal.ComposableLambda;

import parking.monthly.ui.CredentialDetailsComposables;
import parking.monthly.ui.DashboardComposables;
import parking.monthly.ui.MigrationSuccessComposables;
import parking.monthly.ui.MonthlyCancellationComposables;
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

// Kept out of the build: library code R8 merged into MixedSupplier (WorkManager's worker defaults and expedited-work
// error, Compose's saved-state CompositionLocal error, kotlin.random seeding, Intercom SDK factories); nothing in the
// app builds these selectors. Moved unchanged.
final class MixedSupplierLibraryCode {
    /**
     * The result depends only on selector; nothing is cached, so new objects and random values are
     * made fresh on each call.
     */
    public final Object invoke() {
        // Taken once up front; only selector 14 returns it.
        Unit unit = Unit.INSTANCE;
        // Selectors 5 to 12 have no case here, so they fall through to the final return like any
        // other unmatched value.
        switch (selector) {
            case 0:
                // Selectors 0 and 1 hand back the two BuildConfig results unchanged, with no null
                // check or conversion.
                return BuildConfig.mixedValue0();
            case 1:
                return BuildConfig.mixedValue1();
            case 2:
                // Selector 2 always yields null, not Unit.
                return null;
            case 3:
                // Selector 3 never returns. Every call throws, so its callers must expect the
                // exception.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            case 4:
                // Builds a new factory on every call, never a shared one.
                return new CallbackFactoryF(0);
            case 13:
                // A fresh random identifier each call, so two calls never share a value.
                return UUID.randomUUID().toString();
            case 14:
                // Unit.INSTANCE is a single shared object, so callers of 14 can compare the result
                // by identity.
                return unit;
            case 15:
                {
                    // The first call that reaches here initializes the NullableHolderN class;
                    // later calls only read the field.
                    NullableHolderN holder = NullableHolderN.INSTANCE;
                    // Returns null, not Unit, after the read. Callers of 15 and 16 see a different
                    // result from cases 5 to 12.
                    return null;
                }
            case 16:
                {
                    // Same pattern for NullableHolderO: the read may initialize its class, and the
                    // result is still null.
                    NullableHolderO holder = NullableHolderO.INSTANCE;
                    return null;
                }
            case 17:
                // Selector 17 always throws, like selector 3.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 18:
                {
                    // Read only so that the class of Random.Default is initialized. The value
                    // itself is not used.
                    Random.Default defaultRandom = Random.Default;
                    // nextInt(2147418112) gives 0 to 2147418111. Adding 65536 moves the range to
                    // 65536 to 2147483647, which is Integer.MAX_VALUE, so the sum never overflows
                    // and never falls below 65536.
                    return Random.b.d().nextInt(2147418112) + 65536;
                }
            case 19:
                // Cases 19 to 29 pass through to the Intercom SDK and return whatever it returns.
                return AppIdentityInjector.k();
            case 20:
                return FallbackPollingUseCase.a();
            case 21:
                return PushNotificationsBannerUseCase.a();
            case 22:
                return SendMediaUseCase.a();
            case 23:
                return TrackLastReceivedPartsUseCase.a();
            case 24:
                return PostActivityV2.r();
            case 25:
                return ErrorComponentKt.d();
            case 26:
                // Selectors 26, 27 and 28 call three different methods of SurveyComponentKt, so
                // each selector keeps its own result even though the class is the same.
                return SurveyComponentKt.a();
            case 27:
                return SurveyComponentKt.m();
            case 28:
                return SurveyComponentKt.b();
        }
        // Reached for 29 and for any unmatched selector, including negatives.
        return SurveyCtaButtonComponentKt.c();
    }
}
