/*
 * An implementation gets all three timings in one call, so every display can update from the same
 * tick.
 */
package dispatch

/** What TimerView tells its listener on every tick: the time left and the time since the start and since creation, in ms. */
interface BalanceItemContent {
    fun updateCountdown(timeLeft: Long, elapsedSinceStart: Long, elapsedSinceCreated: Long)
}
