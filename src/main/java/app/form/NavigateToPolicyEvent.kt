package app.form

/** Asks the insurance form to go on to the policy step. */
object NavigateToPolicyEvent : UiEvent()
