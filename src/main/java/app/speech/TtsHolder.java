package app.speech;

import android.speech.tts.TextToSpeech;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModel;

/**
 * Holds a result launcher and a text-to-speech engine. Both start out null.
 */
public final class TtsHolder extends ViewModel {

    public ActivityResultLauncher launcher;

    public TextToSpeech tts;

    /** The engine's init status (TextToSpeech.SUCCESS or ERROR), as its OnInitListener reports it. */
    public int initStatus;

    public void setInitStatus(int status) {
        initStatus = status;
    }
}
