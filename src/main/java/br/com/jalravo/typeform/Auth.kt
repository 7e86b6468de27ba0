/*
 * Auth URL with its tokens; only authToken is mutable and can be replaced.
 */
package br.com.jalravo.typeform

data class Auth(
    val url: String,

    var authToken: String,

    val refreshToken: String,
)
