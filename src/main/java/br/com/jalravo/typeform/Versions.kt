/*
 * Compile-time version strings for the project and the libraries it uses.
 */
package br.com.jalravo.typeform

internal object Versions {
    const val kotlin = "1.8.20"
    const val ktor = "2.2.0"
    const val project = "0.64.0"
    const val atomicfu = "0.18.4"
}
