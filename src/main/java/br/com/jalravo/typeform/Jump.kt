package br.com.jalravo.typeform

/**
 * Destination of a logic jump: a field ([FieldJump]) or a thank-you screen ([ThankyouScreenJump]).
 */
sealed class Jump
