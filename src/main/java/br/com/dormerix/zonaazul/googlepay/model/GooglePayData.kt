/*
 * Mutable holder of three nullable strings: token, status and type.
 */
package br.com.dormerix.zonaazul.googlepay.model

data class GooglePayData (
    var token: String?,
    var status: String?,
    var type: String?,
)
