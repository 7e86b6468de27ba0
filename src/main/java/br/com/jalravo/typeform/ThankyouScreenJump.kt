/*
 * Jump that carries only the ref string fixed at construction.
 */
package br.com.jalravo.typeform

class ThankyouScreenJump : Jump {
    val ref: String

    constructor(ref: String) {
        this.ref = ref
    }
}
