/*
 * Groups several unrelated UI callbacks in one class that acts on a single untyped target, casting
 * it to the activity, view or API each callback expects. The kind value chooses between the
 * market-value and IPVA vehicle screens for the vehicle-selection callbacks, while the other
 * callbacks each assume one fixed target type. A callback run against a target of another type
 * throws a ClassCastException, so each instance must be built with the target that matches the
 * callbacks it will receive.
 */
package app.listeners2

import app.listeners.ItemClickListener
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import api.ClubeLeadApi
import br.com.dormerix.zonaazul.activity.TollPlannerRouteActivity
import br.com.dormerix.zonaazul.activity.TollPlannerRouteDetailActivity
import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.dormerix.zonaazul.model.ClubeLeadRequest
import br.com.dormerix.zonaazul.model.TollPlanner
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.SearchTextView
import br.com.jalravo.ftz.R
import app.flow.FlowOwner
import errors.ApiError
import api.ApiFailure
import api.ApiSuccess
import app.sheet.ServiceEveryListener
import app.sheet.SheetCallback
import app.ui.components.DismissListener
import app.ui.components.OnBackKeyListener
import app.ui.components.RatingStateHolder
import app.ui.components.VehicleCallbacks
import app.ui.components.VehicleSelectionListener

open class ListenerAction : ItemClickListener, SheetCallback, DismissListener, OnBackKeyListener,
    ServiceEveryListener, VehicleCallbacks, VehicleSelectionListener, RatingStateHolder {
    /**
     * A value of 2 sends vehicle callbacks to VehicleMarketValueActivity; any other value sends
     * them to VehicleNewIpvaActivity.
     */
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    // Listener implementations
    override fun onItemClick(view: View, obj: Any?, pos: Int) {
        // The clicked item must be a TollPlanner; a null or another object throws here.
        val plan = obj as TollPlanner
        // The event label is the 1-based position, so the first row (pos 0) is reported as "1".
        AnalyticsTracker.getInstance(target as TollPlannerRouteActivity).trackEvent(AnalyticsTracker.screenName(null, R.string.screen_toll_routes, target as TollPlannerRouteActivity), "toll", "click", (pos + 1).toString(), null, false)
        val intent = Intent(target as TollPlannerRouteActivity, TollPlannerRouteDetailActivity::class.java)
        intent.putExtra("tollPlanner", plan)
        intent.putExtra("addressList", (target as TollPlannerRouteActivity).addressList)
        val bundle = Bundle()
        // The dashboard parcelable travels in a nested bundle under "bundleExtra" rather than as a
        // top-level extra.
        bundle.putParcelable("zalreLorDashboard", (target as TollPlannerRouteActivity).zalreLorDashboard)
        intent.putExtra("bundleExtra", bundle)
        (target as TollPlannerRouteActivity).startActivityForResult(intent, 101)
        (target as TollPlannerRouteActivity).animateSlideFromRight()
    }

    override fun onClear() {
        AnalyticsTracker.getInstance(target as VehicleMarketValueActivity).trackScreen(target as VehicleMarketValueActivity, (target as VehicleMarketValueActivity).logTag)
    }

    override fun onSelectId(id: Long?) {
        if (kind == 2) {
            (target as VehicleMarketValueActivity).openVehicleById(id)
        } else {
            (target as VehicleNewIpvaActivity).openVehicleById(id)
        }
    }

    override fun onCancel() {
        if (kind == 2) (target as VehicleMarketValueActivity).openVehicleRegister() else (target as VehicleNewIpvaActivity).openVehicleRegister()
    }

    override fun onSelectVehicle(v: Vehicle?) {
        if (kind == 2) {
            (target as VehicleMarketValueActivity).vehicle = v
            (target as VehicleMarketValueActivity).binding.bindVehicle(v)
            // If model, year or version is missing, the brand and model display is cleared instead
            // of refreshed; a vehicle with all three set triggers onLocationRefreshed(true).
            if (v == null || v.modelId == null || v.year == null || v.versionId == null) (target as VehicleMarketValueActivity).binding.bindBrandModel(null)
            else (target as VehicleMarketValueActivity).onLocationRefreshed(true)
        } else {
            val currentId = (target as VehicleNewIpvaActivity).currentVehicle?.id
            val newId = v?.id
            // Reloads only when the id changes, so selecting the same vehicle again, or null after
            // null, does nothing.
            if (newId != currentId) {
                val activity = target as VehicleNewIpvaActivity
                activity.currentVehicle = v
                activity.selectedVehicle.value = v
                // Clears the previous checkout and debit order before debits are requested, so the
                // old vehicle's values are not left in place while the request runs.
                activity.taxesCheckout.value = null
                activity.taxDebitOrder.value = null
                activity.requestDebits(true)
            }
        }
    }

    override fun refresh() {
        (target as SearchTextView).listener?.hideKeyboard()
    }

    override fun onDismiss() = (target as VehicleEditRegisterActivity).onBackPressed()

    suspend fun submitLead(email: String?): Any? {
        // A null target returns null without calling the API; the FlowOwner is used only to build
        // the ApiError.
        val api = target as ClubeLeadApi?
        val holder = FlowOwner()
        if (api == null) return null
        return try {
            val response = api.sendClubeLead(ClubeLeadRequest(email))
            // Only status 200 counts as success; any other code, such as 204, becomes an
            // ApiFailure that carries the response.
            if (response.code() == 200) {
                return ApiSuccess(null)
            }
            ApiFailure(ApiError(holder, response, null))
        } catch (e: Throwable) {
            ApiFailure(ApiError(holder, null, e))
        }
    }

    // Convenience constructors

    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        this.target = obj
    }

}
