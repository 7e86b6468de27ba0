/*
 * Asks whether the fine appeal concerns the shown vehicle before moving on to the document step.
 * The vehicle comes from the intent, else from the repository's selected vehicle, else from the
 * first of all stored vehicles. A ComboSelectorView is built over all vehicles, and its item
 * events go to ScreenCallbacks. When request 225 returns OK, the vehicle and typeform response are
 * forwarded to FineAppealDocumentActivity and this screen closes.
 */
package br.com.dormerix.zonaazul.activity

import br.com.dormerix.zonaazul.model.Vehicle
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.model.FineAppealDashboard
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.callbacks2.ScreenCallbacks
import app.ui.components.ComboSelectorView
import app.binding.FineAppealVehicleBinding
import app.listeners2.BaseActivity
import app.listeners2.FineAppealVehicleClickListener
import app.util2.AppUtils

class FineAppealVehicleActivity : BaseActivity() {

    lateinit var binding: FineAppealVehicleBinding

    @JvmField
    var fineAppealDashboard: FineAppealDashboard? = null
    @JvmField
    var vehicleSelector: ComboSelectorView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fine_appeal_vehicle)

        setSupportActionBar(binding.header.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.header.setTitle(R.string.fine_appeal_vehicle_title)

        fineAppealDashboard = intent?.getParcelableExtra("fineAppealDashboard")

        currentVehicle = intent?.getParcelableExtra("VEHICLE_EXTRA")

        if (currentVehicle == null) {
            currentVehicle = VehicleRepository.getSelectedVehicle(this)
        }

        // The binding and the saved preference are set before the first-vehicle fallback below, so
        // they use only the intent or repository vehicle.
        binding.vehicle = currentVehicle

        currentVehicle?.let {
            AppUtils.putPrefLong(
                this,
                "VEHICLE_SELECTED_ID",
                it.id
            )
        }

        // A null or empty list leaves currentVehicle unchanged.
        val allVehicles = VehicleRepository.getAllVehicles(null) as List<Vehicle>?

        // Fall back to the first known vehicle
        if (!allVehicles.isNullOrEmpty() && currentVehicle == null) {
            currentVehicle = allVehicles[0]
        }

        vehicleSelector = ComboSelectorView(this)
        vehicleSelector?.setupList(
            "Seus ve\u00edculos",
            R.layout.item_vehicle_version,
            252,
            allVehicles
        )

        // Item selections are handled by ScreenCallbacks with code 18.
        vehicleSelector?.setItemEventListener(ScreenCallbacks(this, 18))

        binding.fineAppealVehicleButton.setOnClickListener(FineAppealVehicleClickListener(this, 0))
        binding.fineAppealNotVehicleButton.setOnClickListener(FineAppealVehicleClickListener(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request 225 advances. Any other result goes to the base class.
        if (requestCode == 225 && resultCode == Activity.RESULT_OK) {
            val typeformResponse = data?.getStringExtra("typeform_response")

            val intent = Intent(this, FineAppealDocumentActivity::class.java)
            intent.putExtra("VEHICLE_EXTRA", currentVehicle)
            intent.putExtra("typeform_response", typeformResponse)

            // Starting the next screen before finishing removes this one from the back stack.
            startActivity(intent)
            animateSlideFromRight()
            finishAfterTransition()

            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back closes the screen without setting a result.
     */
    override fun onBackPressed() {
        finish()
        animateSlideFromLeft()
    }
}
