/*
 * Decodes LogicCondition objects from inline JSON and calls evaluatesTrue on each one. The shared
 * Storage object supplies the hidden-field and variable values the conditions read. Operands are
 * typed hidden, variable or constant objects. v always quotes the value, so numeric constants are
 * written out by hand to stay JSON numbers.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The forms' logic conditions: which answers, hidden fields and variables make a jump's condition true. */
class InterpreterTest {
    /**
     * This uses the default Json, so a key that LogicCondition does not declare would make
     * decoding throw.
     */
    private fun condition(json: String) = Json.decodeFromString(LogicCondition.serializer(), json)
    private fun v(type: String, value: String) = """{"type":"$type","value":"$value"}"""

    @Test
    fun hiddenFieldsAndVariablesAreComparedByTheirValuesAndMissingOnesReadAsEmpty() {
        Storage.hidden["plate"] = "ABC1D23"
        val samePlate = condition("""{"op":"equal","vars":[${v("hidden", "plate")},${v("constant", "ABC1D23")}]}""")
        assertTrue(samePlate.evaluatesTrue("f1"))
        // With the key gone, both equal against the constant and answered turn false.
        Storage.hidden.remove("plate")
        assertFalse(samePlate.evaluatesTrue("f1"))
        assertFalse(condition("""{"op":"answered","vars":[${v("hidden", "plate")}]}""").evaluatesTrue("f1"))
        Storage.variables["score"] = JsonPrimitive(7)
        // Here score 7 is compared with the number 5, so greater_than holds and lower_than below
        // does not.
        assertTrue(condition("""{"op":"greater_than","vars":[${v("variable", "score")},{"type":"constant","value":5}]}""").evaluatesTrue("f1"))
        assertFalse(condition("""{"op":"lower_than","vars":[${v("variable", "score")},{"type":"constant","value":5}]}""").evaluatesTrue("f1"))
    }

    @Test
    fun andNeedsEveryBranchOrNeedsOneAndAConditionWithoutOperatorIsFalse() {
        val yes = """{"op":"always"}"""
        val no = """{"op":"equal","vars":[${v("constant", "a")},${v("constant", "b")}]}"""
        // "or" needs only one true branch, and it finds it even when the false branch comes first.
        // "and" fails on that same false branch.
        assertTrue(condition("""{"op":"or","vars":[$no,$yes]}""").evaluatesTrue("f1"))
        assertFalse(condition("""{"op":"and","vars":[$no,$yes]}""").evaluatesTrue("f1"))
        assertTrue(condition("""{"op":"and","vars":[$yes,$yes]}""").evaluatesTrue("f1"))
        assertFalse(condition("""{"vars":[$yes]}""").evaluatesTrue("f1"))
        // assertEquals with true also checks that the result is the Boolean true, not just truthy:
        // "Fiat Uno" contains "Uno".
        assertEquals(true, condition("""{"op":"contains","vars":[${v("constant", "Fiat Uno")},${v("constant", "Uno")}]}""").evaluatesTrue("f1"))
    }
}
