package br.com.dormerix.zonaazul.model

/**
 * The insurer home of one vehicle (GET insurer/home/{registrationPlate}).
 */
data class InsurerDashboard(
    val vehicle: Vehicle? = null,
)
