/*
 * Ray casting: each polygon edge crossed by a ray from the point toward larger longitude flips
 * inside, so an odd count means inside, and an empty polygon gives false.
 */
package app.cache

import com.google.android.gms.maps.model.LatLng

/** Point-in-polygon test for the city and restriction areas (lat/lng treated as plane coordinates). */
object GeoPolygonUtils {
    @JvmStatic
    fun containsLocation(point: LatLng, polygon: List<LatLng>): Boolean {
        var inside = false
        // j trails i and starts at the last vertex, so the closing edge from the last vertex back
        // to the first is also tested.
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            // Edges with equal latitudes fail the first test, so the division by their zero
            // latitude difference never runs.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude) &&
                point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude
            ) inside = !inside
            j = i
        }
        return inside
    }
}
