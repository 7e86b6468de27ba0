/*
 * Pairs a nullable image reference string with nullable text, and both must be passed.
 */
package br.com.dormerix.zonaazul.view.animation.model

data class LoadingItem(
    val imageRef: String?,
    val text: String?
)
