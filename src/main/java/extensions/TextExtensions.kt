package extensions

import app.ui.modifier.UrlUtils

/** The text with its <a> anchors turned into underlined text (for terms shown as plain HTML). */
fun String.convertAnchorsToUnderline(): String = UrlUtils.convertAnchorsToUnderline(this)
