/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's name. get casts the receiver to
 * OrderDraft, so other receivers throw ClassCastException.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class NameProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).name
    }

    companion object {
        @JvmField
        val INSTANCE = NameProperty(OrderDraft::class.java, "name", "getName()Ljava/lang/String;", 0)
    }
}
