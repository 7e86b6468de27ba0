package app.compose.util;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

/**
 * Helpers for Compose [PathBuilder] path-data sequencing.
 *
 * Each method emits a fixed sequence of path commands. Methods named
 * `append*` add commands to an existing [PathBuilder]; methods named
 * `start*` create a fresh [PathBuilder] beginning with a
 * [PathBuilder.moveTo] and return it for the caller to keep appending to.
 * Methods ending in `Nodes` return [PathBuilder.getNodes] after closing.
 */
public abstract class PathShapes {

    /**
     * Close out a partially-built path: [PathBuilder.verticalLineToRelative],
     * then [PathBuilder.horizontalLineToRelative] / [PathBuilder.verticalLineTo] /
     * [PathBuilder.horizontalLineTo], and finally close the subpath.
     */
    @SuppressWarnings("all")
    public static void appendSawtoothClosed(PathBuilder $this_appendSawtoothClosed, float v, float v1, float v2, float v3) {
        // Relative step: with the pen at (2, 5) and v = 3, the pen moves to (2, 8). The later
        // absolute moves depend on where this leaves the pen.
        $this_appendSawtoothClosed.verticalLineToRelative(v);
        $this_appendSawtoothClosed.horizontalLineToRelative(v1);
        $this_appendSawtoothClosed.verticalLineTo(v2);
        $this_appendSawtoothClosed.horizontalLineTo(v3);
        // Closing draws a straight edge back to the last moveTo point, so the shape's last side
        // depends on where the subpath started.
        $this_appendSawtoothClosed.close();
    }

    /**
     * Closed hook / dogleg: [PathBuilder.horizontalLineToRelative],
     * [PathBuilder.lineToRelative], then [PathBuilder.horizontalLineTo],
     * and close the subpath.
     */
    @SuppressWarnings("all")
    public static void appendHookClosed(PathBuilder $this_appendHookClosed, float v, float v1, float v2, float v3) {
        // From (0, 0) with v = 4, v1 = 2, v2 = 3, v3 = 1, the pen goes to (4, 0), then (6, 3),
        // then (1, 3), and closes back to (0, 0).
        $this_appendHookClosed.horizontalLineToRelative(v);
        // Both offsets are relative to the point the previous command reached, so reordering the
        // first two calls changes the diagonal's start.
        $this_appendHookClosed.lineToRelative(v1, v2);
        $this_appendHookClosed.horizontalLineTo(v3);
        $this_appendHookClosed.close();
    }

    /**
     * Open step: four-command chain ([PathBuilder.horizontalLineTo] /
     * [PathBuilder.verticalLineToRelative] / [PathBuilder.horizontalLineTo] /
     * [PathBuilder.verticalLineTo]), left unclosed.
     */
    @SuppressWarnings("all")
    public static void appendStepOpen(PathBuilder $this_appendStepOpen, float v, float v1, float v2, float v3) {
        // The pen is left at (v2, v3) and the subpath stays open, so the caller must keep drawing
        // or close it.
        $this_appendStepOpen.horizontalLineTo(v);
        $this_appendStepOpen.verticalLineToRelative(v1);
        $this_appendStepOpen.horizontalLineTo(v2);
        $this_appendStepOpen.verticalLineTo(v3);
    }

    /**
     * Open dogleg (non-closing) variant: [PathBuilder.horizontalLineTo],
     * [PathBuilder.lineToRelative], then a final [PathBuilder.horizontalLineToRelative].
     */
    @SuppressWarnings("all")
    public static void appendBracketOpen(PathBuilder $this_appendBracketOpen, float v, float v1, float v2, float v3) {
        // The last step is relative to the end of the diagonal: ending at (10, 4) with v3 = -3
        // leaves the pen at (7, 4).
        $this_appendBracketOpen.horizontalLineTo(v);
        $this_appendBracketOpen.lineToRelative(v1, v2);
        $this_appendBracketOpen.horizontalLineToRelative(v3);
    }

    /**
     * Step pattern start: [PathBuilder.moveTo] then a 2-command chain
     * ([PathBuilder.verticalLineTo] / [PathBuilder.horizontalLineToRelative]).
     */
    @SuppressWarnings("all")
    public static PathBuilder startStepPath(float v, float v1, float v2, float v3) {
        // Each call returns a new builder holding one moveTo, so the returned paths never share
        // nodes.
        PathBuilder $this$path$iv = new PathBuilder();
        // A moveTo first sets the start point that a later close() returns to.
        $this$path$iv.moveTo(v, v1);
        $this$path$iv.verticalLineTo(v2);
        $this$path$iv.horizontalLineToRelative(v3);
        return $this$path$iv;
    }

    /**
     * Zig-shaped path start: [PathBuilder.moveTo] then a 3-command
     * chain ([PathBuilder.horizontalLineToRelative] / [PathBuilder.verticalLineTo] /
     * [PathBuilder.horizontalLineToRelative]).
     */
    @SuppressWarnings("all")
    public static PathBuilder startZigPath(float v, float v1, float v2, float v3, float v4) {
        // From moveTo(1, 1) with v2 = 2, v3 = 5, v4 = 3, the pen reaches (3, 1), then (3, 5), then
        // (6, 5).
        PathBuilder $this$path$iv = new PathBuilder();
        $this$path$iv.moveTo(v, v1);
        $this$path$iv.horizontalLineToRelative(v2);
        $this$path$iv.verticalLineTo(v3);
        $this$path$iv.horizontalLineToRelative(v4);
        return $this$path$iv;
    }

    /**
     * Closed notch: [PathBuilder.horizontalLineToRelative], [PathBuilder.verticalLineToRelative],
     * [PathBuilder.horizontalLineTo], close; then return [PathBuilder.getNodes].
     */
    @SuppressWarnings("all")
    public static List appendNotchClosedNodes(PathBuilder $this_appendNotchClosedNodes, float v, float v1, float v2) {
        // The nodes are returned only after close(), so the list ends with the close node and
        // includes everything appended before this call.
        $this_appendNotchClosedNodes.horizontalLineToRelative(v);
        $this_appendNotchClosedNodes.verticalLineToRelative(v1);
        $this_appendNotchClosedNodes.horizontalLineTo(v2);
        $this_appendNotchClosedNodes.close();
        // The list covers the whole builder, including commands added before this method ran.
        return $this_appendNotchClosedNodes.getNodes();
    }

    /**
     * Closed loop node list: [PathBuilder.verticalLineTo], [PathBuilder.horizontalLineToRelative],
     * [PathBuilder.verticalLineToRelative], [PathBuilder.horizontalLineTo], close;
     * then return [PathBuilder.getNodes].
     */
    @SuppressWarnings("all")
    public static List appendLoopClosedNodes(PathBuilder $this_appendLoopClosedNodes, float v, float v1, float v2, float v3) {
        // The absolute vertical sets y only; x stays wherever the previous command left it.
        $this_appendLoopClosedNodes.verticalLineTo(v);
        $this_appendLoopClosedNodes.horizontalLineToRelative(v1);
        $this_appendLoopClosedNodes.verticalLineToRelative(v2);
        $this_appendLoopClosedNodes.horizontalLineTo(v3);
        $this_appendLoopClosedNodes.close();
        // The caller gets every node recorded so far, not just the five added here.
        return $this_appendLoopClosedNodes.getNodes();
    }

    /**
     * Closed wedge: [PathBuilder.horizontalLineTo], [PathBuilder.verticalLineToRelative],
     * [PathBuilder.horizontalLineTo], and close.
     */
    @SuppressWarnings("all")
    public static void appendWedgeClosed(PathBuilder $this_appendWedgeClosed, float v, float v1, float v2) {
        // Both horizontals are absolute, so only the middle vertical depends on the pen's previous
        // y.
        $this_appendWedgeClosed.horizontalLineTo(v);
        $this_appendWedgeClosed.verticalLineToRelative(v1);
        $this_appendWedgeClosed.horizontalLineTo(v2);
        $this_appendWedgeClosed.close();
    }

    /**
     * Closed trapezoid: vertical relative, horizontal relative, vertical
     * relative, then a final horizontal and close.
     */
    @SuppressWarnings("all")
    public static void appendTrapezoidClosed(PathBuilder $this_appendTrapezoidClosed, float v, float v1, float v2, float v3) {
        // Two relative verticals: with y = 10, v = 4 and v2 = -4, the pen returns to y = 10 before
        // the final absolute horizontal.
        $this_appendTrapezoidClosed.verticalLineToRelative(v);
        $this_appendTrapezoidClosed.horizontalLineToRelative(v1);
        $this_appendTrapezoidClosed.verticalLineToRelative(v2);
        $this_appendTrapezoidClosed.horizontalLineTo(v3);
        $this_appendTrapezoidClosed.close();
    }

    /**
     * Stair path start: [PathBuilder.moveTo] then a 3-command chain
     * ([PathBuilder.horizontalLineTo] / [PathBuilder.verticalLineToRelative] /
     * [PathBuilder.horizontalLineTo]).
     */
    @SuppressWarnings("all")
    public static PathBuilder startStairPath(float v, float v1, float v2, float v3, float v4) {
        // From moveTo(0, 0) with v2 = 5, v3 = 2, v4 = 1, the pen reaches (5, 0), then (5, 2), then
        // (1, 2).
        PathBuilder $this$path$iv = new PathBuilder();
        $this$path$iv.moveTo(v, v1);
        $this$path$iv.horizontalLineTo(v2);
        $this$path$iv.verticalLineToRelative(v3);
        $this$path$iv.horizontalLineTo(v4);
        return $this$path$iv;
    }

    /**
     * Arrow node list: [PathBuilder.verticalLineToRelative] /
     * [PathBuilder.lineToRelative] / [PathBuilder.verticalLineTo], close, then
     * return [PathBuilder.getNodes].
     */
    @SuppressWarnings("all")
    public static List appendArrowClosedNodes(PathBuilder $this_appendArrowClosedNodes, float v, float v1, float v2, float v3) {
        // The diagonal starts where the relative vertical ends, so its end point depends on both
        // the start and v.
        $this_appendArrowClosedNodes.verticalLineToRelative(v);
        $this_appendArrowClosedNodes.lineToRelative(v1, v2);
        $this_appendArrowClosedNodes.verticalLineTo(v3);
        // Closing after the absolute vertical runs the last edge from (x, v3) back to the subpath
        // start.
        $this_appendArrowClosedNodes.close();
        return $this_appendArrowClosedNodes.getNodes();
    }

    /**
     * Open chevron: three-line chain ([PathBuilder.horizontalLineTo] /
     * [PathBuilder.verticalLineTo] / [PathBuilder.horizontalLineTo]), left
     * open (no close, no nodes).
     */
    @SuppressWarnings("all")
    public static void appendChevronOpen(PathBuilder $this_appendChevronOpen, float v, float v1, float v2) {
        // Only y changes in the middle, so the pen ends at (v2, v1).
        $this_appendChevronOpen.horizontalLineTo(v);
        $this_appendChevronOpen.verticalLineTo(v1);
        $this_appendChevronOpen.horizontalLineTo(v2);
    }

    /**
     * Open "bump" — leading horizontal, relative diagonal, and a
     * trailing horizontal, left unclosed.
     */
    @SuppressWarnings("all")
    public static void appendBumpOpen(PathBuilder $this_appendBumpOpen, float v, float v1, float v2, float v3) {
        // From x = v with y unchanged, the diagonal moves by (v1, v2), and the trailing horizontal
        // keeps the y it reached.
        $this_appendBumpOpen.horizontalLineTo(v);
        $this_appendBumpOpen.lineToRelative(v1, v2);
        $this_appendBumpOpen.horizontalLineTo(v3);
    }

    /**
     * Open slanted tail: three-command chain
     * ([PathBuilder.verticalLineToRelative] / [PathBuilder.lineTo] /
     * [PathBuilder.horizontalLineToRelative]), left unclosed.
     */
    @SuppressWarnings("all")
    public static void appendSlantOpen(PathBuilder $this_appendSlantOpen, float v, float v1, float v2, float v3) {
        $this_appendSlantOpen.verticalLineToRelative(v);
        // This lineTo is absolute, so the pen lands at (v1, v2) whatever the relative vertical
        // did.
        $this_appendSlantOpen.lineTo(v1, v2);
        $this_appendSlantOpen.horizontalLineToRelative(v3);
    }

    /**
     * Open tail — three-command chain: [PathBuilder.verticalLineTo], [PathBuilder.horizontalLineToRelative],
     * [PathBuilder.lineToRelative]; left unclosed.
     */
    @SuppressWarnings("all")
    public static void appendTailOpen(PathBuilder $this_appendTailOpen, float v, float v1, float v2, float v3) {
        // The final relative diagonal ends at (x + v1 + v2, v + v3), where x is the pen's x on
        // entry.
        $this_appendTailOpen.verticalLineTo(v);
        $this_appendTailOpen.horizontalLineToRelative(v1);
        $this_appendTailOpen.lineToRelative(v2, v3);
    }

    /**
     * Open kink — relative diagonal first, then an absolute vertical and an
     * absolute horizontal, unclosed.
     */
    @SuppressWarnings("all")
    public static void appendKinkOpen(PathBuilder $this_appendKinkOpen, float v, float v1, float v2, float v3) {
        // The absolute vertical and horizontal that follow overwrite y, then x, so only the
        // diagonal's start point depends on the entry position.
        $this_appendKinkOpen.lineToRelative(v, v1);
        $this_appendKinkOpen.verticalLineTo(v2);
        $this_appendKinkOpen.horizontalLineTo(v3);
    }

    /**
     * Gap sub-path: [PathBuilder.verticalLineTo] / [PathBuilder.close] /
     * [PathBuilder.moveTo] / [PathBuilder.verticalLineTo], leaving the new
     * subpath open.
     */
    @SuppressWarnings("all")
    public static void appendGapSubpath(PathBuilder $this_appendGapSubpath, float v, float v1, float v2, float v3) {
        // close() ends the current subpath before moveTo, so the new subpath's close() will return
        // to (v1, v2) instead of the earlier start.
        $this_appendGapSubpath.verticalLineTo(v);
        $this_appendGapSubpath.close();
        // The pen is left at (v1, v3) in an open subpath.
        $this_appendGapSubpath.moveTo(v1, v2);
        $this_appendGapSubpath.verticalLineTo(v3);
    }

    /**
     * Closed pennant: [PathBuilder.verticalLineToRelative], [PathBuilder.lineToRelative],
     * [PathBuilder.verticalLineTo], close.
     */
    @SuppressWarnings("all")
    public static void appendPennantClosed(PathBuilder $this_appendPennantClosed, float v, float v1, float v2, float v3) {
        // From (0, 0) with v = 2, v1 = 3, v2 = 1, v3 = 0, the pen goes to (0, 2), then (3, 3),
        // then (3, 0), and closes.
        $this_appendPennantClosed.verticalLineToRelative(v);
        $this_appendPennantClosed.lineToRelative(v1, v2);
        $this_appendPennantClosed.verticalLineTo(v3);
        $this_appendPennantClosed.close();
    }

    /**
     * Open notch — four-command chain: [PathBuilder.verticalLineTo],
     * [PathBuilder.horizontalLineTo], [PathBuilder.verticalLineTo],
     * [PathBuilder.horizontalLineToRelative]; left unclosed.
     */
    @SuppressWarnings("all")
    public static void appendNotchOpen(PathBuilder $this_appendNotchOpen, float v, float v1, float v2, float v3) {
        // Only the last step is relative: ending at x = 5 with v3 = 2 leaves the pen at (7, v2).
        $this_appendNotchOpen.verticalLineTo(v);
        $this_appendNotchOpen.horizontalLineTo(v1);
        $this_appendNotchOpen.verticalLineTo(v2);
        $this_appendNotchOpen.horizontalLineToRelative(v3);
    }

    /**
     * Open diagonal dip: two horizontal lines joined by an absolute
     * diagonal [PathBuilder.lineTo]; left unclosed.
     */
    @SuppressWarnings("all")
    public static void appendDipOpen(PathBuilder $this_appendDipOpen, float v, float v1, float v2, float v3) {
        // The absolute diagonal makes the segment's end independent of the first horizontal's
        // length.
        $this_appendDipOpen.horizontalLineTo(v);
        $this_appendDipOpen.lineTo(v1, v2);
        $this_appendDipOpen.horizontalLineTo(v3);
    }

    /**
     * Path start: moveTo then a 3-command chain:
     * [PathBuilder.horizontalLineTo], [PathBuilder.verticalLineTo],
     * [PathBuilder.horizontalLineTo].
     */
    @SuppressWarnings("all")
    public static PathBuilder startDipPath(float v, float v1, float v2, float v3, float v4) {
        // This has the same command order as startStairPath, except the vertical here is absolute.
        PathBuilder $this$path$iv = new PathBuilder();
        $this$path$iv.moveTo(v, v1);
        $this$path$iv.horizontalLineTo(v2);
        $this$path$iv.verticalLineTo(v3);
        $this$path$iv.horizontalLineTo(v4);
        return $this$path$iv;
    }

    /**
     * Closed corner: [PathBuilder.lineTo] to a diagonal anchor, then
     * [PathBuilder.verticalLineTo], and close.
     */
    @SuppressWarnings("all")
    public static void appendCornerClosed(PathBuilder $this_appendCornerClosed, float v, float v1, float v2) {
        // Two commands plus close form a triangle when the pen starts away from the subpath start.
        $this_appendCornerClosed.lineTo(v, v1);
        $this_appendCornerClosed.verticalLineTo(v2);
        $this_appendCornerClosed.close();
    }

    /**
     * Re-open a segment: [PathBuilder.close], then [PathBuilder.moveTo],
     * [PathBuilder.verticalLineTo], [PathBuilder.horizontalLineToRelative].
     */
    @SuppressWarnings("all")
    public static void appendReopenSegment(PathBuilder $this_appendReopenSegment, float v, float v1, float v2, float v3) {
        // The previous subpath is closed first, so the moveTo starts a new subpath whose close()
        // returns to (v, v1).
        $this_appendReopenSegment.close();
        $this_appendReopenSegment.moveTo(v, v1);
        $this_appendReopenSegment.verticalLineTo(v2);
        $this_appendReopenSegment.horizontalLineToRelative(v3);
    }

    /**
     * Open ramp: leading horizontal, vertical, and trailing horizontal
     * relative, left unclosed.
     */
    @SuppressWarnings("all")
    public static void appendRampOpen(PathBuilder $this_appendRampOpen, float v, float v1, float v2) {
        // The pen ends at (v + v2, v1).
        $this_appendRampOpen.horizontalLineTo(v);
        $this_appendRampOpen.verticalLineTo(v1);
        $this_appendRampOpen.horizontalLineToRelative(v2);
    }

    /**
     * Open relative chain: leading horizontal relative, relative diagonal,
     * and trailing vertical relative; left unclosed.
     */
    @SuppressWarnings("all")
    public static void appendCurveRelOpen(PathBuilder $this_appendCurveRelOpen, float v, float v1, float v2, float v3) {
        // Every command is relative: from (1, 1) with 2, (1, 1) and 3, the pen ends at (4, 5).
        $this_appendCurveRelOpen.horizontalLineToRelative(v);
        $this_appendCurveRelOpen.lineToRelative(v1, v2);
        $this_appendCurveRelOpen.verticalLineToRelative(v3);
    }

    /**
     * Open zig: leading horizontal relative, vertical, and trailing horizontal;
     * left unclosed.
     */
    @SuppressWarnings("all")
    public static void appendZigOpen(PathBuilder $this_appendZigOpen, float v, float v1, float v2) {
        // A leading relative step followed by absolute moves leaves the pen at (v2, v1).
        $this_appendZigOpen.horizontalLineToRelative(v);
        $this_appendZigOpen.verticalLineTo(v1);
        $this_appendZigOpen.horizontalLineTo(v2);
    }

    /**
     * Open bend: leading horizontal relative, absolute diagonal, and a
     * final vertical; left unclosed.
     */
    @SuppressWarnings("all")
    public static void appendBendOpen(PathBuilder $this_appendBendOpen, float v, float v1, float v2, float v3) {
        // The relative horizontal only sets where the diagonal starts. The pen then lands at (v1,
        // v2) and ends at (v1, v3).
        $this_appendBendOpen.horizontalLineToRelative(v);
        $this_appendBendOpen.lineTo(v1, v2);
        $this_appendBendOpen.verticalLineTo(v3);
    }

    /**
     * Open spur: three-command chain — vertical, horizontal, vertical — left
     * unclosed.
     */
    @SuppressWarnings("all")
    public static void appendSpurOpen(PathBuilder $this_appendSpurOpen, float v, float v1, float v2) {
        // The pen ends at (v1, v2). x keeps the entry value until the horizontal.
        $this_appendSpurOpen.verticalLineTo(v);
        $this_appendSpurOpen.horizontalLineTo(v1);
        $this_appendSpurOpen.verticalLineTo(v2);
    }

    /**
     * Closed tip: [PathBuilder.horizontalLineToRelative], [PathBuilder.verticalLineTo],
     * then [PathBuilder.lineTo] to the tip, and [PathBuilder.close].
     */
    @SuppressWarnings("all")
    public static void appendTipClosed(PathBuilder $this_appendTipClosed, float v, float v1, float v2, float v3) {
        // The tip at (v2, v3) is absolute. close() runs the last edge from the tip to the subpath
        // start.
        $this_appendTipClosed.horizontalLineToRelative(v);
        $this_appendTipClosed.verticalLineTo(v1);
        $this_appendTipClosed.lineTo(v2, v3);
        $this_appendTipClosed.close();
    }
}
