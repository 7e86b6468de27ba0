/*
 * An UploadError case that carries the allowed file types as strings.
 */
package app.tag

data class InvalidFormat(val allowedTypes: List<String>) : UploadError()
