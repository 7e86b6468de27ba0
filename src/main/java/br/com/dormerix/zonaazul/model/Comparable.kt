/*
 * Requires only a read-only, nullable identifier from implementers.
 */
package br.com.dormerix.zonaazul.model

/**
 * An item of a selector (combo, option list): items with the same identifier are the same choice.
 */
interface Comparable {
    val identifier: String?
}
