/*
 * Represents OrderDraft's zipcode getter as a Kotlin property reference, with ZIPCODE as the one
 * shared instance.
 */
package app.tag.ui

import app.checkout.model.OrderDraft

class ZipcodePropertyRef(receiver: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.PropertyReference1Impl(receiver, name, signature, flags) {

    companion object {
        @JvmField
        val ZIPCODE = app.tag.ui.ZipcodePropertyRef(
            OrderDraft::class.java,
            "zipcode",
            "getZipcode()Ljava/lang/String;",
            0,
        )
    }

    /**
     * Any receiver other than an OrderDraft, null included, makes the cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderDraft).zipcode
    }
}
