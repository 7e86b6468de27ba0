/*
 * Parcelable snapshot of the fueling home state; every property defaults to null, so any of them
 * may be absent.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize()
data class FuelingHome(
    val info: FuelingInfo? = null,
    val serviceUnavailable: Boolean? = null,
    val pendingOrder: Order? = null,
    val sessionId: Long? = null,
) : Parcelable
