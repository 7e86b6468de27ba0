/*
 * Shows the fine appeal terms before an appeal starts, reading the dashboard and vehicle from the
 * launching intent and binding the dashboard's terms into the layout. The appeal button passes the
 * same dashboard on to FineAppealVehicleActivity. The info button opens WebViewActivity with the
 * terms URL.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.model.FineAppealDashboard
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.listeners2.BaseActivity
import app.binding.FineAppealBarrierBinding
import app.cache.VehicleRepository

internal class FineAppealBarrierActivity : BaseActivity() {

    lateinit var binding: FineAppealBarrierBinding

    var dashboard: FineAppealDashboard? = null

    var isBarrierOpen = false

    /**
     * Back closes this screen directly and then calls animateFadeIn.
     */
    public override fun onBackPressed() {
        finish()
        animateFadeIn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fine_appeal_barrier)

        dashboard = intent?.getParcelableExtra("fineAppealDashboard")

        // Falls back to the repository's selected vehicle when the intent has no VEHICLE_EXTRA.
        currentVehicle = intent.getParcelableExtra<Vehicle>("VEHICLE_EXTRA") ?: VehicleRepository.getSelectedVehicle(this)

        binding.setTerms(dashboard?.terms)

        binding.appealButton.setOnClickListener {
            val intent = Intent(this@FineAppealBarrierActivity, FineAppealVehicleActivity::class.java)
            intent.putExtra("fineAppealDashboard", dashboard)
            startActivity(intent)
        }
        binding.infoButton.setOnClickListener {
            // If the dashboard or its terms are missing, the url extra is null.
            startActivity(Intent(this@FineAppealBarrierActivity, WebViewActivity::class.java).putExtra("url", dashboard?.terms?.url))
        }
        binding.termsCheckbox.checkbox.root.setOnClickListener {
            // The warning alert follows the checkbox root's selected state as read when the click
            // arrives.
            binding.cantAppealAlert.showAlertBoxWarning = it.isSelected
        }
        binding.status.setOnClickListener {
        }
    }
}
