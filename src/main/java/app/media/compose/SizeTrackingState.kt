/*
 * Holds Compose state for a player's display size and a visibility flag, and fills both from a
 * RegistrationSession that is cast to ParkingSessionStore. awaitSize records the player, computes
 * the size with computeVideoSize and updates visibility. It then suspends in
 * MainThreadAwait.awaitOnMain, handing over the setter of sizeState. The player field is cleared
 * when that await ends or throws.
 */
package app.media.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import app.coroutines2.MainThreadAwait
import app.coroutines2.MediaLog
import app.coroutines2.RegistrationSession
import app.session.ParkingSessionStore

class SizeTrackingState(var autoHide: Boolean) {
    val sizeState: MutableState<Size?> = mutableStateOf(null)
    val visibleState: MutableState<Boolean> = mutableStateOf(true)

    var player: RegistrationSession? = null
    var pending: Any? = null

    /**
     * Only ever sets visibleState to true, never to false. With no player, it stays true if it
     * already was or if autoHide is off.
     */
    fun updateVisibility(player: RegistrationSession?) {
        if(player == null) {
            visibleState.value = visibleState.value || !autoHide
            return
        }

        player as ParkingSessionStore
        var videoView = player.hasFeature(30) && player.tracks().groups.isNotEmpty()

        if(!autoHide && !videoView) {
            visibleState.value = true
        }

        // Shows the view when it has track groups but the tracks do not report support for type 2.
        if(videoView && (!player.hasFeature(30) || !player.tracks().isSupported(2))) {
            visibleState.value = true
        }
    }

    suspend fun awaitSize(player: RegistrationSession?) {
        try {
            this.player = player

            this.sizeState.value = computeVideoSize(player)
            this.updateVisibility(player)

            player?.let {
                val next = this.sizeState
                MainThreadAwait.awaitOnMain(it) {
                    // component2 of a MutableState is its setter, so the callee gets a way to
                    // write new sizes into sizeState.
                    it.addedsStateManager(next.component2())
                }
            }
        } finally {
            this.player = null
        }
    }

    companion object {
        init {
            MediaLog.load("media3.ui.compose")
        }

        fun computeVideoSize(player: RegistrationSession?): Size? {
            if(player == null) {
                return null
            }

            player as ParkingSessionStore
            player.refreshVideoSize()
            val width = player.videoSize.width
            player.refreshVideoSize()
            var videoSize = Size(width, player.videoSize.height)

            // A zero width or height yields null. Otherwise the pixel ratio shrinks one side:
            // 1920x1080 at ratio 0.5 becomes 960x1080, and at ratio 2 becomes 1920x540.
            if(videoSize.width != 0f && videoSize.height != 0f) {
                player.refreshVideoSize()
                val pixelRatio = player.videoSize.pixelRatio

                if(pixelRatio < 1) {
                    videoSize = videoSize.copy(width = videoSize.width * pixelRatio)
                } else if(pixelRatio > 1) {
                    videoSize = videoSize.copy(height = videoSize.height / pixelRatio)
                }

                return videoSize
            }

            return null
        }
    }
}
