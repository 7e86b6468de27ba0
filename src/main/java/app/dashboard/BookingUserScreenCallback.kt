/*
 * Packs many small callbacks into one function class: each instance's kind picks a branch, and
 * that branch casts its single argument to the type it expects. Branches validate CPF, CNPJ, email
 * or digit-bearing text, log events, build Compose transitions, draw a gradient overlay, or only
 * check the argument's type. The vertical transitions nest further instances whose kinds negate an
 * integer.
 */
package app.dashboard

import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.help.ui.BrushOverlayDrawer
import app.theme.ColorPalette
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.booking.Booked
import br.com.dormerix.zonaazul.model.booking.BookedTicket
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import com.google.android.gms.maps.model.PointOfInterest
import androidx.navigation.NavGraphBuilder
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * kind is fixed per instance and selects the branch of invoke; a kind without a branch returns
 * Unit for any argument.
 */
class BookingUserScreenCallback(
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> (param == null)
        1 -> ValidationUtils.isValidCpf(param as String)
        2 -> ValidationUtils.isValidCpf(param as String)
        3 -> { param as BookedTicket?
            Unit }
        4 -> { param as Booked?
            Unit }
        // Kinds 5 to 7 each negate an Int; branches 8 to 10 pass them to slideOutVertically as the
        // exit offset.
        5 -> -(param as Int)
        6 -> -(param as Int)
        7 -> -(param as Int)
        // Enter fades in over 500 ms while rising from one full height below; exit fades out and
        // moves by the negated height, so with a height of 600 content enters from 600 and leaves
        // to -600.
        8 -> (param as AnimatedContentTransitionScope<Any?>).run {
            (fadeIn(tween(500)) +
                slideInVertically(tween(500)) { fullHeight -> fullHeight } togetherWith
                fadeOut(tween(500)) +
                slideOutVertically(tween(500), BookingUserScreenCallback(5) as (Int) -> Int))
        }
        9 -> (param as AnimatedContentTransitionScope<Any?>).run {
            (fadeIn(tween(500)) +
                slideInVertically(tween(500)) { fullHeight -> fullHeight } togetherWith
                fadeOut(tween(500)) +
                slideOutVertically(tween(500), BookingUserScreenCallback(7) as (Int) -> Int))
        }
        10 -> (param as AnimatedContentTransitionScope<Any?>).run {
            (fadeIn(tween(500)) +
                slideInVertically(tween(500)) { fullHeight -> fullHeight } togetherWith
                fadeOut(tween(500)) +
                slideOutVertically(tween(500), BookingUserScreenCallback(6) as (Int) -> Int))
        }
        // Logs the clicked point of interest's name and returns Unit.
        11 -> { val it = param as PointOfInterest
            Log.d("HERE>>", "POI clicked: ${it.name}")
            Unit }
        // Kinds 12 and 13 only cast to String and yield Unit, because each block ends with a
        // declaration.
        12 -> { val param = param as String }
        13 -> { val it = param as String }
        14 -> (param as CacheDrawScope).run {
            // The gradient covers only the lower half: with a height of 400 it runs from
            // transparent at y 200 to the palette color at 80% alpha at y 400.
            val brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Transparent,
                    ColorPalette.gradientColor.copy(alpha = 0.8f)
                ),
                startY = size.height / 2,
                endY = size.height,
            )
            onDrawWithContent(BrushOverlayDrawer(brush, 1))
        }
        15 -> { param as BookingOrder?
            Unit }
        16 -> { val it = param as String
            Unit }
        17 -> { val it = param as Long
            Unit }
        18 -> { param as NavGraphBuilder
            Unit }
        19 -> { param as NavGraphBuilder
            Unit }
        // True when the text holds at least ten digits.
        20 -> (param as String?)?.run {
            // A null argument yields false, and all non-digit characters are dropped before
            // counting: "(11) 98765-4321" keeps 11 digits, so the result is true.
            replace(Regex("[^0-9]"), "").length >= 10 } == true
        21 -> { param as Void?
            Log.d("SMS>>", "SMS Retriever started")
            Unit }
        // Kinds 22 to 25 slide horizontally over 350 ms: 22 and 23 enter and leave toward Start,
        // 24 and 25 toward End.
        22 -> (param as AnimatedContentTransitionScope<Any?>).slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Start,
            animationSpec = tween(350))
        23 -> (param as AnimatedContentTransitionScope<Any?>).slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Start,
            animationSpec = tween(350))
        24 -> (param as AnimatedContentTransitionScope<Any?>).slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.End,
            animationSpec = tween(350))
        25 -> (param as AnimatedContentTransitionScope<Any?>).slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.End,
            animationSpec = tween(350))
        // The CNPJ check runs only when the CPF check fails.
        26 -> ValidationUtils.isValidCpf(param as String) || ValidationUtils.isValidCnpj(param)
        27 -> ValidationUtils.isValidEmail(param as String)
        // Throws when param is not a CoroutineContext.Element. Yields null when it is not a ThreadContextElement.
        28 -> { param as CoroutineContext.Element
            param as? ThreadContextElement<*> }
        // The labs list builder of another version (else branch) is in BookingUserScreenCallbackOtherVersion.kt;
        // LabsConfigurationsScreen builds its list itself.
        else -> Unit
    }
}
