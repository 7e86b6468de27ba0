package br.com.jalravo.typeform

/**
 * Salto para o campo identificado por [ref].
 */
class FieldJump(
    val ref: String
) : Jump()
