/*
 * Pairs a nullable start date and end date as mutable strings.
 */
package br.com.dormerix.zonaazul.model.form

data class FormDateRangeBody(
    var endDate: String?,
    var startDate: String?
)
