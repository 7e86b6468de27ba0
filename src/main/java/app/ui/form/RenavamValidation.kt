package app.ui.form

/**
 * The validation rule of the RENAVAM field, with the text shown when it fails. BaseField.validate has no check of its
 * own for this rule, so the field is checked by its other rules (RequiredFieldMessage).
 */
class RenavamValidation(@JvmField var text: String? = null) : ButtonClickHandler
