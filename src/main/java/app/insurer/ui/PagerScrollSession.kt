/*
 * Drives a pager-backed transition from two sides. collectPages watches the pager's settled page
 * and reports each newly selected vehicle. runScrolls takes ScrollStep messages from a channel and
 * turns them into progress changes. Drag steps move holder.progress by an amount scaled by the
 * swipe direction, the widget span or an anchor's rate of motion, clamped to 0..1. A release step
 * passes its velocity to a frame callback, then the loop steps the swipe animation until it stops
 * or a new drag arrives, and runs until the scope is cancelled.
 */
package app.insurer.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

import app.compose.layout.FrameNanosCallback
import app.compose.layout.PagerStateHolder
import app.compose.layout.ScrollStep

import transition.SwipeConfig

class PagerScrollSession {
    // Coleta a página quando ela se estabiliza.
    suspend fun collectPages(
        pagerState: PagerState,
        vehicles: List<VehicleListItem>,
        currentBlink: Int,
        selectedVehicle: MutableState<VehicleListItem?>,
        onVehiclePageStable: suspend (vehicle: VehicleListItem?) -> Unit
    ) {
        // snapshotFlow emits only when settledPage changes, so the body runs once per settled
        // page.
        snapshotFlow { pagerState.settledPage }
            .collect { index ->
                val newVehicle = vehicles.getOrNull(index)
                // An index beyond the list, or a page showing the already selected vehicle, is
                // skipped without calling back.
                if (newVehicle == null || selectedVehicle.value == newVehicle) return@collect

                // The selection is set before the callback, so the callback already sees the new
                // vehicle as selected.
                selectedVehicle.value = newVehicle
                onVehiclePageStable(newVehicle)
            }
    }

    suspend fun runScrolls(holder: PagerStateHolder, receiver: Channel<ScrollStep>, scope: CoroutineScope) {
        var isTouchUp = false
        var step: ScrollStep? = null
        while (scope.coroutineContext.isActive) {
            // The animation is checked only after a release; swipe is force-unwrapped, so a
            // released transition must have a swipe config.
            val pendingAnimation = if (isTouchUp) {
                val transition = holder.layoutInfo.transition
                holder.progress.floatValue
                val swipe = transition.swipe!!
                // Modo 3 de soltura não anima o progresso após o toque.
                if (swipe.touchUpMode != 3) {
                    val animation = swipe.animation
                    animation != null && !animation.isStopped()
                } else {
                    false
                }
            } else {
                false
            }

            if (pendingAnimation) {
                holder.stepAnimation()
            } else {
                // A step already taken by tryReceive at the end of the previous pass is used
                // instead of waiting on the channel.
                if (step == null) {
                    step = receiver.receive()
                }
                // Throws if the scope was cancelled while waiting, so a step is never applied
                // after cancellation.
                scope.coroutineContext.ensureActive()
                isTouchUp = !step.isDragging
                if (isTouchUp) {
                    // On release, the step's velocity goes to a callback run on the next frame;
                    // the following passes then step the animation.
                    withFrameNanos(FrameNanosCallback(holder, step.velocity))
                } else {
                    val dragAmount = step.dragAmount
                    val layoutInfo = holder.layoutInfo
                    val transition = layoutInfo.transition
                    val root = layoutInfo.root
                    val progress = holder.progress
                    val currentProgress = progress.floatValue
                    val width = root.width
                    val height = root.height
                    val dx = dragAmount.x
                    val dy = dragAmount.y
                    val widgetStates = transition.widgetStates
                    val iterator = widgetStates.values.iterator()
                    val firstState = if (iterator.hasNext()) iterator.next() else null
                    val swipe = transition.swipe
                    // Example with a horizontal direction of 1, dx 50, span 200 and dragScale 1:
                    // delta is 0.25, so progress 0.6 becomes 0.85.
                    val delta = if (swipe != null && firstState != null) {
                        val anchorId = swipe.anchorId
                        if (anchorId == null) {
                            val direction = SwipeConfig.DIRECTIONS[swipe.direction]
                            val span = firstState.span
                            val horizontal = direction[0]
                            (if (horizontal != 0f) abs(horizontal) * dx else abs(direction[1]) * dy) / span *
                                transition.swipe!!.dragScale
                        } else {
                            val anchorState = widgetStates[anchorId]!!
                            val currentSwipe = transition.swipe!!
                            val direction = SwipeConfig.DIRECTIONS[currentSwipe.direction]
                            val side = SwipeConfig.SIDES[currentSwipe.anchorSide]
                            val rates = FloatArray(2)
                            anchorState.interpolate(width, height, currentProgress, transition)
                            // Rates hold the anchor's movement per unit of progress at the current
                            // progress, x in index 0 and y in index 1.
                            anchorState.controller.derivative(currentProgress, rates, side[0], side[1])
                            val horizontal = direction[0]
                            val amount: Float
                            val rate: Float
                            if (horizontal != 0f) {
                                amount = abs(horizontal) * dx
                                rate = rates[0]
                            } else {
                                amount = abs(direction[1]) * dy
                                rate = rates[1]
                            }
                            // A zero rate means the anchor doesn't move there, so progress stays
                            // put instead of dividing by zero.
                            if (rate == 0f) 0f else amount / rate * transition.swipe!!.dragScale
                        }
                    } else {
                        // With no swipe, dragging up by 40 px over a span of 200 adds 0.2; with no
                        // widget state at all, progress jumps to 1.
                        if (firstState != null) -dy / firstState.span else 1f
                    }
                    progress.floatValue = (progress.floatValue + delta).coerceIn(0f, 1f)
                }
                // The step is consumed, so the next pass waits for a new one unless one arrives
                // below.
                step = null
            }

            // Um novo arrasto recebido interrompe a animação de soltura.
            val result = receiver.tryReceive()
            if (result.isSuccess) {
                val received = result.getOrThrow()
                // A release step leaves isTouchUp as it is, so it waits until the running
                // animation stops.
                if (received.isDragging) {
                    isTouchUp = false
                }
                step = received
            }
        }
    }
}
