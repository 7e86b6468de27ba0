package events

/** Marks a screen that shows its own request errors (ForgotPasswordNewActivity); it declares no members of its own. */
interface ErrorEvent
