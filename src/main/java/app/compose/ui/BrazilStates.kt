/*
 * Holds one process-wide list of the 27 Brazilian states, each built from a two-letter code and a
 * label that repeats that code in parentheses, plus one observable slot for the state currently
 * chosen.
 */
package app.compose.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BrazilStates {
    /**
     * A mutable ArrayList inside a singleton, so any change to it is seen by every caller; entries
     * are ordered by label, not by code.
     */
    val states = arrayListOf(
        BrazilianState("AC", "Acre (AC)"),
        BrazilianState("AL", "Alagoas (AL)"),
        BrazilianState("AP", "Amapá (AP)"),
        BrazilianState("AM", "Amazonas (AM)"),
        BrazilianState("BA", "Bahia (BA)"),
        BrazilianState("CE", "Ceará (CE)"),
        BrazilianState("DF", "Distrito Federal (DF)"),
        BrazilianState("ES", "Espírito Santo (ES)"),
        BrazilianState("GO", "Goiás (GO)"),
        BrazilianState("MA", "Maranhão (MA)"),
        BrazilianState("MT", "Mato Grosso (MT)"),
        BrazilianState("MS", "Mato Grosso do Sul (MS)"),
        BrazilianState("MG", "Minas Gerais (MG)"),
        BrazilianState("PA", "Para (PA)"),
        BrazilianState("PB", "Paraíba (PB)"),
        BrazilianState("PR", "Paraná (PR)"),
        BrazilianState("PE", "Pernambuco (PE)"),
        BrazilianState("PI", "Piauí (PI)"),
        BrazilianState("RJ", "Rio de Janeiro (RJ)"),
        BrazilianState("RN", "Rio Grande do Norte (RN)"),
        BrazilianState("RS", "Rio Grande do Sul (RS)"),
        BrazilianState("RO", "Rondônia (RO)"),
        BrazilianState("RR", "Roraima (RR)"),
        BrazilianState("SC", "Santa Catarina (SC)"),
        BrazilianState("SP", "São Paulo (SP)"),
        BrazilianState("SE", "Sergipe (SE)"),
        BrazilianState("TO", "Tocantins (TO)")
    )

    /**
     * Compose state that starts at null, meaning nothing is chosen yet; since it lives in an
     * object, every composable reading it shares the same selection and recomposes when it is
     * written.
     */
    val selectedState: MutableState<BrazilianState?> = mutableStateOf(null)
}
