package app.listeners2

import android.os.RemoteException
import app.util2.AppUtils
import app.util2.DelayedTasks
import br.com.dormerix.zonaazul.activity.HeatMapActivity
import br.com.dormerix.zonaazul.model.HeatMap
import com.google.android.gms.maps.model.LatLng

/**
 * With search true, centres the map on the last location, draws each heat map as a polyline, then
 * schedules itself again with search false. With search false, it only hides the loading view.
 */
class HeatMapRefresher(private val activity: HeatMapActivity,private val search: Boolean) : Runnable {
    override fun run() {
        if (search) {
            // When no location is known, drawing is skipped but the follow-up run is still posted
            // below.
            activity.lastLocation?.let { location ->
                val latLng = LatLng(location.latitude, location.longitude)

                activity.googleMap?.g(vj.p1_2.c(latLng, 17f))

                activity.showMarker(latLng)

                val heatMaps: List<HeatMap?>? = activity.heatMaps

                // Null heat maps, null entries and null point lists are all skipped without
                // drawing anything.
                if (heatMaps != null) {
                    for (heatMap in heatMaps) {
                        if (heatMap != null) {
                            val latLngList = heatMap.getLatLngList()
                            if (latLngList != null) {
                                val points: List<LatLng> = latLngList.map { point ->
                                    LatLng(point.getLatitude(), point.getLongitude())
                                }

                                val shapeOptions = ek.q_2()

                                for (point in xu.n_2.t0(points)) {
                                    shapeOptions.a.add(point)
                                }
                                // Fixed line width of 15, with grey used when the heat map's color
                                // cannot be parsed.
                                shapeOptions.b = 15f
                                shapeOptions.c = AppUtils.parseColorOrDefault(heatMap.getColor(), "#757575")
                                shapeOptions.f = true

                                val googleMap = activity.googleMap
                                // The map may still be null before it is ready, and then this heat
                                // map is silently not drawn.
                                if (googleMap != null) {
                                    try {
                                        // Adds the polyline through the map's binder delegate (transaction 9)
                                        val delegate = googleMap.a
                                        val request = delegate.S()
                                        tj.j_2.c(request, shapeOptions)
                                        val reply = delegate.Q(request, 9)
                                        val binder = reply.readStrongBinder()
                                        val polyline: tj.i_2? = if (binder == null) {
                                            null
                                        } else {
                                            // A local interface means the delegate lives in this
                                            // process and is used directly; otherwise a proxy is
                                            // wrapped around the remote binder.
                                            val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate")
                                            if (local is tj.i_2) {
                                                local
                                            } else {
                                                tj.g_2(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 7)
                                            }
                                        }
                                        // The reply parcel is recycled only after the binder has
                                        // been read from it.
                                        reply.recycle()
                                        pi.b0_2.h(polyline)
                                    } catch (e: RemoteException) {
                                        atd.w.a_2.m(e)
                                        // A remote failure stops the whole run, so the remaining
                                        // heat maps and the delayed follow-up are skipped.
                                        return
                                    }
                                }

                            }
                        }
                    }
                }

            }
            // The second run, about 300 ms later, is what hides the loading view.
            DelayedTasks.postDelayed(activity, HeatMapRefresher(activity,false), 300, false)
        } else {
            activity.binding.loadingView.a()
        }
    }
}
