/*
 * Groups the optional to, target and value parts, each of which defaults to null when absent from
 * the input.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class LogicDetails(
    val to: LogicDetailsTo?=null,
    val target: LogicDetailsTarget?=null,
    val value: LogicDetailsValue?=null,
)
