package app.form

/**
 * Event sent once the insurance form has loaded into the state (the failure is [InsurerFormError]).
 */
object InsuranceLoaded : UiEvent()
