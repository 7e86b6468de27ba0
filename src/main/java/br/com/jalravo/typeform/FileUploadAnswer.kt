/*
 * Answer for an uploaded file; its raw value is the preview URL.
 */
package br.com.jalravo.typeform

class FileUploadAnswer(val previewUrl: String, val privateUrl: String): Answer() {
    override val raw: Any
        get() = previewUrl
}
