/*
 * Gives TaxDebitInfo a copy function with named arguments that default to the receiver's values;
 * it builds a new instance and assigns all nine fields.
 */
package br.com.dormerix.zonaazul.model

// The Kotlin screens copy a debit with named values (VehicleFinesActivity groups debits that share an order).
fun TaxDebitInfo.copy(
    id: Long? = this.id, referenceCode: String? = this.referenceCode,
    statusInformation: VehicleTaxesStatusInformation? = this.statusInformation, callout: Callout? = this.callout,
    value: Float? = this.value, paymentEnabled: Boolean? = this.paymentEnabled, order: TaxDebitOrder? = this.order,
    selected: Boolean? = this.selected, items: List<TaxDebitInfo>? = this.items,
): TaxDebitInfo = TaxDebitInfo().also {
    it.id = id; it.referenceCode = referenceCode; it.statusInformation = statusInformation; it.callout = callout
    // items lands in grouped, the field getItems reads; the list and the nested objects are shared
    // with the original, not duplicated.
    it.value = value; it.paymentEnabled = paymentEnabled; it.order = order; it.selected = selected; it.grouped = items
}
