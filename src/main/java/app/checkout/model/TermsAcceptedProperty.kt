/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's termsAccepted. get casts its
 * receiver to OrderDraft, so any other receiver throws ClassCastException.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class TermsAcceptedProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).termsAccepted
    }

    companion object {
        @JvmField
        val INSTANCE = TermsAcceptedProperty(OrderDraft::class.java, "termsAccepted", "getTermsAccepted()Ljava/lang/String;", 0)
    }
}
