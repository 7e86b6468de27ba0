/*
 * Each class carries a single mutable, nullable text that Java code reads and writes as a plain
 * field. The class itself tells which check applies; nothing inside it does.
 */
package app.ui.form

/*
 * The validation rules a form field can carry in its options besides RequiredFieldMessage, RequiredFieldMessageAlt
 * and InvalidDocumentMessage: BaseField.validate checks the field's text by the rule's kind and, when it fails,
 * shows the rule's text.
 */

class CpfMessage(@JvmField var text: String? = null) : ButtonClickHandler

class ExpirationDateMessage(@JvmField var text: String? = null) : ButtonClickHandler

class VinMessage(@JvmField var text: String? = null) : ButtonClickHandler

class EmailMessage(@JvmField var text: String? = null) : ButtonClickHandler

class CnhMessage(@JvmField var text: String? = null) : ButtonClickHandler

class PhoneMessage(@JvmField var text: String? = null) : ButtonClickHandler

class CreditCardMessage(@JvmField var text: String? = null) : ButtonClickHandler
