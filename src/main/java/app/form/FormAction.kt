package app.form

/** An action of a form's action stream; the error case is [ErrorDialogState]. */
abstract class FormAction
