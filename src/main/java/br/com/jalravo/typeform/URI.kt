/*
 * Wraps java.net.URI to expose its path and fragment; a malformed string throws URISyntaxException
 * on construction.
 */
package br.com.jalravo.typeform

import java.net.URISyntaxException

class URI @kotlin.jvm.Throws(exceptionClasses = [URISyntaxException::class])
constructor(val string: String) {

    private val uri :java.net.URI = java.net.URI(string)

    val path: String? = uri.path
    val fragment: String? = uri.fragment
}
