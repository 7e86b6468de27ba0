/*
 * Drives Typeform's field navigation over forms decoded from inline JSON, then reads the shared
 * Storage object to check what the logic wrote. start must run before any question or move. The
 * first test walks a yes/no question whose jumps lead to q3 or to a thank-you screen, then goes
 * back and skips. The second checks that a hidden-logic set action run at start is still in effect
 * after going back.
 */
package br.com.jalravo.typeform

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The form's logic jumps, through Typeform and the condition Interpreter, without a server. */
class FormLogicTest {
    /**
     * q1 has two jumps: "is" true leads to field q3, and "equal" false leads to the thank-you
     * screen "bye". ignoreUnknownKeys lets decoding skip any JSON key the Form model has no
     * property for.
     */
    private val form = Json { ignoreUnknownKeys = true }.decodeFromString<Form>(
        """{"id":"F","fields":[{"id":"1","ref":"q1","type":"yes_no"},{"id":"2","ref":"q2","type":"short_text"},
           {"id":"3","ref":"q3","type":"short_text"}],"thankyou_screens":[{"id":"t","ref":"bye"}],
           "logic":[{"type":"field","ref":"q1","actions":[
             {"action":"jump","details":{"to":{"type":"field","value":"q3"}},
              "condition":{"op":"is","vars":[{"type":"field","value":"q1"},{"type":"constant","value":true}]}},
             {"action":"jump","details":{"to":{"type":"thankyou","value":"bye"}},
              "condition":{"op":"equal","vars":[{"type":"field","value":"q1"},{"type":"constant","value":false}]}}]}]}"""
    )

    @Test
    fun answerTakesTheJumpWhoseConditionHoldsAndBackReturns() {
        val typeform = Typeform("http://localhost/", null, AppInfo("test", null, null, null, null, null))
        typeform.start(form, emptyMap())
        assertEquals("q1", typeform.currentField?.ref)
        // "no" jumps to the thank-you screen, "yes" to q3, skipping q2.
        assertTrue(typeform.isCurrentFieldLastField(YesNoAnswer(false)))
        // Neither check moves the form, because the answer below is still given from q1.
        assertFalse(typeform.isCurrentFieldLastField(YesNoAnswer(true)))
        assertEquals("q3", runBlocking { typeform.answerCurrentField(YesNoAnswer(true)) }?.ref)
        // Index 2 is q3's place in the fields list (q1 = 0, q2 = 1), so a jump sets the index to
        // the target's position instead of stepping by one.
        assertEquals(2, typeform.currentFieldIndex)
        // Going back lands on q1, not on the skipped q2, so only the fields actually shown are
        // retraced. With q1 first, there is nowhere further back.
        assertEquals("q1", typeform.back()?.ref)
        assertFalse(typeform.canGoBack)
        // Unanswered, no jump holds and the form goes on in order.
        assertEquals("q2", runBlocking { typeform.skip() }?.ref)
    }

    @Test
    fun backKeepsTheStartCalculations() {
        // The hidden logic holds one "always" set action that writes the constant 5 into the
        // variable score, which the form declares as 0.
        val withHidden = Json { ignoreUnknownKeys = true }.decodeFromString<Form>(
            """{"id":"H","fields":[{"id":"1","ref":"q1","type":"short_text"},{"id":"2","ref":"q2","type":"short_text"}],
               "variables":{"score":0},"logic":[{"type":"hidden","actions":[{"action":"set","condition":{"op":"always","vars":[]},
               "details":{"target":{"type":"variable","value":"score"},"value":{"type":"constant","value":5}}}]}]}"""
        )
        val typeform = Typeform("http://localhost/", null, AppInfo("test", null, null, null, null, null))
        typeform.start(withHidden, emptyMap())
        // Skipping q1 moves the form to q2, which gives back a step to undo.
        runBlocking { typeform.skip() }
        // Back to q1, the start's calculation still holds: score is 5, not the form's 0.
        assertEquals("q1", typeform.back()?.ref)
        // The variable is compared through toString, so the stored value must print as "5".
        assertEquals("5", Storage.variables["score"].toString())
    }
}
