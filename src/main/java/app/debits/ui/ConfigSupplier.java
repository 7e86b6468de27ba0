package app.debits.ui;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;

import app.provider.BuildConfig;
import app.dispatch2.ParkingAccessCheckoutComposables;
import app.dispatch2.ParkingAccessDashboardComposables;
import app.dispatch2.ParkingAccessStatementComposables;
import app.ui.compose.ComposableSingletonsD;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

// Shared Function0 implementation; kind selects which body runs.
public final class ConfigSupplier implements Function0 {

    /**
     * Selects which branch invoke runs. Values 0 to 28 each have their own branch, and any other
     * value falls through to the default branch.
     */
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Each call returns a fresh result from the branch picked by kind. Nothing is cached on this
     * object, so case 5 builds a new OkHttpClient on every call.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Cases 0 to 4 only read a static ComposableLambda field and return Unit. Reading the
            // field forces the owning class to initialise; the local variable itself is never
            // used.
            case 0:
                ComposableLambda lambda = ComposableSingletons.composableLambda;
                return Unit.INSTANCE;
            case 1:
                ComposableLambda lambda2 = ParkingAccessCheckoutComposables.composableLambda;
                return Unit.INSTANCE;
            case 2:
                ComposableLambda lambda3 = ParkingAccessDashboardComposables.composableLambda;
                return Unit.INSTANCE;
            case 3:
                ComposableLambda lambda4 = ParkingAccessStatementComposables.composableLambda;
                return Unit.INSTANCE;
            case 4:
                ComposableLambda lambda5 = ComposableSingletonsD.composableLambda;
                return Unit.INSTANCE;
            case 5:
                // Every invocation creates a new client with its own connection pool and
                // dispatcher. Callers that want one shared client must keep the returned instance
                // themselves.
                return new OkHttpClient();
            case 6:
                return TransitionKt.a();
            case 7:
                return ReceiveContentConfigurationKt.a();
            case 8:
                return ContextMenuAreaKt.a();
            case 9:
                return TextContextMenuProviderKt.a();
            case 10:
                return TextContextMenuProviderKt.b();
            case 11:
                return PlatformSelectionBehaviors_androidKt.a();
            case 12:
                return SelectionContainerKt.e();
            case 13:
                return SelectionRegistrarKt.a();
            case 14:
                return TextSelectionColorsKt.a();
            case 15:
                return RippleThemeKt.a();
            case 16:
                return PullToRefreshKt.b();
            case 17:
                return LocalRetainedValuesStoreKt.b();
            case 18:
                return ManagedRetainedValuesStoreKt.a();
            case 19:
                return RetainedValuesStoreRegistryKt.a();
            case 20:
                return CompositionErrorContextKt.a();
            case 21:
                return InspectionTablesKt.a();
            case 22:
                return SpanStyleKt.a();
            // Cases 23 to 28 return BuildConfig values as they are. The result type varies by
            // case, so callers must cast to what the matching getter returns.
            case 23:
                return BuildConfig.getBaseUrl();
            case 24:
                return BuildConfig.getApiKey();
            case 25:
                return BuildConfig.getVersionName();
            case 26:
                return BuildConfig.getEnvironment();
            case 27:
                return BuildConfig.getTimeout();
            case 28:
                return BuildConfig.getClientId();
            // The default branch also catches negative or out-of-range kinds, so a bad kind is
            // never reported as an error.
            default:
                return BuildConfig.getDefaultValue();
        }
    }
}
