/*
 * Parcelable inbox message whose fields are all nullable; it nests an InboxType and an
 * InboxAction, and keeps icons as a string-to-string map.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class InboxItem(
    val id: String?,
    val title: String?,
    val subject: String?,
    val icon: Map<String, String>?,
    val code: String?,
    val type: InboxType?,
    val action: InboxAction?,
    val body: String?,
    val status: String?,
    val createdAt: String?,
) : Parcelable
