/*
 * Stands in for many no-argument factories with a single class: the kind chosen at construction
 * picks what invoke produces. That is either a new OkHttpClient or the result of one Compose
 * library function. Kinds outside 5 to 22 produce null.
 */
package app.debits.ui;
// Kept out of the build: library code. Kinds 5-22 of the R8-merged Function0 ConfigSupplier are Compose and OkHttp
// internals (composition locals' default factories under R8 names, Coil's OkHttpClient factory used by
// ae/ImageLoaderBuilder); no app file creates them. Moved here unchanged (see out-tagfuel.md).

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
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

final class ConfigSupplierLibraryCode implements Function0 {
    /**
     * The kind is the only state and never changes, so an instance always takes the same branch
     * and two instances with equal kinds behave alike.
     */
    public final int kind;

    ConfigSupplierLibraryCode(int kind) {
        this.kind = kind;
    }

    /**
     * Each call returns a fresh result from the branch picked by kind. Nothing is cached on this
     * object, so case 5 builds a new OkHttpClient on every call.
     */
    @Override
    public final Object invoke() {
        // Kinds below 5 or above 22, negative ones included, reach the default and return null, so
        // a caller that casts or dereferences the result must expect null for them.
        switch (this.kind) {
            case 5:
                // Every invocation creates a new client with its own connection pool and
                // dispatcher. Callers that want one shared client must keep the returned instance
                // themselves.
                return new OkHttpClient();
            // Cases 6 to 22 each forward to one static no-argument function and return its result
            // unchanged, so an exception thrown there reaches the caller of invoke.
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
            default:
                return null;
        }
    }
}
