/*
 * Parcelable holder for an optional title, subtitle and two TagEarlyRechargeOption choices: with
 * recharge and without.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagEarlyRechargeOptions(
        val title: String? = null,
        val subtitle: String? = null,
        val withRecharge: TagEarlyRechargeOption? = null,
        val withoutRecharge: TagEarlyRechargeOption? = null
) : Parcelable
