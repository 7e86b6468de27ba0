package br.com.dormerix.zonaazul.model.parking.monthly

/**
 * Server model: the summary of a monthly-parking migration (its id is what the confirmation pays, at its total);
 * its legal person's invoice info sends the checkout to the CNPJ contract step.
 */
data class MigrateSummaryResponse(
    val id: Long? = null,
    val total: Float? = null,
    val legalPerson: LegalPerson? = null,
) : java.io.Serializable
