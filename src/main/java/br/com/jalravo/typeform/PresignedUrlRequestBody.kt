/*
 * Request body for a presigned URL, serialized under the keys content_type and file_name; either
 * value may be null.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@CoreInternal
@Serializable
data class PresignedUrlRequestBody(
    @SerialName("content_type")
    val contentType: String?,
    @SerialName("file_name")
    val filename: String?
)
