/*
 * Stores the text-to-speech init status, TextToSpeech.SUCCESS or ERROR, in a ViewModel;
 * ViewModelProvider(activity) returns the activity's one TtsHolder, so the status outlives
 * recreation.
 */
package app.valtanex

import android.speech.tts.TextToSpeech
import androidx.lifecycle.ViewModelProvider
import app.speech.TtsHolder
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexInputActivity

/**
 * Init listener of the input screen's text-to-speech engine: hands the engine's status to the screen's TtsHolder.
 */
class SpeechInitListener(val activity: ValtaNexInputActivity) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        ViewModelProvider(activity)[TtsHolder::class.java].setInitStatus(status)
    }
}
