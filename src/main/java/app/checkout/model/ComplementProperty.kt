/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's complement. get casts its
 * receiver to OrderDraft, so any other receiver throws ClassCastException.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class ComplementProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).complement
    }

    companion object {
        @JvmField
        val INSTANCE = ComplementProperty(OrderDraft::class.java, "complement", "getComplement()Ljava/lang/String;", 0)
    }
}
