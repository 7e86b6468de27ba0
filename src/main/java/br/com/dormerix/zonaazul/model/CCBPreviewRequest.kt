/*
 * Mutable holder for a category, installment count and value, and total.
 */
package br.com.dormerix.zonaazul.model

class CCBPreviewRequest(var category: String? = null, var monthlyInstallmentValue: Float? = null,
                        var monthlyInstallments: Int? = null, var total: Float? = null)
