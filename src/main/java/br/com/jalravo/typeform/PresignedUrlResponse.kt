/*
 * Presigned URL response with private, preview and upload URLs; each defaults to null, so JSON
 * lacking a key still decodes.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@CoreInternal
@Serializable
data class PresignedUrlResponse(
    @SerialName("private_url")
    val privateUrl: String? = null,

    @SerialName("preview_url")
    val previewUrl: String? = null,

    @SerialName("upload_url")
    val uploadUrl: String? = null
)
