package app.flow

import app.zalsalor.DismissListener

/**
 * The listener a screen hands to its insurance payment sheet (kind 26: InsurerQuoteActivity): the sheet's
 * buttons reach the screen through [host].
 */
class DismissListenerLambda(@JvmField val host: Any, @JvmField val kind: Int) : DismissListener
