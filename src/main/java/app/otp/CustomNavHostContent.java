/*
 * Captures the arguments of one CustomNavHost call so Compose can replay that call when its scope
 * recomposes. invoke receives the Composer as its first argument and ignores the second. The
 * controller, back stack, start index, route and padding are stored unchanged and passed in the
 * same order on each replay.
 */
package app.otp;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class CustomNavHostContent implements Function2 {
    public final Modifier modifier;
    public final int startIndex;
    public final PaddingValues contentPadding;
    public final String startRoute;
    public final List backStack;
    public final int extraFlags;
    public final int changedFlags;
    public final NavHostController navController;

    public CustomNavHostContent(Modifier modifier, NavHostController controller, List backStack, int startIndex, String startRoute, PaddingValues contentPadding, int flags, int extra) {
        this.modifier = modifier;
        this.navController = controller;
        this.backStack = backStack;
        this.startIndex = startIndex;
        this.startRoute = startRoute;
        this.contentPadding = contentPadding;
        this.changedFlags = flags;
        this.extraFlags = extra;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The changed flags are ORed with 1 and passed through updateChangedFlags before the call;
        // the low bit tells Compose to run the body rather than skip it as unchanged.
        AccountUserViewKt.CustomNavHost(modifier, navController, backStack, startIndex, startRoute, contentPadding, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
