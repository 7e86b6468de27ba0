/*
 * Gives one shared reflective reference, INSTANCE, to OrderDraft's uf. get casts its receiver to
 * OrderDraft, so any other receiver throws ClassCastException.
 */
package app.checkout.model

import kotlin.jvm.internal.PropertyReference1Impl

class UfProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).uf
    }

    companion object {
        @JvmField
        val INSTANCE = UfProperty(OrderDraft::class.java, "uf", "getUf()Ljava/lang/String;", 0)
    }
}
