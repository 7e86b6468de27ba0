package app.checkout.model

/** Holds the property reference [OrderDraft.district]. */
internal object AddressDistrictProperty {
    /**
     * Lets the district field be passed to updateAddressField by reference.
     */
    val instance = OrderDraft::district
}
