package app.checkout.model

/** Holds the property reference [OrderDraft.city]. */
internal object AddressCityProperty {
    /**
     * Lets the city field be passed to updateAddressField by reference.
     */
    val instance = OrderDraft::city
}
