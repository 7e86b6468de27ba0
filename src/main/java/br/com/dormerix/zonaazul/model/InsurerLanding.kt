/*
 * Holds insurer landing content; every field is nullable and defaults to null, so callers may
 * supply any subset.
 */
package br.com.dormerix.zonaazul.model

class InsurerLanding(
    val pages: List<String>? = null,
    val quotationButtonTitle: String? = null,
    val continueQuotationButtonTitle: String? = null,
    val hasInsuranceButtonTitle: String? = null,
    val texts: List<String>? = null,
    val image: Map<String, String>? = null,
)
