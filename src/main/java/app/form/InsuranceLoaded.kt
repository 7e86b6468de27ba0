package app.form

/**
 * Event sent once the insurance form has loaded into the state (the failure is [ErrorState3]).
 */
object InsuranceLoaded : UiEvent()
