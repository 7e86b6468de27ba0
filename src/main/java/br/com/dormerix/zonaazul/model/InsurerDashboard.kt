package br.com.dormerix.zonaazul.model

import br.com.dormerix.zonaazul.model.form.VehicleModelValue

/**
 * The insurer home of one vehicle (GET insurer/home/{registrationPlate}): its items (each with the action it starts),
 * the assistance packages on offer and the hired assistance, as the dashboard's rows show them.
 */
data class InsurerDashboard(
    val vehicle: VehicleModelValue? = null,
    val title: String? = null,
    val items: List<InsurerDashboardItem>? = null,
    val assistances: InsurerDashboardAssistances? = null,
    val hiredAssistance: InsurerDashboardHiredAssistance? = null,
)
