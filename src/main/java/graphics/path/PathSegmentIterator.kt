/*
 * Adapts a path's segments into a plain iterator. Each call to next asks the source chosen at
 * construction for the next verb, which leaves its coordinates in that source's own float buffer.
 * The call then returns an end marker or copies the buffer into a segment of point objects.
 * Coordinates are read straight after each call, before a later call can reuse the buffer. The
 * converter and tolerance are only passed through to the source.
 */
package graphics.path

import android.graphics.Path
import android.graphics.PointF
import android.os.Build
import androidx.graphics.path.PathIteratorPreApi34Impl

/**
 * An [Iterator] that is able to step through each segment of a [Path]
 */
class PathSegmentIterator(
    path: Path,
    conicEvaluation: PathConverter,
    tolerance: Float
) : Iterator<Any?> {

    // API 34 and later use the platform iterator, older releases the compat implementation
    val impl: PathSegmentSource =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PathSegmentSourceApi34(path, conicEvaluation, tolerance)
        } else {
            PathIteratorPreApi34Impl(path, conicEvaluation, tolerance)
        }

    /**
     * Delegates entirely to the source, since this class keeps no position of its own.
     */
    override fun hasNext(): Boolean = impl.hasNext()

    override fun next(): Any? {
        val next = impl.next(0, impl.points)
        return if (next == PathVerb.Done) {
            PathEndMarker.DONE
        } else if (next == PathVerb.Close) {
            PathEndMarker.CLOSE
        } else {
            val weight = if (next == PathVerb.Conic) {
                // For a conic, the weight follows the three points' six coordinates at index 6,
                // after x0,y0,x1,y1,x2,y2; every other verb gets weight 0.
                impl.points[6]
            } else {
                0f
            }
            PathSegment(
                type = next,
                points = when (next) {
                    PathVerb.Move -> arrayOf(PointF(impl.points[0], impl.points[1]))
                    PathVerb.Line -> arrayOf(
                        PointF(impl.points[0], impl.points[1]),
                        PointF(impl.points[2], impl.points[3])
                    )

                    PathVerb.Quadratic, PathVerb.Conic -> arrayOf(
                        PointF(impl.points[0], impl.points[1]),
                        PointF(impl.points[2], impl.points[3]),
                        PointF(impl.points[4], impl.points[5])
                    )

                    // Only cubics read all eight floats, indexes 0 to 7, as four points.
                    PathVerb.Cubic -> {
                        arrayOf(
                            PointF(impl.points[0], impl.points[1]),
                            PointF(impl.points[2], impl.points[3]),
                            PointF(impl.points[4], impl.points[5]),
                            PointF(impl.points[6], impl.points[7]),
                        )
                    }

                    else -> emptyArray()
                },
                conicWeight = weight
            )
        }
    }
}
