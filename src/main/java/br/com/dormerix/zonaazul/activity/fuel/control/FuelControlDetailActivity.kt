package br.com.dormerix.zonaazul.activity.fuel.control

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.delegate.TaggedDelegate
import app.dispatch.DialogFactory
import app.events.CallFailure15
import app.events.StatementContext
import app.events.StatementSuccessEvent
import app.listeners2.BaseActivity
import app.util2.CurrencyFormatter
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.Fueling
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Shows one fueling of the fuel control history (the "fueling" extra the dashboard passes) and
 * deletes it; once the deletion is confirmed, closing the success dialog closes the screen.
 */
class FuelControlDetailActivity : BaseActivity() {
    var fueling: Fueling? = null
    private var deleteRequest: StatementContext? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fuel_control_detail)
        fueling = intent.getParcelableExtra("fueling")

        val toolbar = findViewById<CustomAppBarHelp>(R.id.toolbar)!!
        setSupportActionBar(toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setTitle(R.string.fuel_control_navigation_title)

        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_fuel_control, this) ?: logTag
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)

        val item = fueling
        show(R.id.date_text, "Data", CurrencyFormatter.formatDate(item?.date))
        show(R.id.fuel_type_text, "Combustível", item?.fuelSubtype?.title ?: item?.fuelType)
        show(R.id.quantity_text, "Quantidade", listOfNotNull(item?.quantity, item?.measurement).joinToString(" "))
        show(R.id.total_text, "Total", item?.total)
        show(R.id.odometer_text, "Hodômetro", item?.odometer)
        show(R.id.gas_station_text, "Posto", listOfNotNull(item?.gasStation?.name ?: item?.gasStationBrand?.title,
            item?.gasStation?.address).joinToString("\n"))

        findViewById<View>(R.id.delete_button)!!.setOnClickListener {
            ValidationUtils.showAlert(this, "Excluir abastecimento", "Tem certeza que deseja excluir?", 0,
                { delete() }, logTag, "Excluir")
        }
    }

    private fun show(id: Int, label: String, value: String?) {
        findViewById<TextView>(id)!!.text = "$label: ${value ?: ""}"
    }

    private fun delete() {
        deleteRequest = StatementContext().apply { controlId = fueling?.id }
        EventBus.getDefault().post(deleteRequest)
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
    fun onEvent(event: CallFailure15) {
        if (event.request === deleteRequest) {
            handleRequestError(event)
        }
    }

    override fun onBackPressed() {
        finish()
        afterFinish()
    }
}
