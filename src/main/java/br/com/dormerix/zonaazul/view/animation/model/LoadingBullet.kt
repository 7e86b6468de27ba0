/*
 * Holds an optional image resource id, file, title and text, each null by default.
 */
package br.com.dormerix.zonaazul.view.animation.model

data class LoadingBullet(
    val imageResId: Int? = null,
    val file: String? = null,
    val title: String? = null,
    val text: String? = null
)
