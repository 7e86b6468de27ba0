/*
 * Declares what a screen exposes for resubmission: a writable accepted flag, read-only form data
 * and options, and a submitForm that takes both.
 */
package app.support

/**
 * A screen whose form submit can stop at a validation warning: once the user accepts the warning
 * ([warningAccepted]), the form is sent again with the same data and options.
 */
interface ValidationFlow {
    var warningAccepted: Boolean
    val formData: Any?
    val formOptions: Any?
    fun submitForm(formData: Any?, formOptions: Any?)
}
