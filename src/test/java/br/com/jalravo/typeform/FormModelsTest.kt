/*
 * Decodes one Field from JSON under Robolectric. The "type" key maps to the FieldType enum while
 * "field_type" stays a raw string, and an absent "properties" key decodes to null.
 */
package br.com.jalravo.typeform

import android.app.Application
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormModelsTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesFieldWithRawFieldTypeAndOptionalKeysMissing() {
        val field = json.decodeFromString<Field>(
            """{"id":"f1","ref":"r1","type":"yes_no","field_type":"legacy","required":true}"""
        )
        assertEquals(FieldType.YES_NO, field.type)
        assertEquals("legacy", field.fieldType)
        assertNull(field.properties)
    }
}
