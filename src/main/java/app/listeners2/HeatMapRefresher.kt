/*
 * Runs in two passes on HeatMapActivity. When search is true, it centres the map on the last known
 * location at zoom 17 and shows a marker there. It then draws each heat map's points as a 15-pixel
 * geodesic polyline in that heat map's colour. Finally it posts a second refresher with search
 * false 300 ms later. That second pass only hides the loading indicator.
 */
package app.listeners2

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.PolylineOptions
import app.util2.AppUtils
import app.util2.DelayedTasks
import br.com.dormerix.zonaazul.activity.HeatMapActivity
import br.com.dormerix.zonaazul.model.HeatMap
import com.google.android.gms.maps.model.LatLng

class HeatMapRefresher(private val activity: HeatMapActivity,private val search: Boolean) : Runnable {
    override fun run() {
        if (search) {
            // With no known location, nothing is drawn, but the follow-up that hides the loader is
            // still posted.
            activity.lastLocation?.let { location ->
                val latLng = LatLng(location.latitude, location.longitude)

                activity.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))

                activity.showMarker(latLng)

                val heatMaps: List<HeatMap?>? = activity.heatMaps

                if (heatMaps != null) {
                    for (heatMap in heatMaps) {
                        // Null heat maps, and heat maps with no point list, are skipped without
                        // drawing.
                        if (heatMap != null) {
                            val latLngList = heatMap.latLngList
                            if (latLngList != null) {
                                val points: List<LatLng> = latLngList.map { point ->
                                    LatLng(point.latitude, point.longitude)
                                }

                                // The colour string goes through parseColorOrDefault with
                                // "#757575" given as the fallback value.
                                val shapeOptions = PolylineOptions()
                                    .addAll(points)
                                    .width(15f)
                                    .color(AppUtils.parseColorOrDefault(heatMap.color, "#757575"))
                                    .geodesic(true)

                                activity.googleMap?.addPolyline(shapeOptions)
                            }
                        }
                    }
                }

            }
            // The follow-up is created with search false, so it hides the loader and does not
            // redraw or reschedule.
            DelayedTasks.postDelayed(activity, HeatMapRefresher(activity,false), 300, false)
        } else {
            activity.binding.loading.hide()
        }
    }
}
