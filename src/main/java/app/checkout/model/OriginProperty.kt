/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's origin. get casts the receiver
 * to OrderDraft, so other receivers throw ClassCastException.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class OriginProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).origin
    }

    companion object {
        @JvmField
        val INSTANCE = OriginProperty(OrderDraft::class.java, "origin", "getOrigin()Ljava/lang/String;", 0)
    }
}
