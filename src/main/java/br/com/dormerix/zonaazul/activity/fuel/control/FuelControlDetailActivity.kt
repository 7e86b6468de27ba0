/*
 * Shows one fueling: first the copy passed in the "fueling" extra, then the copy loaded by its id.
 * Three request fields (loadRequest, updateRequest, deleteRequest) are posted on the EventBus, and
 * each reply handler compares the reply's request by identity, so only replies to this screen's
 * latest request of each kind act. Saves go through updateFueling, which is public for other
 * classes and also called from onActivityResult; a successful save calls load(), whose reply
 * redraws the rows. Deletion is posted only when the confirm sheet reports 1, and its success
 * dialog finishes the screen when dismissed.
 */
package br.com.dormerix.zonaazul.activity.fuel.control

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.core.CameraUpdateData
import app.delegate.TaggedDelegate
import app.dispatch.DialogFactory
import app.events.FuelControlDeleteFailure
import app.events.FuelingEvent
import app.events.FuelControlLoadRequest
import app.events.StatementContext
import app.events.StatementSuccessEvent
import app.events.TaggedParams
import app.events.TaggedParamsFailure
import app.events.TaggedParamsSuccess
import app.events.TimeoutErrorEvent
import app.fuel.ui.FuelDetailClickListener
import app.listeners2.BaseActivity
import app.sheet.ConfirmDocumentSheet
import app.sheet.RegisterVehicleOdometerSheet
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.Fueling
import br.com.dormerix.zonaazul.model.GasStationBrand
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Shows one fueling of the fuel control history (the "fueling" extra the dashboard passes, then as loaded by its
 * id), opens the consumption chart, edits the values the fueling allows (FuelDetailClickListener: quantity, total
 * and odometer in the value sheet, the sub type and the station on their screens, saved as they come back) and
 * deletes it once the sheet's question is confirmed; closing the deletion's success dialog closes the screen.
 */
class FuelControlDetailActivity : BaseActivity() {
    /**
     * Set from the extra, then replaced by each loaded copy that is not null.
     */
    var fueling: Fueling? = null
    lateinit var registerVehicleOdometerBottomSheet: RegisterVehicleOdometerSheet
    lateinit var confirmDocumentBottomSheet: ConfirmDocumentSheet
    private var deleteRequest: StatementContext? = null
    private var updateRequest: TaggedParams? = null
    private var loadRequest: FuelControlLoadRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fuel_control_detail)
        fueling = intent.getParcelableExtra("fueling")

        val toolbar = findViewById<CustomAppBarHelp>(R.id.toolbar)!!
        setSupportActionBar(toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setTitle(R.string.fuel_control_navigation_title)

        // If no screen name is found, the current tag is kept.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_fuel_control, this) ?: logTag
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)

        // The rows show the extra's values until the load replies; without an extra each row shows
        // only its label, such as "Total: ".
        showFueling()
        // Each view's index is its FuelDetailClickListener action.
        listOf(R.id.chart_button, R.id.delete_button, R.id.quantity_text, R.id.total_text, R.id.fuel_type_text,
            R.id.odometer_text, R.id.gas_station_text, R.id.route_button).forEachIndexed { action, id ->
            findViewById<View>(id)!!.setOnClickListener(FuelDetailClickListener(this, action))
        }
        registerVehicleOdometerBottomSheet = RegisterVehicleOdometerSheet(this, null, 6, 0)
        registerVehicleOdometerBottomSheet.setListener(CameraUpdateData(this, 0))
        confirmDocumentBottomSheet = ConfirmDocumentSheet(this)
        // Only the result 1 deletes; any other value leaves the fueling as it is.
        confirmDocumentBottomSheet.setListener { if (it == 1) delete() }
        load()
    }

    private fun showFueling() {
        val item = fueling
        show(R.id.date_text, "Data", CurrencyFormatter.formatDate(item?.date))
        show(R.id.fuel_type_text, "Combustível", item?.fuelSubtype?.title ?: item?.fuelType)
        // Quantity "40" and measurement "L" give "40 L"; a missing part is dropped, so a quantity
        // alone gives "40" and both missing give an empty value.
        show(R.id.quantity_text, "Quantidade", listOfNotNull(item?.quantity, item?.measurement).joinToString(" "))
        show(R.id.total_text, "Total", item?.total)
        show(R.id.odometer_text, "Hodômetro", item?.odometer)
        // The station's name wins over the brand's title, and the address goes on a second line;
        // with only a brand titled "X" the row reads "Posto: X".
        show(R.id.gas_station_text, "Posto", listOfNotNull(item?.gasStation?.name ?: item?.gasStationBrand?.title,
            item?.gasStation?.address).joinToString("\n"))
    }

    private fun show(id: Int, label: String, value: String?) {
        // A null value prints as an empty string after the label, never as "null".
        findViewById<TextView>(id)!!.text = "$label: ${value ?: ""}"
    }

    /** Loads the fueling (GET fuel-control/{id}): its values, which of them may be edited and their questions. */
    private fun load() {
        // With no fueling the request is built with a null id.
        loadRequest = FuelControlLoadRequest(fueling?.id)
        EventBus.getDefault().post(loadRequest)
    }

    /** Saves edited values of the fueling (PATCH fuel-control/{id}); it is loaded again once saved. */
    fun updateFueling(params: HashMap<String, Any>) {
        // A new request replaces the identity key, so the reply to an earlier, unfinished save is
        // ignored.
        updateRequest = TaggedParams(fueling?.id, params)
        EventBus.getDefault().post(updateRequest)
    }

    private fun delete() {
        deleteRequest = StatementContext().apply { controlId = fueling?.id }
        EventBus.getDefault().post(deleteRequest)
    }

    /** The sub type (241) or the gas station brand (242) chosen again for this fueling. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen returns without a save.
        if (resultCode != RESULT_OK) return
        val bundle = data?.getBundleExtra("bundle")
        val subtype = bundle?.getParcelable<FuelType>("fuelType")?.subtype
        val brand = bundle?.getParcelable<GasStationBrand>("gasStationBrand")?.brand
        // Each request code saves only when its value came back; a result without the value is
        // ignored.
        if (requestCode == 241 && subtype != null) updateFueling(hashMapOf("fuelSubtype" to subtype))
        if (requestCode == 242 && brand != null) updateFueling(hashMapOf("gasStationBrand" to brand))
    }

    @Subscribe
    fun onEvent(event: FuelingEvent) {
        if (event.request === loadRequest) {
            // A reply without a fueling keeps the one already shown.
            fueling = event.fueling ?: fueling
            showFueling()
        }
    }

    @Subscribe
    fun onEvent(event: TimeoutErrorEvent) {
        if (event.request === loadRequest) handleRequestError(event)
    }

    @Subscribe
    fun onEvent(event: TaggedParamsSuccess) {
        // After a save the fueling is loaded again, so the rows show the stored values.
        if (event.request === updateRequest) load()
    }

    @Subscribe
    fun onEvent(event: TaggedParamsFailure) {
        // A failed save leaves the rows unchanged and shows the error.
        if (event.request === updateRequest) handleRequestError(event)
    }

    @Subscribe
    fun onEvent(event: StatementSuccessEvent) {
        if (event.request === deleteRequest) {
            val dialog = DialogFactory.createDialog(this, null)
            // Closing the success dialog closes this screen (TaggedDelegate.onDismiss).
            dialog.setOnDismissListener(TaggedDelegate(this, 0))
            dialog.showSuccess(null, "Abastecimento excluído com sucesso")
        }
    }

    @Subscribe
    fun onEvent(event: FuelControlDeleteFailure) {
        if (event.request === deleteRequest) {
            // After a failed delete the screen stays open with the fueling shown.
            handleRequestError(event)
        }
    }

    override fun onBackPressed() {
        finish()
        // afterFinish runs after finish, for the exit of this screen.
        afterFinish()
    }
}
