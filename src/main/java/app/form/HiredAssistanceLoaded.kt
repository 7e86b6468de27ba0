package app.form

/**
 * Event sent once the hired assistance has loaded into the state (the failure is [InsurerFormError]).
 */
object HiredAssistanceLoaded : UiEvent()
