/*
 * Provides a single composable lambda that draws a white Material back-arrow icon. The singleton
 * is built once from key 536623599 and a dispatcher object. backIcon is the public entry to the
 * private body, which checks whether it must run, wraps the drawing in optional trace events and
 * otherwise skips to the group end.
 */
package app.compose.ui;

import app.compose.util.ComposeJava;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import app.insurer.ComposableDispatchLambda;

import kotlin.Unit;

public abstract class ComponentsComposableSingletons {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(536623599, false,
            new ComposableDispatchLambda(18));

    public static Unit backIcon(Composer composer, int changed) {
        return lambda_536623599$lambda$0(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_536623599$lambda$0(Composer composer, int changed) {
        // With no scope parameter the mask is 3: changed bits equal to 2 let the composer skip,
        // and bit 0 is passed separately.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(536623599, changed, -1,
                        "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$ComponentsKt.lambda$536623599.<anonymous> (Components.kt:381)");
            }
            // The content description is the fixed string "Back Button", not a resource, and the
            // tint comes from ComposeJava.white().
            ComposeJava.Icon(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "Back Button", null,
                    ComposeJava.white(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
