/*
 * Property reference reading OrderDraft.uf: get casts its receiver to OrderDraft, so other
 * receivers throw, and the shared UF instance records the owner class, name and getter signature.
 */
package app.tag.ui

import app.checkout.model.OrderDraft
import kotlin.jvm.internal.PropertyReference1Impl

class UfPropertyReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as OrderDraft).uf

    companion object {
        @JvmField
        val UF: UfPropertyReference = UfPropertyReference(
            OrderDraft::class.java,
            "uf", "getUf()Ljava/lang/String;", 0,
        )
    }
}
