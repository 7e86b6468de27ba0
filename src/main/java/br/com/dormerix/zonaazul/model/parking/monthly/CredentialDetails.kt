package br.com.dormerix.zonaazul.model.parking.monthly

/**
 * Server model: one monthly-parking credential as its details screen shows it (garage, plan, billing day,
 * vehicles, current invoice, what the user may change, and the cards and sheets to show).
 */
data class CredentialDetails(
    val id: String? = null,
    val garage: ParkingGarage? = null,
    val plan: ParkingGaragePlans? = null,
    val billingDay: BillingDay? = null,
    val vehicles: List<MonthlyParkingVehicle>? = null,
    val vehicleTypeImage: Map<String, String>? = null,
    val value: Float? = null,
    val discounts: List<Discount>? = null,
    val parkingPlanActive: String? = null,
    val currentInvoice: PaymentInvoice? = null,
    val pixQrCode: String? = null,
    val canChangePaymentType: Boolean? = null,
    val canChangeBillingDay: Boolean? = null,
    val showHireButton: Boolean? = null,
    val cancelable: Boolean? = null,
    val availableBilling: List<BillingDay>? = null,
    val canChangeVehicles: Boolean? = null,
    val maxVehicles: Int? = null,
    val bottomSheetInfo: BottomSheetInfo? = null,
    val displayCancellationDate: String? = null,
    val bottomCard: BottomCard? = null,
    val status: String? = null,
    val statusBar: String? = null,
    val invoiceTerm: String? = null,
    val totalProRate: Float? = null,
    val totalValue: Float? = null,
    val totalInvoice: Float? = null,
    val accessionAval: String? = null,
    val accessionForm: List<MonthlyParkingVehicle>? = null,
    val paymentMethod: br.com.dormerix.zonaazul.model.PaymentMethod? = null,
    val termsUrl: String? = null,
) : java.io.Serializable
