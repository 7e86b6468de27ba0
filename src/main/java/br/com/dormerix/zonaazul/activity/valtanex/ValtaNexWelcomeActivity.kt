/*
 * Starts a form session from its extras and hands the later steps to BaseValtaNexActivity.
 * onCreate copies the form id and the non-null hidden fields into public fields, clears the shared
 * completion flag, then starts the load on an IO coroutine tied to this activity's lifecycle. The
 * base class calls back here: onNavigationStarted moves to the first field, and onSubmitResult
 * leaves the form for a link.
 */
package br.com.dormerix.zonaazul.activity.valtanex

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import app.typeform.TypeformLambda
import app.util2.AppUtils
import app.util2.TypeformState
import app.valtanex.BaseValtaNexActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entry of a form (AppUtils.openValtaNex): loads the form given by the "typeformId" extra with the
 * "data" extra as hidden fields (TypeformLambda kind 27), then opens the screen of its first field.
 * Started again with "autoClose" (BaseValtaNexActivity.exitToWelcome), it closes the form.
 */
class ValtaNexWelcomeActivity : BaseValtaNexActivity() {

    var formId: String? = null
    var hiddenFields: HashMap<String, String>? = null

    override fun setupForm() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before any extra is read, so a closing start never clears the completion flag or
        // starts a load.
        if (intent.getBooleanExtra("autoClose", false)) {
            finish()
            return
        }
        formId = intent.getStringExtra("typeformId")
        // The data's keys without a value (the user's roles, when none are stored) are no hidden fields.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        hiddenFields = HashMap<String, String>().apply { (intent.getSerializableExtra("data") as HashMap<String, String?>?)?.forEach { (k, v) -> if (v != null) put(k, v) } }
        // Reset before the load is launched, so it reads false for each new form.
        TypeformState.isCompleted.value = false
        // TypeformLambda is a compiled suspend lambda (a Function2 with create/invokeSuspend).
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = TypeformLambda(null, this, null, 27) as suspend CoroutineScope.() -> Unit)
    }

    /** The form is loaded (TaskRunnable, SUCCESS): its first field's screen opens above this one. */
    override fun onNavigationStarted() {
        navigateToNextField(true)
    }

    /** The form answered with a redirect: the link opens outside the form. */
    override fun onSubmitResult(typeform: String) {
        AppUtils.openUrl(this, typeform)
        finish()
    }
}
