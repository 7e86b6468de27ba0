package br.com.dormerix.zonaazul.model

import android.graphics.drawable.Drawable

/**
 * One feature of the welcome presentation: its icon, title and subtitle.
 */
data class FeatureWelcome(
    val icon: Drawable? = null,
    val title: String? = null,
    val subTitle: String? = null,
)
