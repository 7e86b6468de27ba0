/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's number. get casts the receiver
 * to OrderDraft, so other receivers throw ClassCastException.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class NumberProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).number
    }

    companion object {
        @JvmField
        val INSTANCE = NumberProperty(OrderDraft::class.java, "number", "getNumber()Ljava/lang/String;", 0)
    }
}
