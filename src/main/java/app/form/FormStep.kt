/*
 * Names the four quote-form steps in display order. index() is the ordinal, so Insurer is 0 and
 * Policy is 3, and Start is Insurer.
 */
package app.form

/**
 * The steps of the insurance quote form, in the order they are shown; each is one navigation route.
 */
enum class FormStep(val route: String, private val title: String) {
    Insurer("insurer", "Seguradora"),
    DueDate("due_date", "Vencimento"),
    Bonus("bonus", "Bônus"),
    Policy("policy", "Apólice");

    fun route(): String = route

    fun index(): Int = ordinal

    fun label(): String = title

    companion object {
        /** The step the form starts on. */
        val Start: FormStep get() = Insurer
    }
}
