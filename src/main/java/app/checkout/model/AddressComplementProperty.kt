package app.checkout.model

/** Holds the property reference [OrderDraft.complement]. */
internal object AddressComplementProperty {
    /**
     * Lets the complement field be passed to updateAddressField by reference.
     */
    val instance = OrderDraft::complement
}
