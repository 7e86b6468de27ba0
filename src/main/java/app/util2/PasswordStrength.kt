package app.util2

/** Which of the password rules a password meets: a letter, a digit and the minimum length. */
data class PasswordStrength(val hasLetter: Boolean, val hasDigit: Boolean, val hasMinLength: Boolean)
