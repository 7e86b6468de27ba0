package app.speech;

import android.speech.tts.TextToSpeech;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.g1_2;

/**
 * Holds a result launcher and a text-to-speech engine. Both start out null.
 */
public final class TtsHolder extends g1_2 {

    public ActivityResultLauncher launcher;

    public TextToSpeech tts;
}
