package app.form

/**
 * A one-shot event that a form's ViewModel emits to its screen (navigation, loaded data, errors).
 */
abstract class UiEvent
