/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's street. get casts the receiver
 * to OrderDraft, so other receivers throw ClassCastException.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class StreetProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).street
    }

    companion object {
        @JvmField
        val INSTANCE = StreetProperty(OrderDraft::class.java, "street", "getStreet()Ljava/lang/String;", 0)
    }
}
