/*
 * Shows a static fuel control barrier screen built with data binding, and stores a preference flag
 * marking it as viewed as soon as it is created. The action button's click handling is delegated
 * to a listener built from this activity.
 */
package br.com.dormerix.zonaazul.activity.fuel.control

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.listeners2.BaseActivity
import br.com.jalravo.ftz.R
import app.productbuy.listeners.ActionClickListener
import databinding.ActivityFuelControlBarrierBinding
import app.util2.AppUtils

class FuelControlBarrierActivity : BaseActivity() {
  lateinit var binding: ActivityFuelControlBarrierBinding

  override fun onBackPressed() {
    super.onBackPressed()

    // Runs after the inherited back handling.
    applyBackTransition()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_control_barrier)

    // Bottom padding equal to the navigation bar height keeps the container's content clear of the
    // system bar.
    val bottomPadding: Int = AppUtils.getNavigationBarHeight(this)
    binding.container.setPadding(0, 0, 0, bottomPadding)

    // Set on every creation, before the user taps anything, so merely opening the screen counts as
    // viewed.
    AppUtils.putPrefBoolean(this, "FUEL_CONTROL_BARRIER_VIEWED", true)

    val toolbar = binding.toolbar.toolbar
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    binding.toolbar.setTitle(R.string.fuel_control_navigation_title)

    binding.actionButton.setOnClickListener(ActionClickListener(this, 11))
  }
}
