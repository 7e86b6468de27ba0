/*
 * identifier is the axle count as text, so it never returns null; for example, axls 3 gives "3".
 */
package br.com.dormerix.zonaazul.model

import android.graphics.drawable.Drawable

/**
 * A trailer choice of the toll planner: its icon, label, description and the vehicle's axle count
 * with it (2 no trailer, 3 one trailer axle, 4 two).
 */
class VehicleAxis(
    val icon: Drawable?,
    val label: String?,
    val description: String?,
    val axls: Int,
) : Comparable {
    override val identifier: String?
        get() = axls.toString()
}
