package br.com.dormerix.zonaazul.model

/**
 * A plain option row (upload source, file action, ...): the id the screen acts on, the label shown and a free
 * detail text.
 */
data class GenericItem(
    val id: String,
    val title: String?,
    val description: String?,
)
