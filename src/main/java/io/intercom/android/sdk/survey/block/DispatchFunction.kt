/*
 * Runs one of 29 fixed bodies, or a fallback, on a single argument, chosen by the index given at
 * construction. The bodies cover text layout and survey click callbacks, a top bar draw, a logged
 * storage corruption, a view model built from creation extras, 700 ms fade transitions, reading a
 * state's content, a gradient overlay draw, and registering JSON element descriptors. Each body
 * first casts the untyped argument to the type it expects. The index is the only state, so one
 * instance always runs the same body.
 */
package io.intercom.android.sdk.survey.block

import app.flow.c_2
import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.a1_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.help.ui.BrushOverlayDrawer
import gw.a_2
import gw.k_2
import io.intercom.android.sdk.survey.SurveyState
import io.intercom.android.sdk.survey.ui.components.IndexedFunction
import io.intercom.android.sdk.survey.ui.components.ctaButtonClick
import io.intercom.android.sdk.survey.ui.components.launchSurveyScope
import io.intercom.android.sdk.survey.ui.components.onAnswerClick
import io.intercom.android.sdk.survey.ui.components.secondaryCtaClick
import io.intercom.android.sdk.survey.ui.components.surveyLinkClick
import io.intercom.android.sdk.survey.ui.components.surveyScopeAction
import io.intercom.android.sdk.survey.ui.components.surveyStringAction
import io.intercom.android.sdk.survey.ui.components.surveyTextChange
import io.intercom.android.sdk.survey.ui.components.topBarDraw
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import lp.i_2
import state.ContentState
import app.theme.ColorPalette
import tv.f0_2
import viewmodel.SavedStateViewModel

/**
 * Single-argument function whose body is selected by [index].
 */
class DispatchFunction(
    @JvmField val index: Int
) : Function1<Any?, Any?> {
    /**
     * A wrong argument type throws ClassCastException at the cast. Any index outside 0 to 28, such
     * as 40 or -1, falls through to the last branch and is treated as a descriptor builder.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        // Branches 0 to 12 cast the argument and pass it to a top-level function. They return that
        // function's result unchanged.
        0 -> onBlockTextLayout(p1 as TextLayoutResult)
        1 -> onCodeBlockTextLayout(p1 as TextLayoutResult)
        2 -> onTextBlockTextLayout(p1 as TextLayoutResult)
        3 -> onTextBlockList(p1 as List<*>)
        4 -> onAnswerClick(p1 as AnswerClickData)
        5 -> surveyLinkClick(p1 as String)
        6 -> secondaryCtaClick(p1 as SurveyState.Content.SecondaryCta)
        7 -> launchSurveyScope(p1 as f0_2)
        8 -> surveyStringAction(p1 as String)
        9 -> surveyScopeAction(p1 as f0_2)
        10 -> surveyTextChange(p1 as String)
        11 -> ctaButtonClick(p1 as SurveyState.Content.SecondaryCta)
        12 -> topBarDraw(p1 as DrawScope)
        13 -> {
            // The exception is logged at warning level and is not rethrown.
            val exception = p1 as c_2
            Log.w(
                "FirebaseSessions",
                "CorruptionException in session configs DataStore",
                exception
            )
            // i_2.b is returned as the result in place of the failure.
            i_2.b
        }
        // Each call builds a new SavedStateViewModel from the value a1_2.a gives for the extras,
        // so nothing is cached here.
        14 -> SavedStateViewModel(a1_2.a(p1 as CreationExtras))
        15 -> {
            val scope = p1 as AnimatedContentTransitionScope<Int>
            // Fades in from alpha 0 over 700 ms with tween's default easing. The result depends
            // only on these constants, not on the scope's initial or target state.
            fadeIn(
                animationSpec = tween(durationMillis = 700),
                initialAlpha = 0.0f,
            )
        }
        16 -> {
            val scope = p1 as AnimatedContentTransitionScope<Int>
            fadeIn(
                animationSpec = tween(durationMillis = 700),
                initialAlpha = 0.0f,
            )
        }
        17 -> {
            val scope = p1 as AnimatedContentTransitionScope<Int>
            // Fades out to alpha 0 over the same 700 ms, matching the paired fade-ins so that both
            // directions take equal time.
            fadeOut(
                animationSpec = tween(durationMillis = 700),
                targetAlpha = 0.0f,
            )
        }
        18 -> {
            val scope = p1 as AnimatedContentTransitionScope<Boolean>
            fadeIn(
                animationSpec = tween(durationMillis = 700),
                initialAlpha = 0.0f,
            )
        }
        19 -> {
            val scope = p1 as AnimatedContentTransitionScope<Boolean>
            fadeOut(
                animationSpec = tween(durationMillis = 700),
                targetAlpha = 0.0f,
            )
        }
        20 -> {
            val scope = p1 as AnimatedContentTransitionScope<Int>
            fadeIn(
                animationSpec = tween(durationMillis = 700),
                initialAlpha = 0.0f,
            )
        }
        // Returns the state's content property as it is at the moment of the call.
        21 -> (p1 as ContentState).content
        22 -> {
            val scope = p1 as AnimatedContentTransitionScope<Int>
            fadeOut(
                animationSpec = tween(durationMillis = 700),
                targetAlpha = 0.0f,
            )
        }
        23 -> {
            val scope = p1 as AnimatedContentTransitionScope<String>
            fadeIn(
                animationSpec = tween(durationMillis = 700),
                initialAlpha = 0.0f,
            )
        }
        24 -> {
            val scope = p1 as AnimatedContentTransitionScope<String>
            fadeOut(
                animationSpec = tween(durationMillis = 700),
                targetAlpha = 0.0f,
            )
        }
        25 -> {
            val scope = p1 as AnimatedContentTransitionScope<Int>
            fadeIn(
                animationSpec = tween(durationMillis = 700),
                initialAlpha = 0.0f,
            )
        }
        26 -> {
            val scope = p1 as AnimatedContentTransitionScope<Int>
            fadeOut(
                animationSpec = tween(durationMillis = 700),
                targetAlpha = 0.0f,
            )
        }
        27 -> {
            val scope = p1 as AnimatedContentTransitionScope<Boolean>
            fadeOut(
                animationSpec = tween(durationMillis = 700),
                targetAlpha = 0.0f,
            )
        }
        28 -> {
            // The gradient is built from the cached size, so it is rebuilt when that size changes.
            // For a height of 300, the fade runs from y 100 to y 300. Above 100 it stays
            // transparent, because the default clamp tile mode repeats the first color.
            val scope = p1 as CacheDrawScope
            // Gradient from transparent to the overlay color, starting at a third of the height
            val brush = Brush.Companion.verticalGradient(
                colors = listOf(
                    Color.Transparent,
                    ColorPalette.overlayColor,
                ),
                startY = scope.size.height / 3,
                endY = scope.size.height,
            )
            // The drawer receives the brush together with the literal 0 and runs at draw time for
            // the content.
            scope.onDrawWithContent(BrushOverlayDrawer(brush, 0))
        }
        else -> {
            // Registers the descriptor elements of each JSON element kind
            val builder = p1 as a_2
            // Five descriptors, wrapped in IndexedFunction 9 to 13, are each passed through k_2
            // and added to the builder under their JSON element name. They are added in the order
            // primitive, null, literal, object, array.
            val primitiveDescriptor = IndexedFunction(9)
            a_2.a(builder, "JsonPrimitive", k_2(primitiveDescriptor))
            val nullDescriptor = IndexedFunction(10)
            a_2.a(builder, "JsonNull", k_2(nullDescriptor))
            val literalDescriptor = IndexedFunction(11)
            a_2.a(builder, "JsonLiteral", k_2(literalDescriptor))
            val objectDescriptor = IndexedFunction(12)
            a_2.a(builder, "JsonObject", k_2(objectDescriptor))
            val arrayDescriptor = IndexedFunction(13)
            a_2.a(builder, "JsonArray", k_2(arrayDescriptor))
            // The builder is changed in place, so this branch only hands back Unit.
            Unit
        }
    }
}
