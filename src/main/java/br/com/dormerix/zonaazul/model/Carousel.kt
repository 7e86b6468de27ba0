/*
 * Content for one carousel slide, whose picture comes from an image map or a drawable resource id.
 */
package br.com.dormerix.zonaazul.model

import androidx.annotation.DrawableRes

data class Carousel (
    val title: String? = null,
    val text: String? = null,
    val image: Map<String, String>? = null,
    @DrawableRes
    val drawable: Int? = null
)
