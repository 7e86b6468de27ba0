package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One question of a help (FAQ) list with its answer. */
@Parcelize
data class Faq(
    val question: String? = null,
    val answer: String? = null
) : Parcelable
