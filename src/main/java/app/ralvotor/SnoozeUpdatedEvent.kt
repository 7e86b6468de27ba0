package app.ralvotor

/** Posted on the bus when an activation's snooze (silent mode) changes; ActivationDetailActivity reloads it. */
class SnoozeUpdatedEvent
