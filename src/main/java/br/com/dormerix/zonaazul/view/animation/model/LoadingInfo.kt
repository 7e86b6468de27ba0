/*
 * All four fields are nullable but have no defaults, so each must be passed, even as null.
 */
package br.com.dormerix.zonaazul.view.animation.model

data class LoadingInfo(
    val delay: Float?,
    val autoRestart: Boolean?,
    val items: List<LoadingItem>?,
    val subtext: String?
)
