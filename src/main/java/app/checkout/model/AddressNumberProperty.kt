package app.checkout.model

/** Holds the property reference [OrderDraft.number]. */
internal object AddressNumberProperty {
    /**
     * Lets the number field be passed to updateAddressField by reference.
     */
    val instance = OrderDraft::number
}
