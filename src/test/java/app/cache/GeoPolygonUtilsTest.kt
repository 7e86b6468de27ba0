/*
 * Checks the point-in-polygon test against a concave L-shaped area. A bounding-box or convex-hull
 * test would wrongly count the notch as inside, so the points are chosen to tell those apart.
 */
package app.cache

import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Whether an address lies inside the traffic restriction area (job 97): points against a concave polygon. */
class GeoPolygonUtilsTest {
    // An L-shaped area: its notch (upper right) is outside.
    private val area = listOf(LatLng(0.0, 0.0), LatLng(0.0, 2.0), LatLng(1.0, 2.0), LatLng(1.0, 1.0), LatLng(2.0, 1.0), LatLng(2.0, 0.0))

    @Test
    fun pointsInsideTheAreaAreInside() {
        // One point in each arm of the L.
        assertTrue(GeoPolygonUtils.containsLocation(LatLng(0.5, 1.5), area))
        assertTrue(GeoPolygonUtils.containsLocation(LatLng(1.5, 0.5), area))
    }

    @Test
    fun pointsInTheNotchOrBeyondAreOutside() {
        assertFalse(GeoPolygonUtils.containsLocation(LatLng(1.5, 1.5), area))
        // These points lie past the outer edges on two different sides, away from the notch.
        assertFalse(GeoPolygonUtils.containsLocation(LatLng(-0.5, 0.5), area))
        assertFalse(GeoPolygonUtils.containsLocation(LatLng(0.5, 2.5), area))
    }
}
