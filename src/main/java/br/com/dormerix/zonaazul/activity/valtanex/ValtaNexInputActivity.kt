/*
 * Collects a typed answer for text, email, phone and number fields through one masked input.
 * onCreate picks the keyboard type, hint, mask, validator and length limits from the field type
 * and, for short text, from words in the field's ref, then applies them to the masked input. Long
 * text fields also get speech input, and the text-to-speech engine and result launcher are handed
 * to the TtsHolder view model. setupForm reads the masked text and wraps it in the answer class
 * that matches the field type. It then either shakes the input when validateAnswer fails, or
 * disables the shared FieldStates enabled state and hides the keyboard.
 */
package br.com.dormerix.zonaazul.activity.valtanex

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.InputType
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import app.binding.ValtaNexInputBinding
import app.compose.ui.FieldStates
import app.masks.MoneyMaskWatcher
import app.touch.TouchDispatcher
import app.valtanex.BaseValtaNexActivity
import app.valtanex.ValtaNexInputListener
import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.EmailAnswer
import br.com.jalravo.typeform.FieldType
import br.com.jalravo.typeform.NumberAnswer
import br.com.jalravo.typeform.PhoneNumberAnswer
import br.com.jalravo.typeform.TextAnswer
import java.util.Objects
import kotlinx.coroutines.launch
import app.speech.TtsHolder
import validation.InputValidator

class ValtaNexInputActivity : BaseValtaNexActivity() {

    lateinit var binding: ValtaNexInputBinding

    var hasFocus = false
    var isSpeaking = false
    var isListening = false

    private val viewModel: TtsHolder by viewModels()

    val receiver = ValtaNexInputListener(this)

    /**
     * The launcher is registered as a property initializer, since AndroidX requires result
     * launchers to be registered before the activity reaches the started state.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ValtaNexInputListener(this))

    /**
     * The engine is created on first access, which happens in onCreate, and its init status is
     * forwarded to the view model.
     */
    private val textToSpeech: TextToSpeech by lazy {
        TextToSpeech(baseContext) { status -> viewModel.setInitStatus(status) }
    }

    val touchListener = TouchDispatcher(this, 13)

    override fun onCreate(bundle: Bundle?) {
        binding = DataBindingUtil.setContentView<ValtaNexInputBinding>(
            this,
            R.layout.activity_zul_form_input
        )
        toolbarView = binding.toolbar
        contentView = binding.content
        loadingView = binding.loading
        animatedLayout = binding.animatedLayout

        super.onCreate(bundle)

        binding.setField(currentField)

        var inputType: Int
        var inputHint: String? = "Digite sua resposta..."
        var inputMask: String? = null
        // The minimum length is 3 when validations.required is true, and 1 when it is false or
        // null, or when the field has no validations.
        var inputMinLength = currentField?.validations?.let { if (it.required == true) 3 else 1 } ?: 1
        // The maximum falls back to 144 characters when no maxLength is given.
        var inputMaxLength = currentField?.let { it.validations?.maxLength ?: 144 } ?: 144

        val minSelection = currentField?.validations?.minSelection
        val minValue = currentField?.validations?.minValue
        val maxSelection = currentField?.validations?.maxSelection
        val maxValue = currentField?.validations?.maxValue
        val ref = currentField?.ref.orEmpty()

        // The ref checks run in order and the first match wins, so a ref containing both
        // "document" and "time" gets the document settings. A ref that matches none of them keeps
        // plain text with the defaults.
        when (currentField?.type) {
            FieldType.SHORT_TEXT -> {
                inputType = InputType.TYPE_CLASS_TEXT
                when {
                    ref.contains("zipcode") -> {
                        inputType = InputType.TYPE_CLASS_NUMBER
                        inputHint = "00000-000"
                        inputMask = "#####-###"
                        // Nine characters is the full length of the "#####-###" mask, so the
                        // minimum equals a fully typed code.
                        inputMinLength = 9
                    }
                    ref.contains("document") -> {
                        inputType = InputType.TYPE_CLASS_NUMBER
                        inputHint = "000.000.000-00"
                        inputMask = "###.###.###-###"
                        // The minimum of 14 matches the length of the hint "000.000.000-00".
                        inputMinLength = 14
                        inputMaxLength = 18
                        binding.maskedInput.setReceiver(receiver)
                        binding.maskedInput.setValidator(InputValidator(9))
                    }
                    ref.contains("currency") -> {
                        inputType = InputType.TYPE_CLASS_NUMBER
                        inputHint = "R$"
                        // There is no mask here: the allowed characters are limited to digits,
                        // separators, "R$" and space, and a MoneyMaskWatcher is attached with an
                        // "R$ " prefix.
                        inputMaxLength = 17
                        binding.maskedInput.setDigits("0123456789.,R$ ")
                        binding.maskedInput.editText.addTextChangedListener(MoneyMaskWatcher(binding.maskedInput.editText, "R$ "))
                    }
                    ref.contains("time") -> {
                        inputType = InputType.TYPE_CLASS_NUMBER
                        inputHint = "00:00"
                        inputMask = "##:##"
                        // Five is the length of a full "##:##" time.
                        inputMaxLength = 5
                        binding.maskedInput.setDigits("0123456789:")
                        binding.maskedInput.setValidator(InputValidator(15))
                    }
                    ref.contains("vehicle_short_text") -> {
                        // keep default values
                    }
                }
            }
            FieldType.LONG_TEXT -> {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
            FieldType.PHONE_NUMBER -> {
                inputType = InputType.TYPE_CLASS_PHONE
                inputHint = "(00) 00000-0000"
                inputMask = "(##) #####-####"
                binding.maskedInput.setValidator(InputValidator(11))
            }
            FieldType.EMAIL -> {
                binding.maskedInput.setValidator(InputValidator(10))
                inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                inputHint = "nome@email.com.br"
            }
            FieldType.NUMBER -> {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
            else -> {
                inputType = InputType.TYPE_CLASS_TEXT
            }
        }

        binding.maskedInput.apply {
            setInputType(inputType)
            // Speech input and its listener are turned on only for LONG_TEXT fields.
            setSpeech(currentField?.type == FieldType.LONG_TEXT)
            if (currentField?.type == FieldType.LONG_TEXT)
                setSpeechListener(ValtaNexInputListener(this@ValtaNexInputActivity))
            setHintInputText(inputHint)
            if (inputMask != null) mask = inputMask!!
            minLength = inputMinLength
            maxLength = inputMaxLength
        }

        val speechViewModel = viewModel
        // Reading textToSpeech here creates the engine.
        val speech = textToSpeech
        val launcher = resultLauncher
        speechViewModel.viewModelScope.launch {
            speechViewModel.tts = speech
            speechViewModel.launcher = launcher
        }

        // Touches on the touch area go to a TouchDispatcher with code 13.
        binding.touchArea.setOnTouchListener(touchListener)

        // Window insets for the container are handled by a ValtaNexInputListener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, ValtaNexInputListener(this))
    }

    override fun setupForm() {
        val input = binding.maskedInput.maskedText
        currentField?.let { field ->
            val answer = when {
                // Objects.requireNonNull throws a NullPointerException if maskedText is null.
                field.type == FieldType.EMAIL -> EmailAnswer(Objects.requireNonNull(input))
                field.type == FieldType.SHORT_TEXT -> TextAnswer(Objects.requireNonNull(input))
                field.type == FieldType.LONG_TEXT -> TextAnswer(Objects.requireNonNull(input))
                field.type == FieldType.PHONE_NUMBER -> PhoneNumberAnswer(Objects.requireNonNull(input))
                field.type == FieldType.NUMBER -> {
                    // An empty number input gives a null answer, as does text that is not a valid
                    // Long, such as a value that overflows.
                    if (!input.isNullOrEmpty()) input.toLongOrNull()?.let { NumberAnswer(it) }
                    else null
                }
                else -> null
            }

            // On failure the input is shaken and its state refreshed. On success the shared
            // FieldStates.enabledState is set to false and the keyboard is hidden.
            if (!validateAnswer(answer, field)) {
                shakeView(binding.maskedInput)
                binding.maskedInput.refreshState()
            } else {
                FieldStates.enabledState.value = false
                hideKeyboard(binding.maskedInput)
            }
        }
    }
}
