package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcelable
import br.com.dormerix.zonaazul.model.Vehicle
import kotlinx.parcelize.Parcelize

/**
 * Server model: a garage's monthly plans with the notices the plan screen shows, the vehicle limit, the
 * vehicles already blocked there, the best billing days and whether this is the migration flow.
 */
@Parcelize
data class MonthlyParkingPlans(
        val garage: ParkingGarage? = null,
        val plans: List<ParkingGaragePlans>? = null,
        val warning: Warning? = null,
        val restrictedInfo: Warning? = null,
        val infoCards: List<InfoCard>? = null,
        val maximumNumberOfVehicles: Int? = null,
        val vehicles: List<MonthlyParkingVehicle>? = null,
        val blockedVehicles: List<Vehicle>? = null,
        val bestBillingDays: List<BillingDay>? = null,
        val isMigrateFlow: Boolean? = null,
        val currency: String? = null,
        val planSubscriptionInfo: br.com.dormerix.zonaazul.model.SimpleText? = null
) : Parcelable
