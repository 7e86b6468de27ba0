package app.form

/** One-off events of the assistance checkout stream (CheckoutViewModel.events). */
sealed class CheckoutEvent

/** Emitted once the order reached a final or authentication status. */
object ShowAuthEvent : CheckoutEvent()

/** Emitted after the hired assistance was loaded. */
object AssistanceHiredEvent : CheckoutEvent()
