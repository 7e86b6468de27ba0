package app.result

import android.os.Parcelable

/**
 * A value the server sends in one of two shapes (see common.ModelTypeAdapter): Left holds a plain
 * value, Right an object.
 */
sealed class ModelWrapper : Parcelable
