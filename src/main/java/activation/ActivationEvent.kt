package activation

/** One-off events of the automatic-activation screens (errors, loaded sheets), emitted on the view model's events flow. */
abstract class ActivationEvent
