package booking.ui

import app.ui.components.OpinionScalePresenter

/**
 * Listener shared by several screens (R8 merged them into one class): target is the screen or view it
 * acts for and kind picks which. Kind 22 is ValtaNexOpinionScaleActivity's opinion-scale listener; the
 * scale's click handling (ActionClickListener2 kind 20) reads the screen back from target.
 */
class MultiTypeDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : OpinionScalePresenter
