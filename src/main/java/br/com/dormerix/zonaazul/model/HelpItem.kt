/*
 * Plain holder for an id and text, both defaulting to null.
 */
package br.com.dormerix.zonaazul.model

class HelpItem(
    val id: String? = null,
    val text: String? = null,
)
