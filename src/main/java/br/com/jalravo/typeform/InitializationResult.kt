/*
 * Pairs an initialization status with a nullable redirect; neither has a default, so both must be
 * passed.
 */
package br.com.jalravo.typeform

data class InitializationResult(
    val status: InitializationResultStatus,
    val redirect: String?,
)
