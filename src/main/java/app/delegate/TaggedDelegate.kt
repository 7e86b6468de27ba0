/*
 * Relays Retrofit call outcomes and a dismiss event to whatever object sits in originPayload.
 * Network results become events posted on an EventDispatcher's bus, and a dismiss closes a
 * FuelControlDetailActivity. The payload must match the type each callback casts to, or that
 * callback throws ClassCastException.
 */
package app.delegate

import retrofit2.Response

import retrofit2.Call as ApiCall
import retrofit2.Callback
import okhttp3.ResponseBody
import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDetailActivity
import br.com.dormerix.zonaazul.model.Vehicle
import app.ui.components.DismissListener
import app.events.CallFailedEvent
import app.events.EventDispatcher
import app.events.StatusResult
import app.ui.components.VehicleSelectionListener

/**
 * Multi-purpose callback and factory whose behaviour is selected by [tag];
 * [originPayload] holds the object the selected behaviour works on.
 */
class TaggedDelegate : Callback<ResponseBody>,
    DismissListener {

    @JvmField
    val tag: Int

    @JvmField
    var originPayload: Any? = null

    constructor(originPayload: Any?, tag: Int) {
        this.tag = tag
        this.originPayload = originPayload
    }

    override fun onDismiss() {
        // Throws ClassCastException unless the payload is a FuelControlDetailActivity.
        val activity = originPayload as FuelControlDetailActivity
        activity.finish()
        activity.afterFinish()
    }

    override fun onFailure(call: ApiCall<ResponseBody>, throwable: Throwable) {
        val disp = originPayload as EventDispatcher
        // A null response with a non-null throwable marks a transport failure rather than an HTTP
        // error.
        disp.eventBus.post(CallFailedEvent(null, null, throwable))
    }

    override fun onResponse(call: ApiCall<ResponseBody>, response: Response<ResponseBody>) {
        val code = response.code()
        val bus = (originPayload as EventDispatcher).eventBus
        // Only exactly 200 counts as success, so 201 or 204 posts CallFailedEvent carrying the
        // response.
        if (code != 200) {
            bus.post(CallFailedEvent(null, response, null))
        } else {
            // On success the body is never read, and only StatusResult with value 2 is posted.
            bus.post(StatusResult(null, 2))
        }
    }

}
