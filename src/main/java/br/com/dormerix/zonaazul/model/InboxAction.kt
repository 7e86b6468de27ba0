/*
 * Parcelable inbox-message action holding a label, a route and a dismiss-on-read flag.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class InboxAction(
    val label: String?,
    val route: String?,
    val shouldDismissOnRead: Boolean?,
) : Parcelable
