/*
 * Shows a dashboard's pending profile-data requirement for one vehicle and sends the user to the
 * screen that resolves it. It then asks for the vehicle's debits again, repeating until the
 * dashboard no longer reports a requirement. The vehicle and dashboard arrive as parcelable extras
 * in onCreate, and both pay buttons call handleProfileDataRequirement, which picks a screen from
 * the requirement type. Child screens report back through onActivityResult, which stores the
 * returned vehicle and calls onLocationRefreshed to post a VehicleDebit on EventBus. The two
 * subscribers act only on the response whose request is the exact instance held in debitRequest,
 * so replies to older requests are ignored.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository
import app.listeners2.BaseUserActivity
import app.binding.ProfileDataRequirementBinding
import app.events.DashboardLoaded
import app.events.DashboardDebitsFailure as RequestErrorEvent
import app.events.VehicleDebit
import app.util2.AppUtils

class ProfileDataRequirementActivity : BaseUserActivity() {
  private lateinit var binding: ProfileDataRequirementBinding
  private lateinit var selectVehicleBottomSheet: SelectVehicleBottomSheet

  private var vehicle: Vehicle? = null
  private var debitRequest: VehicleDebit? = null

  private var dashboard: Dashboard? = null

  /**
   * Wrapped in runOnUiThread, like hideLoading, so it works from whatever thread triggers it.
   */
  public override fun onBeforeSocialConnect() {
    runOnUiThread { showLoading() }
  }

  /**
   * For VEHICLE_MODEL_YEAR_VERSION, the first missing field picks the screen. A vehicle with a
   * model and year -1 gets the year screen, one with model and year 2020 but no version gets the
   * version screen, and a complete vehicle launches nothing. VEHICLE_REGISTRATION_CODE, unknown
   * types and a null type do nothing.
   */
  fun handleProfileDataRequirement() {
    var intent: Intent? = null

    when (dashboard?.profileDataRequirement?.type) {
      "USER_REGISTER" -> {
        // Stores the dashboard id under PREFS_UTILS before the social login starts; after login,
        // navigateAfterLogin reloads the debits.
        AppUtils.putPrefString(this, "PREFS_UTILS", "DASHBOARD_ID_TRACKING", dashboard?.id)
        showSocialAccountPicker()
        return
      }
      "VEHICLE_REGISTER" -> {
        openVehicleRegister()
        return
      }

      "VEHICLE_REGISTRATION_CODE" -> {}
      "VEHICLE_MODEL_YEAR_VERSION" -> {
        // Falls back to the repository's selected vehicle; with neither vehicle, no screen opens.
        val vehicle = this.vehicle ?: VehicleRepository.getSelectedVehicle(this)

        if (vehicle != null) {
          intent =
              if (vehicle.model == null) {
                Intent(this, VehicleSearchModelActivity::class.java).apply {
                  putExtra(
                      "SEARCH_VEHICLE_MODEL",
                      false,
                  )
                }
              } else {
                // A negative year counts as missing, the same as null.
                if (vehicle.year == null || (vehicle.year ?: 0) < 0) {
                  Intent(this, VehicleModelYearActivity::class.java)
                } else if (vehicle.version == null) {
                  Intent(this, VehicleModelVersionActivity::class.java)
                } else {
                  null
                }
              }

          if (intent != null) {
            // Every launched screen gets the vehicle, the dashboard and the pending flag, and
            // replies under request code 938.
            intent.putExtra("PENDING_VEHICLE_INFO", true)
            intent.putExtra("VEHICLE_EXTRA", vehicle)
            intent.putExtra("DASHBOARD_EXTRA", dashboard)
            startActivityForResult(intent, 938)
          }
        }
      }
    }
  }

  public override fun hideLoading() {
    runOnUiThread { super.hideLoading() }
  }

  /**
   * Request codes 938, 205 and 206 with RESULT_OK return an updated vehicle that replaces the
   * current one and triggers a reload. A missing extra leaves vehicle null, so onLocationRefreshed
   * falls back to the repository. Result code 5 is checked before code 601, so a 5 from any child
   * is passed up and closes this screen as well.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if ((requestCode == 938 ||
        requestCode == 205 ||
        requestCode == 206) && resultCode == RESULT_OK) {
      vehicle = data?.getParcelableExtra("VEHICLE_EXTRA")

      binding.setVehicle(vehicle)

      onLocationRefreshed(true)

    } else if (resultCode == 5) {
      setResult(5, data)
      finish()
    } else if (requestCode == 601 && resultCode == RESULT_OK) {
      onLocationRefreshed(true)
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()

    animateFadeIn()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding =
        DataBindingUtil.setContentView(this, R.layout.activity_profile_data_requirement)

    val paddingBottom = AppUtils.getNavigationBarHeight(this)
    binding.content.setPadding(0, 0, 0, paddingBottom)

    setSupportActionBar(binding.appBar.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    vehicle = intent.getParcelableExtra("VEHICLE_EXTRA")
    dashboard = intent.getParcelableExtra("DASHBOARD_EXTRA")

    // Case-sensitive comparison; a null requirement type gives false.
    val isRegisting = dashboard?.profileDataRequirement?.type.equals("USER_REGISTER", false)

    binding.appBar.setTitleText(dashboard?.profileDataRequirement?.title)
    binding.userRegister = isRegisting
    binding.setVehicle(vehicle)
    binding.setDashboard(dashboard)

    selectVehicleBottomSheet = binding.selectVehicleBottomSheet

    selectVehicleBottomSheet.activity = this

    selectVehicleBottomSheet.eventListener = object : app.ui.components.VehicleCallbacks {
      override fun onSelectId(id: Long?) {}
      override fun onSelectVehicle(vehicle: Vehicle?) { onLocationRefreshed(true) }
      override fun onCancel() {}
      override fun onClear() {}
    }

    // The list screen's result comes back under code 206 and is handled in onActivityResult.
    binding.vehicleButton.setOnClickListener {
      startActivityForResult(
          Intent(this, VehicleListActivity::class.java),
          206
      )
    }

    binding.debitLayout.payButton.setOnClickListener { handleProfileDataRequirement() }
    binding.regularizationLayout.payButton.setOnClickListener { handleProfileDataRequirement() }

    binding.debitLayout.infoButton.setOnClickListener {
      selectVehicleBottomSheet.show()
    }
    binding.regularizationLayout.infoButton.setOnClickListener {
      selectVehicleBottomSheet.show()
    }
  }

  /**
   * Without a dashboard id nothing is requested. Without any vehicle the screen closes.
   */
  public override fun onLocationRefreshed(refreshed: Boolean) {
    if (dashboard?.id == null) {
      return
    }

    if (vehicle == null) vehicle = VehicleRepository.getSelectedVehicle(this)

    if (vehicle == null) {
      finish()
      return
    }

    onBeforeSocialConnect()

    val request =
        VehicleDebitRequest(
            vehicle?.registrationPlate,
            vehicle?.renavam,
            vehicle?.ownersDocument,
            vehicle?.state,
        )

    // Each call creates a new VehicleDebit and keeps it, so only responses to this latest instance
    // pass the identity checks in the subscribers.
    debitRequest = VehicleDebit(dashboard?.id!!, request)

    EventBus.getDefault().post(debitRequest)
  }

  @Subscribe
  fun onEvent(event: DashboardLoaded) {
    // When the reloaded dashboard has no requirement left, the screen opens the dashboard card and
    // closes itself; otherwise it stays open with loading hidden.
    if (event.request === debitRequest) {
      dashboard = event.dashboard

      currentVehicle = vehicle

      if (dashboard?.profileDataRequirement?.type == null) {
        openDashboardCard(dashboard)
        finishAfterTransition()
      } else {
        hideLoading()
      }
    }
  }

  @Subscribe
  fun onEvent(event: RequestErrorEvent) {
    if (event.request === debitRequest) {
      hideLoading()
      handleRequestError(event)
    }
  }

  override fun navigateAfterLogin() {
    onLocationRefreshed(true)
  }
}
