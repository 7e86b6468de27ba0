/*
 * Handles text edits, speech recognition results and window insets for the input activity, writing
 * to its flags, its binding views and shared Compose state. ignoreTextChange links these parts:
 * the speech click sets it, onActivityResult clears it on both outcomes, and the insets handler
 * reads it before resetting isListening.
 */
package app.valtanex

import android.app.Activity
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.compose.ui.FieldStates
import androidx.activity.result.ActivityResult
import app.ui.components.ComponentListener
import app.ui.components.InputEventListener
import app.util2.TypeformState
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexInputActivity
import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.ButtonVisibilityMode

/**
 * <b>Listener</b> dos eventos de texto, do input por voz e dos <i>WindowInsets</i> da [ValtaNexInputActivity].
 */
class ValtaNexInputListener(
    val activity: ValtaNexInputActivity
) : InputEventListener, ComponentListener, ActivityResultCallback<ActivityResult>,
	OnApplyWindowInsetsListener {

    /**
     * <p>Chamado quando algum texto é inserido, alterado ou removido no campo de texto.</p>
     */
    override fun onTextChanged(
        text: String?, viewId: Int, tag: String?, flag: Boolean
    ) {

        if ((viewId == R.id.input)) {
            // Aplica máscara dinâmica
            activity.currentField?.apply {
                if (ref == "document") {
                    // Text longer than 11 characters switches to the longer pattern, so 12 typed
                    // characters select the slash pattern and 11 keep the shorter one.
                    val mask = if (text != null && text.length > 11) "##.###.###/####-##" else "###.###.###-###"
                    // Replaces the mask only when one already exists and it differs, so an
                    // unchanged mask is not reassigned on every keystroke.
                    activity.binding.maskedInput.mask?.run {
                        if (this != mask) activity.binding.maskedInput.mask = mask
                    }
                }
            }

            // Checa se o usuário já digitou algo
            if (!activity.hasFocus && text!!.length > 0) {
                activity.currentField?.properties?.buttonVisibilityMode
                ButtonVisibilityMode.Companion
                TypeformState.isLoading.value = true
                activity.hasFocus = true
            }
        }
    }

    /**
     * <p>Abre o reconhecimento de voz; o resultado chega em [onActivityResult].</p>
     */
    override fun onSpeechClick() {
        activity.isListening = true
        activity.binding.maskedInput.ignoreTextChange = true
        activity.resultLauncher.launch(
            android.content.Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        )
    }

    /**
     * <p>Faz o processamento do input por voz.</p>
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Takes the first recognition result; when the data or the extra is missing, the input
            // is set to null text instead.
            result.data
                ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.get(0)
                .also {
                    activity.binding.maskedInput.setText(it)
                    activity.binding.maskedInput.ignoreTextChange = false
                }
        } else {
            activity.binding.maskedInput.ignoreTextChange = false
        }
    }

    /**
     * <p>Configura o <i>WindowInsets</p>.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // Whether the IME is visible is stored as isSpeaking, which drives every layout choice
        // below.
        val bottom = compat.isVisible(WindowInsetsCompat.Type.ime())
        activity.isSpeaking = bottom

        val imeHeight = compat.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navHeight = compat.getInsets(WindowInsetsCompat.Type.systemBars())

	    FieldStates.enabledState.value = activity.isSpeaking

	    activity.binding.scrollView.smoothScrollTo(0, if (activity.isSpeaking) activity.binding
            .contentLayout.bottom else 0)

        // A shown keyboard forces loading to true; a hidden keyboard clears isListening unless a
        // speech result is still pending.
        when {
            activity.isSpeaking -> {
                TypeformState.let {
                    if (!it.isLoading.value) {
                        it.isLoading.value = true
                    }
                }
            }

            !activity.binding.maskedInput.ignoreTextChange -> {
                activity.isListening = false
            }
        }

	    val view = activity.binding.scrollView
        val resource = activity

        // Bottom padding covers the navigation bar plus the keyboard while the keyboard is shown,
        // for example 48 + 300 = 348 px, and is 0 when it is hidden.
        view.setPadding(
            0,
            0,
            0,
            if (resource.isSpeaking) {
                navHeight.bottom + imeHeight
            } else {
                0
            },
        )

        val view2 = activity.binding.bottomSpacer
        val marginLayoutParams = view2.layoutParams as ViewGroup.MarginLayoutParams

        // The spacer's bottom margin is the keyboard height when the keyboard is shown, and the
        // navigation bar inset otherwise.
        marginLayoutParams.bottomMargin = if (!activity.isSpeaking) navHeight.bottom else imeHeight
        view2.layoutParams = marginLayoutParams

        // The insets are returned as received, so they are not consumed here.
        return compat
    }
}
