/*
 * Shows a single numeric entry screen whose setup depends on the "type" intent extra. When it
 * equals "CPF", the field gets a mask, a max length of 19 and validator 27, and the header help
 * button is hidden. Otherwise the field takes up to 11 digits with validator 28, and the help
 * button stays visible next to a prepared image sheet. Clicks on the help button, the help box and
 * both action buttons go through RegisterInfoClickListener instances told apart by an integer, and
 * the keyboard done action goes through EditorActionHandler.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.binding.RegisterInfoBinding
import app.callbacks.TypedDelegate
import kotlin.properties.Delegates
import app.listeners2.BaseActivity
import app.listeners2.EditorActionHandler
import app.listeners2.RegisterInfoClickListener
import app.listeners2.RegisterInfoInsetsListener
import app.sheet.ImageSheet
import validation.InputValidator
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import br.com.jalravo.ftz.R

class RegisterInfoActivity : BaseActivity() {
    lateinit var binding: RegisterInfoBinding
    lateinit var imageBottomSheet: ImageSheet
    lateinit var inputText: FormMaskedInputView

    var validated = false

    /**
     * Delegates.notNull makes any read before onCreate assigns this throw IllegalStateException.
     */
    var isCPF: Boolean by Delegates.notNull()

    /**
     * This instance is the text receiver for the input. The window insets listener created at the
     * end of onCreate is a separate instance.
     */
    val background = RegisterInfoInsetsListener(this)

    override fun onBackPressed() {
        // The result is set before super.onBackPressed, which can finish the activity, so the
        // caller gets RESULT_CANCELED with the incoming intent.
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
        applyExitTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_info)

        setSupportActionBar(binding.header.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.header.helpButton.setOnClickListener(RegisterInfoClickListener(this,0))
        binding.helpBox.content.root.setOnClickListener(RegisterInfoClickListener(this,1))
        binding.secondaryButton.setOnClickListener(RegisterInfoClickListener(this,2))

        val type = intent.getStringExtra("type")
        // A missing extra gives null, which falls to false, so the non-CPF path is the default.
        isCPF = if (type != null && type == "CPF") true else false
        binding.setType(type)

        binding.header.helpButton.visibility = if (isCPF) View.GONE else View.VISIBLE
        binding.header.titleView.setText(getString(if (isCPF) R.string.document_owner else R.string.crlv_code))

        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)

        imageBottomSheet = ImageSheet(this)
        imageBottomSheet.setTitle(R.string.crlv_help_title)
        imageBottomSheet.setDescription(R.string.crlv_help_description)
        imageBottomSheet.setImage(R.drawable.crlv_sample)
        imageBottomSheet.setListener(TypedDelegate(this, 22))

        val doc = intent.getStringExtra("document")
        val crv = intent.getStringExtra("crv")

        binding.primaryButton.setOnClickListener(RegisterInfoClickListener(this,3))

        inputText = binding.input
        // Only the characters 0 to 9 can be typed.
        inputText.setDigits("0123456789")
        inputText.setReceiver(background)

        // Both branches set a max length and a validator, but only the CPF branch sets a mask.
        if (isCPF) {
            inputText.setMaxLength(19)
            inputText.setValidator(InputValidator(27))
            inputText.setMask("###.###.###-###")
        } else {
            inputText.setMaxLength(11)
            inputText.setValidator(InputValidator(28))
        }
        inputText.editText.setGravity(Gravity.CENTER)
        // Focus is requested on the wrapper view and then on its inner EditText, so the caret
        // lands in the field.
        inputText.requestFocus()
        // The keyboard shows a done action, and the listener set on the next lines handles that
        // action.
        inputText.editText.setImeOptions(EditorInfo.IME_ACTION_DONE)
        inputText.editText.requestFocus()
        inputText.editText.setOnEditorActionListener(EditorActionHandler(this,1))

        // setImportantForAutofill exists only from API 26 (O), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            inputText.editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
        }


        // Window insets for the container are handled by a new RegisterInfoInsetsListener, not by
        // the background field.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, RegisterInfoInsetsListener(this))
    }
}
