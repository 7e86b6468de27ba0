/*
 * Activity that logs a screen view, then shows the insurer dialog layout and gives each of its
 * three buttons a DialogClickListener bound to this activity with its own index.
 */
package br.com.dormerix.zonaazul.activity.dialog

import bindings.InsurerDialogBinding

import app.listeners2.BaseActivity

import tracking.TrackingManager

import listeners.DialogClickListener

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import br.com.jalravo.ftz.R

class InsurerDialog(
) : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // screenName must be resolved before the tracking call, which reports it.
        screenName = TrackingManager.resolveScreenName(null, R.string.screen_insurance_insurers, this)
        TrackingManager.getInstance(this).trackScreen(this, screenName)

        // setContentView returns the general ViewDataBinding type, so the cast below only works if
        // dialog_insurer produces an InsurerDialogBinding; any other binding class throws
        // ClassCastException.
        DataBindingUtil.setContentView<ViewDataBinding>(this,
            R.layout.dialog_insurer).apply {
            (this as InsurerDialogBinding).apply {
                primaryButton.setOnClickListener(DialogClickListener(this@InsurerDialog, 0))
                secondaryButton.setOnClickListener(DialogClickListener(this@InsurerDialog, 1))
                tertiaryButton.setOnClickListener(DialogClickListener(this@InsurerDialog, 2))
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
