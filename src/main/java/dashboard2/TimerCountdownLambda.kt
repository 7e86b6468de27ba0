/*
 * Counts a timer down once per second into Compose state, writing hours on one line and
 * minutes:seconds below. Setting finished to true from outside ends the loop after its current
 * one-second delay.
 */
package dashboard2

import androidx.compose.runtime.MutableState
import br.com.dormerix.zonaazul.model.dashboard.Timer
import java.util.Locale
import kotlinx.coroutines.delay

suspend fun TimerCountdownLambda(
    timer: Timer?,
    onFinished: () -> Unit,
    finished: MutableState<Boolean>,
    remainingText: MutableState<String>
) {
    finished.value = false

    val safeStartDate = timer?.startDate?.time ?: 0L
    // A missing end date becomes 0 and falls into the invalid branch below.
    val safeEndDate = timer?.endDate?.time ?: 0L

    // Timer is invalid. Don't countdown.
    if (safeEndDate <= 0) {
        remainingText.value = "00:\n00:00"
        return
    }

    // Start countdown.
    while (!finished.value) {
        val now = System.currentTimeMillis()

        // Before the start time, the full span is shown without ticking; e.g. start 10:00, end
        // 11:30 shows 01 over 30:00.
        val diff =
            if (safeStartDate > now) {
                safeEndDate - safeStartDate
            } else {
                safeEndDate - now
            }

        if (diff <= 0) {
            // Countdown finished.
            remainingText.value = "00:\n00:00"
            finished.value = true
            onFinished()
            return
        } else {
            // e.g. a diff of 5,025,000 ms gives 1 h, 23 min, 45 s.
            val hours = diff / (1000 * 60 * 60)
            val minutes = (diff / (1000 * 60)) % 60
            val seconds = (diff / 1000) % 60

            remainingText.value =
                String.format(
                    Locale.getDefault(),
                    "%02d:\n%02d:%02d",
                    hours,
                    minutes,
                    seconds
                )

            delay(1000)
        }
    }
}
