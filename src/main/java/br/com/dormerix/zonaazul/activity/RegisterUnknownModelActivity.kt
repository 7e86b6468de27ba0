/*
 * Lets the user type a free-text vehicle model name for a brand passed in the intent, prefilled
 * with any earlier "VEHICLE_UNKNOWN" value. Submitting, from either the submit button or the
 * keyboard, goes through one VehicleFuelTypesTransaction built from the vehicle, the number 10 and
 * the brand, so both paths share the same handler and its state. The header search button shows
 * only when "VEHICLE_EDIT_UNKNOWN" is true. Analytics tracks the screen on every resume, not once
 * at creation.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.dispatch.VehicleFuelTypesTransaction
import app.listeners2.ActionClickListener2
import app.listeners2.BaseActivity
import app.listeners2.RegisterUnknownInsetsListener
import bindings.RegisterUnknownBinding
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBrand
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import br.com.jalravo.ftz.R

class RegisterUnknownModelActivity : BaseActivity() {
    lateinit var binding: RegisterUnknownBinding
    lateinit var inputText: FormMaskedInputView

    override fun onBackPressed() {
        super.onBackPressed()
        applyExitTransition()
    }

    var unknownModel: String? = null
    var addVehicle: Boolean = false
    var vehicleEdit: Boolean = false

    /**
     * This is the receiver attached to the text input. Window insets get their own instance at the
     * end of onCreate.
     */
    val inputReceiver = RegisterUnknownInsetsListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_unknown_model)
        setSupportActionBar(binding.header.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.header.setTitle(R.string.vehicle_unknown_model_title)

        // Both flags default to false when the extras are absent.
        addVehicle = intent.getBooleanExtra("ADD_VEHICLE_EXTRA",false)
        vehicleEdit = intent.getBooleanExtra("VEHICLE_EDIT_UNKNOWN",false)
        // getParcelableExtra returns null for a missing key, so vehicle and brand may be null and
        // are passed on unchanged.
        val vehicle = intent.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
        val brand = intent.getParcelableExtra<VehicleBrand>("VEHICLE_BRAND_EXTRA")

        binding.setBrand(brand)

        unknownModel = intent.getStringExtra("VEHICLE_UNKNOWN")

        // The button is hidden when not editing. Its click listener is still attached in both
        // cases.
        binding.header.searchButton.visibility = if (!vehicleEdit) View.GONE else View.VISIBLE
        binding.header.searchButton.setOnClickListener(ActionClickListener2(this,6))

        // A single instance is built so that the button and the keyboard submit reach the same
        // object.
        val vehicleListener = VehicleFuelTypesTransaction(this,vehicle, 10,brand)

        binding.submitButton.setOnClickListener(ActionClickListener2(vehicleListener,7))

        inputText = binding.input
        inputText.setKeyboardSubmitListener(vehicleListener)
        // Allowed input is ASCII letters, digits, the characters . : - / and space.
        inputText.setDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.:-/ ")
        inputText.setReceiver(inputReceiver)
        inputText.requestFocus()
        inputText.editText.setGravity(Gravity.CENTER)
        inputText.editText.requestFocus()
        // The text is filled in after the allowed characters and the receiver are set up.
        inputText.setText(unknownModel)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            inputText.editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
        }


        ViewCompat.setOnApplyWindowInsetsListener(binding.container, RegisterUnknownInsetsListener(this))
    }

    /**
     * This runs on each return to the screen, so every visit is tracked, not only the first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
