/*
 * Holder for an upload URL, key, MB size limit and allowed types.
 */
package br.com.dormerix.zonaazul.model

data class TagDisputeUploadUrl(
    val url: String? = null,

    val key: String? = null,
    val maxFileSizeMB: Int? = null,

    val allowedTypes: List<String>? = null
)
