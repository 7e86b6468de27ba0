/*
 * Lists the operators a LogicCondition may carry; kotlinx.serialization writes and reads each
 * constant by its SerialName string, not by its Kotlin name.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LogicConditionOperator {
    @SerialName("answered") ANSWERED,
    @SerialName("and") AND,
    @SerialName("or") OR,
    @SerialName("begins_with") BEGINS_WITH,
    @SerialName("ends_with") ENDS_WITH,
    @SerialName("contains") CONTAINS,
    @SerialName("not_contains") NOT_CONTAINS,
    @SerialName("lower_than") LOWER_THAN,
    @SerialName("lower_equal_than") LOWER_EQUAL_THAN,
    @SerialName("greater_than") GREATER_THAN,
    @SerialName("greater_equal_than") GREATER_EQUAL_THAN,
    /**
     * IS and EQUAL, like IS_NOT and NOT_EQUAL, have distinct wire strings, so each one decodes
     * only from its own name.
     */
    @SerialName("is") IS,
    @SerialName("is_not") IS_NOT,
    @SerialName("equal") EQUAL,
    @SerialName("not_equal") NOT_EQUAL,
    @SerialName("always") ALWAYS,
    @SerialName("on") ON,
    @SerialName("not_on") NOT_ON,
    @SerialName("earlier_than") EARLIER_THAN,
    @SerialName("earlier_than_or_on") EARLIER_THAN_OR_ON,
    @SerialName("later_than") LATER_THAN,
    @SerialName("later_than_or_on") LATER_THAN_OR_ON
}
