@file:JvmName("PackedSizes")

package app.debits.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates

// The packed sizes the Java lambdas read (Kotlin's mangled size getters can't be called from Java).

/** The layer's size, packed as Size packs it (width bits high, height bits low). */
fun packedSize(scope: GraphicsLayerScope): Long = scope.size.packedValue

/** The layout's size in pixels, packed as IntSize packs it (width high, height low). */
fun packedSize(coordinates: LayoutCoordinates): Long = coordinates.size.packedValue
