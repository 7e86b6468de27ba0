/*
 * Lists the years of a vehicle model passed in the intent, loading them through EventBus. onCreate
 * sets up the toolbar and list, then posts an InsurerVehicleModelDetailEvent and keeps it. The two
 * subscribers act only on replies whose request equals that stored event: one fills the adapter,
 * the other shows an error, and both hide the loader. Year taps go through VehicleYearCallback,
 * and the next screen's result comes back to onVehicleResult, which returns the chosen vehicle,
 * model and combo id to this screen's caller.
 */
package br.com.dormerix.zonaazul.activity.insurer

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivityInsurerQuoteVehicleYearBinding
import androidx.activity.result.ActivityResult
import app.events.InsurerVehicleModelDetailEvent
import app.events.ApiFailureEvent as RequestErrorEvent
import app.events.VehicleModelDetailEvent
import app.insurer.VehicleYearCallback
import app.listeners.BalanceGroupAdapter
import app.listeners2.BaseActivity
import app.util2.AppUtils
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.FipeVehicleModel
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleModelDetail
import br.com.dormerix.zonaazul.model.form.InsurerVehicleModelDetailBody
import br.com.dormerix.zonaazul.model.form.VehicleModelValue
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InsurerQuoteVehicleYearActivity : BaseActivity() {

    lateinit var binding: ActivityInsurerQuoteVehicleYearBinding
    @JvmField var comboId: String? = null
    @JvmField var vehicleModel: FipeVehicleModel? = null
    @JvmField var vehicleModelDetail: VehicleModelDetail? = null

    /**
     * Kept so replies can be matched by equality; replies to requests posted by other screens are
     * ignored.
     */
    var vehicleBodyRequest: InsurerVehicleModelDetailEvent? = null
    lateinit var adapter: BalanceGroupAdapter

    // Passes the chosen vehicle, model and combo back to the caller.
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onVehicleResult(result) }

    /** The model-detail screen's answer (also VehicleYearCallback's): a chosen vehicle goes back to the caller. */
    fun onVehicleResult(result: ActivityResult) {
        // Any other result code, such as a back press on the next screen, leaves this screen open
        // and sets no result.
        if (result.resultCode == Activity.RESULT_OK) {
            val modelValue: VehicleModelValue? = result.data?.getParcelableExtra("MODEL_EXTRA")
            val comboId = result.data?.getStringExtra("comboId")
            // Null when the result carries no "VEHICLE_EXTRA".
            currentVehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
            }

            // The result reuses this activity's own launching intent, so the caller gets its
            // original extras back, except that these three keys are overwritten. "VEHICLE_EXTRA"
            // arrived holding a FipeVehicleModel and now holds a Vehicle.
            intent.putExtra("VEHICLE_EXTRA", currentVehicle)
            intent.putExtra("MODEL_EXTRA", modelValue)
            intent.putExtra("comboId", comboId)
            setResult(Activity.RESULT_OK, intent)
            finish()
            animateFadeIn()
        }
    }

    /** A year was opened (VehicleYearCallback): the model-detail screen slides in. */
    fun onNextScreenOpened() = animateSlideFromRight()

    /**
     * Back navigation slides from the left, the reverse of the slide from the right used when
     * moving forward.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        animateSlideFromLeft()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurer_quote_vehicle_year)

        // Bottom padding equal to the navigation bar height lets the last rows scroll clear of
        // that bar.
        val padding = AppUtils.getNavigationBarHeight(this)
        binding.recyclerView.setPadding(0, 0, 0, padding)
        setSupportActionBar(binding.toolbarView.toolbar)

        // The up arrow is enabled only when an action bar exists.
        with(supportActionBar) {
            if (this != null) {
                setDisplayHomeAsUpEnabled(true)
            }
        }
        binding.toolbarView.setTitleText("Qual o ano do veículo?")

        comboId = intent.getStringExtra("comboId")
        // A missing extra leaves the bound brandModel and every field of the request body null.
        vehicleModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("VEHICLE_EXTRA", FipeVehicleModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<FipeVehicleModel>("VEHICLE_EXTRA")
        }

        binding.setBrandModel(vehicleModel?.brandModel)
        adapter = BalanceGroupAdapter(this, R.layout.item_vehicle_model_year_fipe, 266, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The click listener is attached before any items arrive.
        adapter.contentClickListener = VehicleYearCallback(this)
        // The loader stays visible until one of the subscribers sees a matching reply.
        binding.loadingView.show()

        InsurerVehicleModelDetailBody(
            brandId = vehicleModel?.brandId,
            brandModel = vehicleModel?.brandModel,
            modelIds = vehicleModel?.modelIds,
        ).let {
            vehicleBodyRequest = InsurerVehicleModelDetailEvent(it)
            EventBus.getDefault().post(vehicleBodyRequest)
        }

    }

    @Subscribe
    fun onEvent(event: VehicleModelDetailEvent) {
        // The == check calls equals, so a reply counts as ours when its request equals the event
        // posted in onCreate.
        if (event.request == vehicleBodyRequest) {
            binding.loadingView.hide()
            vehicleModelDetail = event.detail
            adapter.setItems(vehicleModelDetail?.years)
        }
    }

    @Subscribe
    fun onEvent(event: RequestErrorEvent) {
        if (event.request == vehicleBodyRequest) {
            binding.loadingView.hide()
            // On failure the list stays empty, and the error is shown with this activity's logTag.
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun handleVehicleResult(activity: InsurerQuoteVehicleYearActivity, result: ActivityResult) = activity.onVehicleResult(result)
    }
}
