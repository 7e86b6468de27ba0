/*
 * Evaluates a tree of logic conditions against form state held in Storage, returning a single
 * Boolean. evaluatesTrue reads the operator, decodes each child JsonElement either into a nested
 * LogicCondition (for OR and AND) or into a LogicConditionVar operand. Each operand is then
 * resolved to a JsonElement by literalValue, which reads hidden values, variables or the answers
 * stored for formId. The comparison branches check those resolved values, and a missing operand
 * usually gives false. The "or equal" and "or on" operators build temporary conditions over the
 * same vars and recurse.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Uses the default Json configuration, so an element whose shape does not match the deserializer
 * throws instead of returning null.
 */
fun <T> JsonElement.decoded(deserializer: DeserializationStrategy<T>): T =
  Json.decodeFromJsonElement(deserializer, this)

/**
 * Evaluates the logic condition tree.
 *
 * @param formId id of the current form.
 * @return true if the AST is true.
 */
fun LogicCondition.evaluatesTrue(formId: String): Boolean {
  // A condition without an operator is false before any child is decoded.
  val op = op ?: return false
  return when (op) {
    // Every child is decoded and evaluated, with no short-circuit, and the result is true when at
    // least one is true; null vars gives false and an empty list counts zero, so it is also false.
    LogicConditionOperator.OR ->
      return vars
        ?.map { it.decoded<LogicCondition>(LogicCondition.serializer()) }
        ?.map { it.evaluatesTrue(formId) }
        ?.count { it }
        ?.run { this > 0 } ?: false
    // True when the number of true children equals the list size, e.g. two true out of three gives
    // 2 != 3, so false; an empty list gives 0 == 0, so true, while null vars gives false.
    LogicConditionOperator.AND ->
      return vars
        ?.map { it.decoded<LogicCondition>(LogicCondition.serializer()) }
        ?.let { conditions -> conditions.map { it.evaluatesTrue(formId) }.count { it } == conditions.size }
        ?: false
    // Only the first var is used, so vars must be non-empty; the result is true only when it
    // resolves to a primitive whose content is non-empty, and an unanswered field resolves to ""
    // and is false.
    LogicConditionOperator.ANSWERED ->
      return vars
        ?.first()
        ?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?.literalValue(formId, op)
        ?.run { (this as? JsonPrimitive)?.run { content }?.isNotEmpty() } ?: false
    // Ignores vars entirely.
    LogicConditionOperator.ALWAYS -> return true
    // The first and last vars are the two operands, so with a single var both sides are the same
    // operand; a one-element array on the left is unwrapped so a single-item list can equal a
    // scalar.
    LogicConditionOperator.EQUAL -> {
      val op0 =
        vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
          ?: return false
      val op1 =
        vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
          ?: return false
      val b = op0.literalValue(formId, op)?:return false
      val a =    op1.literalValue(formId, op)?:return false

      (if (b is JsonArray && b.size == 1) b[0] == a else b == a)
    }
    // Plain JSON inequality without EQUAL's array unwrapping; an unresolvable operand gives false,
    // not true.
    LogicConditionOperator.NOT_EQUAL -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val b = op0.literalValue(formId, op)
        ?: return false
      val a = op1.literalValue(formId, op)
        ?: return false

      b != a
    }

    // Case-sensitive prefix test on primitive content; an unanswered field on the right resolves
    // to "", and every string starts with "", so the result is true.
    LogicConditionOperator.BEGINS_WITH -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      ((op0.literalValue(formId, op) as? JsonPrimitive)?.content
        ?: return false).startsWith(
        (op1.literalValue(formId, op) as? JsonPrimitive)?.content ?: return false
      )
    }
    // Suffix test on primitive content; a non-primitive operand on either side gives false.
    LogicConditionOperator.ENDS_WITH -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      (((op0.literalValue(formId, op) as? JsonPrimitive)?.content
        ?: return false).endsWith(
        (op1.literalValue(formId, op) as? JsonPrimitive)?.content ?: return false
      ))
    }
    // Substring test on primitive content of both operands.
    LogicConditionOperator.CONTAINS -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      ((op0.literalValue(formId, op) as? JsonPrimitive)?.content
        ?: return false).contains(
        (op1.literalValue(formId, op) as? JsonPrimitive)?.content ?: return false
      )
    }
    // Negated substring test, but a missing or non-primitive operand still gives false rather than
    // true.
    LogicConditionOperator.NOT_CONTAINS -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      (((op0.literalValue(formId, op) as? JsonPrimitive)?.content
        ?: return false).contains(
        (op1.literalValue(formId, op) as? JsonPrimitive)?.content ?: return false
      ))
        .not()
    }
    // The right operand must be a primitive; a primitive on the left is compared by content, and
    // an array on the left is tested for membership of the right element.
    LogicConditionOperator.IS -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val b = op0.literalValue(formId, op)?:return false
      val a = op1.literalValue(formId, op) as? JsonPrimitive ?: return false

      when(b){
        is JsonPrimitive -> b.content == a.content
        is JsonArray -> b.contains(a)
        else -> false
      }
    }

    // Mirrors IS with negated results, except that a left operand that is neither primitive nor
    // array gives true.
    LogicConditionOperator.IS_NOT -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val b = op0.literalValue(formId, op)?:return false
      val a = op1.literalValue(formId, op) as? JsonPrimitive ?: return false

      when(b){
        is JsonPrimitive -> b.content != a.content
        is JsonArray -> !b.contains(a)
        else -> true
      }
    }

    LogicConditionOperator.GREATER_THAN -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val b =
        ((op0.literalValue(formId, op) as? JsonPrimitive)?.content ?: return false).toDoubleOrNull()
          ?: return false
      val a =
        ((op1.literalValue(formId, op) as? JsonPrimitive)?.content ?: return false).toDoubleOrNull()
          ?: return false

      b > a
    }
    // Same numeric parsing as GREATER_THAN, with a strict less-than.
    LogicConditionOperator.LOWER_THAN -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val b =
        ((op0.literalValue(formId, op) as? JsonPrimitive)?.content ?: return false).toDoubleOrNull()
          ?: return false
      val a =
        ((op1.literalValue(formId, op) as? JsonPrimitive)?.content ?: return false).toDoubleOrNull()
          ?: return false

      b < a
    }
    // The equality half compares JSON elements, not parsed numbers, so "5.0" against "5" is
    // neither greater nor equal and gives false.
    LogicConditionOperator.GREATER_EQUAL_THAN -> {
      (LogicCondition(LogicConditionOperator.GREATER_THAN, vars).evaluatesTrue(formId)
        || LogicCondition(LogicConditionOperator.EQUAL, vars).evaluatesTrue(formId))
    }
    // Same construction as GREATER_EQUAL_THAN, with each branch resolving both operands again.
    LogicConditionOperator.LOWER_EQUAL_THAN -> {
      (LogicCondition(LogicConditionOperator.LOWER_THAN, vars).evaluatesTrue(formId)
        || LogicCondition(LogicConditionOperator.EQUAL, vars).evaluatesTrue(formId))
    }

    // Each content is split on "-" and must yield exactly three parts, which go to Date in order;
    // the size checks run first through &&, and a non-numeric part makes toInt throw.
    LogicConditionOperator.ON -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val b = (op0.literalValue(formId, op) as? JsonPrimitive)?.run { content } ?: return false
      val a = (op1.literalValue(formId, op) as? JsonPrimitive)?.run { content } ?: return false
      val dateA = b.split("-")
      val dateB = a.split("-")

      dateA.size == 3 &&
        dateB.size == 3 &&
        Date(dateA[0].toInt(), dateA[1].toInt(), dateA[2].toInt()).timestamp ==
          Date(dateB[0].toInt(), dateB[1].toInt(), dateB[2].toInt()).timestamp
    }
    // True when the left operand's timestamp is strictly greater than the right one's.
    LogicConditionOperator.LATER_THAN -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val b = (op0.literalValue(formId, op) as? JsonPrimitive)?.run { content } ?: return false
      val a = (op1.literalValue(formId, op) as? JsonPrimitive)?.run { content } ?: return false
      val dateA = b.split("-")
      val dateB = a.split("-")

      dateA.size == 3 &&
        dateB.size == 3 &&
        Date(dateA[0].toInt(), dateA[1].toInt(), dateA[2].toInt()).timestamp >
        Date(dateB[0].toInt(), dateB[1].toInt(), dateB[2].toInt()).timestamp
    }
    // True when the left operand's timestamp is strictly smaller than the right one's.
    LogicConditionOperator.EARLIER_THAN -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val b = (op0.literalValue(formId, op) as? JsonPrimitive)?.run { content } ?: return false
      val a = (op1.literalValue(formId, op) as? JsonPrimitive)?.run { content } ?: return false
      val dateA = b.split("-")
      val dateB = a.split("-")

      dateA.size == 3 &&
        dateB.size == 3 &&
        Date(dateA[0].toInt(), dateA[1].toInt(), dateA[2].toInt()).timestamp <
        Date(dateB[0].toInt(), dateB[1].toInt(), dateB[2].toInt()).timestamp
    }
    // Combines LATER_THAN and ON by recursion, so a malformed date fails both branches and gives
    // false.
    LogicConditionOperator.LATER_THAN_OR_ON -> {
      (LogicCondition(LogicConditionOperator.LATER_THAN, vars).evaluatesTrue(formId)
        || LogicCondition(LogicConditionOperator.ON, vars).evaluatesTrue(formId))
    }
    LogicConditionOperator.EARLIER_THAN_OR_ON -> {
      (LogicCondition(LogicConditionOperator.EARLIER_THAN, vars).evaluatesTrue(formId)
        || LogicCondition(LogicConditionOperator.ON, vars).evaluatesTrue(formId))
    }

    // Both values must still split into three parts, so malformed input gives false rather than
    // counting as "not on".
    LogicConditionOperator.NOT_ON -> {
      val op0 = vars?.first()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val op1 = vars?.last()?.decoded<LogicConditionVar>(LogicConditionVar.serializer())
        ?: return false
      val b = (op0.literalValue(formId, op) as? JsonPrimitive)?.run { content } ?: return false
      val a = (op1.literalValue(formId, op) as? JsonPrimitive)?.run { content } ?: return false
      val dateA = b.split("-")
      val dateB = a.split("-")

      dateA.size == 3 &&
        dateB.size == 3 &&
        Date(dateA[0].toInt(), dateA[1].toInt(), dateA[2].toInt()).timestamp !=
          Date(dateB[0].toInt(), dateB[1].toInt(), dateB[2].toInt()).timestamp
    }
  }
}

/**
 * Returns null when type or value is missing, and evaluatesTrue turns that into false; the
 * operator only matters for list-valued field answers.
 */
fun LogicConditionVar.literalValue(
  formId: String,
  operator: LogicConditionOperator
): JsonElement? =
  type?.let { t ->
    value?.let { value ->
      when (t) {
        // Choice and constant operands are used exactly as stored.
        LogicConditionVarType.CHOICE,
        LogicConditionVarType.CONSTANT -> value
        LogicConditionVarType.HIDDEN -> {
          // The value must be a JsonPrimitive whose content is the key, otherwise the cast throws.
          val str = (value as JsonPrimitive).content
          // A missing hidden key becomes "", so comparisons see an empty string instead of
          // failing.
          val hval = Storage.hidden[str] as String? ?: ""

          JsonPrimitive(hval)
        }
        LogicConditionVarType.VARIABLE -> {
          val str = (value as JsonPrimitive).content
          // A missing variable likewise resolves to an empty string primitive.
          val vval = Storage.variables[str] as JsonElement? ?: JsonPrimitive("")

          vval
        }
        LogicConditionVarType.FIELD -> {
          // No answer map for this form gives null (and so false), whereas a missing single answer
          // below gives "".
          val a = (Storage.answers[formId] as Map<String, Answer>?) ?: return null
          val raw = a[(value as JsonPrimitive).content]?.raw

          // The raw answer is wrapped according to its runtime type.
          when (raw) {
            null -> JsonPrimitive("")

            is Number -> JsonPrimitive(raw)
            is Boolean -> JsonPrimitive(raw)
            is String -> JsonPrimitive(raw)
            is List<*> -> when(operator){
              // For the string and equality operators, a list answer is reduced to its first
              // option's string (an empty list makes first() throw); other operators such as IS
              // get an array of option refs.
              LogicConditionOperator.EQUAL,
              LogicConditionOperator.NOT_EQUAL,
              LogicConditionOperator.BEGINS_WITH,
              LogicConditionOperator.ENDS_WITH,
              LogicConditionOperator.CONTAINS,
              LogicConditionOperator.NOT_CONTAINS -> {
                JsonPrimitive((raw as List<ChoiceAnswerOption>).first().string)
              }
               else -> {
                 (raw as List<ChoiceAnswerOption>).map { JsonPrimitive(it.ref) }.run(::JsonArray)
               }
            }

            else -> JsonPrimitive("")
          }
        }
        // An END operand always resolves to an empty string.
        LogicConditionVarType.END -> JsonPrimitive("")
      }
    }
  }
