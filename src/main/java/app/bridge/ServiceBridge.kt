/*
 * Adapts one untyped delegate into either a fueling network caller or a screen callback receiver.
 * Each suspend method casts the delegate to FuelingApi, makes one call, and passes the result to
 * ResponseParser with the expected response class. Any throwable, including a failed cast, is
 * returned as a FailedResponse wrapping a RequestError for that class, so callers receive Any? and
 * must check its type. The listener overrides cast the delegate to FuelControlDashboardActivity or
 * ParkingAccessCheckoutActivity, so the delegate must match the role in use.
 */
package app.bridge

import api.FuelingApi
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
import br.com.dormerix.zonaazul.model.FuelCodeRequest
import br.com.dormerix.zonaazul.model.FuelOrderRequest
import br.com.dormerix.zonaazul.model.Vehicle
import app.ui.components.DismissListener
import app.ui.components.VehicleCallbacks
import br.com.dormerix.zonaazul.model.FuelSession as FuelCodeResponse
import br.com.dormerix.zonaazul.model.Fueling as FuelControlResponse
import app.cache.ResponseParser
import api.ApiFailure as FailedResponse
import errors.ApiError as RequestError

class ServiceBridge(delegate: Any?, kind: Int) : DismissListener, VehicleCallbacks {

    // Selects which role this instance plays; fixed by the constructor used
    @JvmField
    val kind: Int = kind

    /**
     * Mutable and cast again on every call, so reassigning it redirects later calls; a null or
     * mismatched delegate is caught in the suspend methods but propagates from the listener
     * overrides.
     */
    @JvmField
    var delegate: Any? = delegate

    /**
     * Only this call parses into FuelCodeResponse; every other network method here parses into
     * FuelControlResponse.
     */
    suspend fun requestFuelCode(request: FuelCodeRequest): Any? {
        return try {
            val call = (delegate as FuelingApi).startFueling(request)
            ResponseParser.parse(call, FuelCodeResponse::class.java)
        } catch (e: Throwable) {
            FailedResponse(RequestError(FuelCodeResponse::class.java, null, e))
        }
    }

    suspend fun submitOrder(request: FuelOrderRequest): Any? {
        return try {
            val call = (delegate as FuelingApi).createFuelingOrder(request)
            ResponseParser.parse(call, FuelControlResponse::class.java)
        } catch (e: Throwable) {
            FailedResponse(RequestError(FuelControlResponse::class.java, null, e))
        }
    }

    suspend fun loadFirst(l: Long?): Any? {
        return try {
            // Cancels the session identified by l; a null l is forwarded unchanged rather than
            // rejected here.
            val call = (delegate as FuelingApi).cancelFuelingSession(l)
            ResponseParser.parse(call, FuelControlResponse::class.java)
        } catch (e: Throwable) {
            FailedResponse(RequestError(FuelControlResponse::class.java, null, e))
        }
    }

    suspend fun loadSecond(l: Long?): Any? {
        return try {
            val call = (delegate as FuelingApi).fetchFuelingOrder(l)
            ResponseParser.parse(call, FuelControlResponse::class.java)
        } catch (e: Throwable) {
            FailedResponse(RequestError(FuelControlResponse::class.java, null, e))
        }
    }

    suspend fun loadThird(l: Long?): Any? {
        return try {
            val call = (delegate as FuelingApi).getFuelingReceipt(l)
            ResponseParser.parse(call, FuelControlResponse::class.java)
        } catch (e: Throwable) {
            FailedResponse(RequestError(FuelControlResponse::class.java, null, e))
        }
    }

    suspend fun loadFourth(l: Long?): Any? {
        return try {
            val call = (delegate as FuelingApi).getFuelingStatus(l)
            ResponseParser.parse(call, FuelControlResponse::class.java)
        } catch (e: Throwable) {
            FailedResponse(RequestError(FuelControlResponse::class.java, null, e))
        }
    }

    suspend fun loadByKey(s: String): Any? {
        return try {
            val call = (delegate as FuelingApi).getFuelDashboard(s)
            ResponseParser.parse(call, FuelControlResponse::class.java)
        } catch (e: Throwable) {
            FailedResponse(RequestError(FuelControlResponse::class.java, null, e))
        }
    }

    suspend fun sendWithParams(l: Long?, map: HashMap<*, *>): Any? {
        return try {
            // Only the HashMap type itself is checked at runtime; the String and Any entry types
            // are unchecked, so bad entries are not caught at this cast.
            val call = (delegate as FuelingApi).updateFuelingSession(l, map as HashMap<String, Any>)
            ResponseParser.parse(call, FuelControlResponse::class.java)
        } catch (e: Throwable) {
            FailedResponse(RequestError(FuelControlResponse::class.java, null, e))
        }
    }

    suspend fun loadAll(): Any? {
        return try {
            val call = (delegate as FuelingApi).getFuelingHome()
            ResponseParser.parse(call, FuelControlResponse::class.java)
        } catch (e: Throwable) {
            FailedResponse(RequestError(FuelControlResponse::class.java, null, e))
        }
    }

    /**
     * Not wrapped in try, so a wrong delegate type throws to the caller instead of becoming a
     * FailedResponse.
     */
    override fun onSelectId(l: Long?) {
        (delegate as FuelControlDashboardActivity).openVehicleById(l)
    }

    override fun onSelectVehicle(vehicle: Vehicle?) {
        val activity = delegate as FuelControlDashboardActivity
        // The vehicle is stored before onLocationRefreshed(true) runs, so the refresh can read the
        // new selection; a null vehicle clears it.
        activity.currentVehicle = vehicle
        activity.onLocationRefreshed(true)
    }

    override fun onCancel() {
        (delegate as FuelControlDashboardActivity).openVehicleRegister()
    }

    /**
     * Goes through the back-press dispatcher, so registered back callbacks run as for a real back
     * press.
     */
    override fun onDismiss() {
        (delegate as ParkingAccessCheckoutActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Clearing does nothing in either role.
     */
    override fun onClear() {
    }
}
