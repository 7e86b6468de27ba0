package br.com.dormerix.zonaazul.model.parking.monthly

/**
 * Server model: the summary of a monthly-parking migration; its legal person's invoice info sends the
 * checkout to the CNPJ contract step.
 */
data class MigrateSummaryResponse(
    val legalPerson: LegalPerson? = null,
) : java.io.Serializable
