/*
 * Pairs a quote id with a registration plate. Unlike the other classes here, it does not implement
 * Parcelable.
 */
package br.com.dormerix.zonaazul.model.form

data class InsurerQuoteSelectBody(
    val quoteId: Int?,
    val registrationPlate: String?
)
