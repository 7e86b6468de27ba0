package br.com.dormerix.zonaazul.model

import br.com.dormerix.zonaazul.model.form.VehicleModelValue

/**
 * The insurer home of one vehicle (GET insurer/home/{registrationPlate}).
 */
data class InsurerDashboard(
    val vehicle: VehicleModelValue? = null,
    val title: String? = null,
)
