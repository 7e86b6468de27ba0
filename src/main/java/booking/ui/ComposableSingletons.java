/*
 * Holds four composable lambdas as static instances created once when the class loads, each built
 * from a dispatcher object with a fixed id and a fixed key. Public static methods forward to four
 * private bodies that all follow one pattern: skip when the change mask says nothing changed,
 * otherwise emit content between optional trace calls. Two bodies take only a Composer: one emits
 * nothing and one shows the booking user screen with a remembered callback. The other two take a
 * LazyItemScope and pass fixed or inset-based sizes to spacer helpers.
 */
package booking.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.compose.util.ComposeHelpers;
import app.compose.util.ComposeJava;
import app.tag.ui.ComposableDispatcher;
import callbacks.BookingUserScreenCallback;
import insurance.ui.ComposeLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ComposableSingletons {
    /**
     * Each field is one shared instance; the first argument is its composition key and the last
     * object carries the id that selects its behaviour.
     */
    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(-358056572, false, new ComposeLambda(21));
    public static final ComposableLambda heightSpacerItem = ComposableLambdaKt.composableLambdaInstance(-1609384384, false, new ComposableDispatcher(28));
    public static final ComposableLambda navigationBarSpacerItem = ComposableLambdaKt.composableLambdaInstance(185084983, false, new ComposableDispatcher(29));
    public static final ComposableLambda bookingUserScreenContent = ComposableLambdaKt.composableLambdaInstance(-1553155630, false, new ComposeLambda(22));

    /**
     * Each public method only forwards its arguments to the matching private body, so callers
     * outside the class can reach the bodies by name.
     */
    public static Unit renderBookingUserScreen(Composer $composer, int $changed) {
        return lambda__1553155630$lambda$0($composer, $changed);
    }

    public static Unit renderHeightSpacer(LazyItemScope $this$item, Composer $composer, int $changed) {
        return lambda__1609384384$lambda$0($this$item, $composer, $changed);
    }

    public static Unit renderNavigationBarSpacer(LazyItemScope $this$item, Composer $composer, int $changed) {
        return lambda_185084983$lambda$0($this$item, $composer, $changed);
    }

    public static Unit renderEmpty(Composer $composer, int $changed) {
        return lambda__358056572$lambda$0($composer, $changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__358056572$lambda$0(Composer $composer, int $changed) {
        // (changed & 3) == 2 means the caller marked the call unchanged with the low bit clear,
        // and the whole body is skipped; a mask of 3 or 0 runs it.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Nothing is emitted between the trace calls, so this body renders as empty
                // content.
                ComposerKt.traceEventStart(-358056572, $changed, -1, "br.com.dormerix.zonaazul.activity.booking.ComposableSingletons$BookingUserActivityKt.lambda$-358056572.<anonymous> (BookingUserActivity.kt:97)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps whatever this group emitted before.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__1553155630$lambda$0(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1553155630, $changed, -1, "br.com.dormerix.zonaazul.activity.booking.ComposableSingletons$BookingUserActivityKt.lambda$-1553155630.<anonymous> (BookingUserActivity.kt:283)");
            }
            LazyListStateKt.rememberLazyListState(0, 0, $composer, 0, 3);
            // Remembered with only an empty-slot check and no keys, so later recompositions reuse
            // the first BookingUserScreenCallback(4) instance.
            Object value$iv = $composer.rememberedValue();
            if (value$iv == Composer.Companion.getEmpty()) {
                value$iv = new BookingUserScreenCallback(4);
                $composer.updateRememberedValue(value$iv);
            }
            // Only the third argument, the remembered callback, is supplied; the other three are
            // null.
            BookingUserKt.BookingUserScreen(null, null, (Function1) value$iv, null, $composer, 432, 9);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__1609384384$lambda$0(LazyItemScope $this$item, Composer $composer, int $changed) {
        // Item bodies test bits 17 instead of 3: the body is skipped only when (changed & 17) is
        // 16, for example with a mask of 16 or 18, and any mask without bit 16 or with bit 1 runs
        // it.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1609384384, $changed, -1, "br.com.dormerix.zonaazul.activity.booking.ComposableSingletons$BookingUserActivityKt.lambda$-1609384384.<anonymous> (BookingUserActivity.kt:216)");
            }
            ComposeHelpers.spacerHeightOnly(20, 6, Modifier.Companion, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_185084983$lambda$0(LazyItemScope $this$item, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(185084983, $changed, -1, "br.com.dormerix.zonaazul.activity.booking.ComposableSingletons$BookingUserActivityKt.lambda$185084983.<anonymous> (BookingUserActivity.kt:236)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The value from ComposeJava.navigationBarBottomPadding is handed to
            // CommonUtils.addSpacer together with the bare Modifier.
            if (CommonUtils.addSpacer(ComposeJava.navigationBarBottomPadding($composer, 0), 0, $composer, companion)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
