package app.checkout.model

import app.cache.ScreenState

/** The tag screen shows a dialog (the upload's invalid-format or file-too-large error) over its content. */
data object DialogType : ScreenState
