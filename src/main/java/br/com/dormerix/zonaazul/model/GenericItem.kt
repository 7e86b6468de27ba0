/*
 * Models one option row for the combo selectors.
 */
package br.com.dormerix.zonaazul.model

/**
 * A plain option row (upload source, file action, ...): the id the screen acts on, the label shown and a free
 * detail text. It is an item of the combo selectors that list it (the id is its identifier).
 */
data class GenericItem(
    val id: String,
    val title: String?,
    val description: String?,
) : Comparable {
    /**
     * Returns id, which is non-null, so the identifier is never null despite its nullable type.
     */
    override val identifier: String? get() = id
}
