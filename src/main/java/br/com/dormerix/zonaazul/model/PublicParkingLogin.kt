package br.com.dormerix.zonaazul.model

/**
 * Parking PublicLogin POJO.
 */
data class PublicParkingLogin(
    val userFunds: Funds? = null,
    val banner: Banner? = null,
    val parkingDisabledMessage: Banner? = null,
    val supportsMicroInsurance: Boolean = false,
    val supportsRegularization: Boolean = false,
    val supportsActCode: Boolean = false,
    val hasRegularization: Boolean = false,
    val regularizationTitle: String? = null,
    val regularizationDescription: String? = null
)
