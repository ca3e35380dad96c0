/*
 * Static helpers that each apply a fixed run of Compose PathBuilder commands, so icon definitions
 * can replay common sequences in one call. The create methods start a new builder with moveTo and
 * return it for further steps. The void methods append to a builder the caller owns. The List
 * methods end with close and return builder.getNodes(). Absolute steps such as horizontalLineTo
 * keep the other coordinate, and Relative steps add to the current point.
 */
package icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

// Shared path-building steps used by the vector icon definitions.
public abstract class VectorPaths {

    /**
     * close ends the current subpath; moveTo starts a new one at (x, y), and the vertical line
     * keeps x, ending at (x, verticalTo).
     */
    public static void closeMoveVertical(PathBuilder builder, float x, float y, float verticalTo) {
        builder.close();
        builder.moveTo(x, y);
        builder.verticalLineTo(verticalTo);
    }

    /**
     * From a move to (2, 3) with verticalTo 8 and horizontalTo 5, the point passes (2, 8) and ends
     * at (5, 8), left open.
     */
    public static void closeMoveVerticalHorizontal(PathBuilder builder, float x, float y, float verticalTo, float horizontalTo) {
        builder.close();
        builder.moveTo(x, y);
        builder.verticalLineTo(verticalTo);
        builder.horizontalLineTo(horizontalTo);
    }

    /**
     * close draws a straight segment from (lX, lY) back to the start of the subpath.
     */
    public static void horizontalLineCloseLine(PathBuilder builder, float hX, float lX, float lY) {
        builder.horizontalLineTo(hX);
        builder.lineTo(lX, lY);
        builder.close();
    }

    /**
     * From (4, 4) with vRel 2 and hRel -3, the path reaches (4, 6), then (1, 6), before the line
     * to (lX, lY) and the close.
     */
    public static void relVerticalHorizontalLineClose(PathBuilder builder, float vRel, float hRel, float lX, float lY) {
        builder.verticalLineToRelative(vRel);
        builder.horizontalLineToRelative(hRel);
        builder.lineTo(lX, lY);
        builder.close();
    }

    /**
     * From (1, 2) with horizontalTo 5 and verticalRel 3, the new builder's point ends at (5, 5),
     * still open.
     */
    public static PathBuilder createMoveHorizontalRelVertical(float moveX, float moveY, float horizontalTo, float verticalRel) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(moveX, moveY);
        pb.horizontalLineTo(horizontalTo);
        pb.verticalLineToRelative(verticalRel);
        return pb;
    }

    /**
     * The relative line lands at (moveX + lineRelX, moveY + lineRelY), and the vertical line keeps
     * that x.
     */
    public static PathBuilder createMoveRelLineVertical(float moveX, float moveY, float lineRelX, float lineRelY, float verticalTo) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(moveX, moveY);
        pb.lineToRelative(lineRelX, lineRelY);
        pb.verticalLineTo(verticalTo);
        return pb;
    }

    /**
     * Same steps as horizontalLineCloseLine, then returns the node list, so it fits as the last
     * call for a path.
     */
    public static List horizontalLineCloseNodes(PathBuilder builder, float horizontalTo, float lX, float lY) {
        builder.horizontalLineTo(horizontalTo);
        builder.lineTo(lX, lY);
        builder.close();
        return builder.getNodes();
    }

    /**
     * From (3, 3) with vRel 4 and hRel 2, the point after the line moves to (3, 7), then (5, 7),
     * before closing.
     */
    public static List lineRelVerticalHorizontalCloseNodes(PathBuilder builder, float lX, float lY, float vRel, float hRel) {
        builder.lineTo(lX, lY);
        builder.verticalLineToRelative(vRel);
        builder.horizontalLineToRelative(hRel);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Leaves the path open at (x + hRel, verticalTo), where x is the current x.
     */
    public static void relVerticalHorizontalVertical(PathBuilder builder, float vRel, float hRel, float verticalTo) {
        builder.verticalLineToRelative(vRel);
        builder.horizontalLineToRelative(hRel);
        builder.verticalLineTo(verticalTo);
    }

    /**
     * From (1, 1) with vX 6, hRel 3, vRel -2 and hX 0, the path visits (1, 6), (4, 6), (4, 4) and
     * (0, 4), then closes.
     */
    public static void verticalHorizontalRelVerticalHorizontalClose(PathBuilder builder, float vX, float hRel, float vRel, float hX) {
        builder.verticalLineTo(vX);
        builder.horizontalLineToRelative(hRel);
        builder.verticalLineToRelative(vRel);
        builder.horizontalLineTo(hX);
        builder.close();
    }

    /**
     * Returns a new builder at (moveX + lRelX, moveY + vRel + lRelY) after the two relative steps.
     */
    public static PathBuilder createMoveRelVerticalRelLine(float moveX, float moveY, float vRel, float lRelX, float lRelY) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(moveX, moveY);
        pb.verticalLineToRelative(vRel);
        pb.lineToRelative(lRelX, lRelY);
        return pb;
    }

    /**
     * Unlike verticalHorizontalRelVerticalHorizontalClose, the second vertical step is absolute
     * and there is no final horizontal step.
     */
    public static List verticalHorizontalRelVerticalCloseNodes(PathBuilder builder, float vX, float hRel, float verticalTo) {
        builder.verticalLineTo(vX);
        builder.horizontalLineToRelative(hRel);
        builder.verticalLineTo(verticalTo);
        builder.close();
        return builder.getNodes();
    }

    /**
     * The first horizontal step is relative and the second absolute, so hX1 is an x coordinate
     * rather than a distance.
     */
    public static List relHorizontalVerticalHorizontalVerticalCloseNodes(PathBuilder builder, float hRel, float v1, float hX1, float v2) {
        builder.horizontalLineToRelative(hRel);
        builder.verticalLineTo(v1);
        builder.horizontalLineTo(hX1);
        builder.verticalLineTo(v2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * From (2, 2) with relX 3, relY 1 and hX 0, the path reaches (5, 3), then (0, 3), then closes.
     */
    public static void lineRelHorizontalClose(PathBuilder builder, float relX, float relY, float hX) {
        builder.lineToRelative(relX, relY);
        builder.horizontalLineTo(hX);
        builder.close();
    }

    /**
     * Both horizontal steps are relative while both vertical steps are absolute.
     */
    public static void relHorizontalVerticalRelHorizontalVerticalClose(PathBuilder builder, float hRel, float v1, float hRel2, float v2) {
        builder.horizontalLineToRelative(hRel);
        builder.verticalLineTo(v1);
        builder.horizontalLineToRelative(hRel2);
        builder.verticalLineTo(v2);
        builder.close();
    }

    /**
     * The new builder's point ends at (lX, toV) after the absolute line.
     */
    public static PathBuilder createMoveLineVertical(float moveX, float moveY, float lX, float lY, float toV) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(moveX, moveY);
        pb.lineTo(lX, lY);
        pb.verticalLineTo(toV);
        return pb;
    }

    /**
     * Closes the subpath after reaching (lX, lY), then returns the node list.
     */
    public static List verticalLineCloseNodes(PathBuilder builder, float vX, float lX, float lY) {
        builder.verticalLineTo(vX);
        builder.lineTo(lX, lY);
        builder.close();
        return builder.getNodes();
    }

    public static List horizontalVerticalRelHorizontalVerticalCloseNodes(PathBuilder builder, float hX, float v1, float hRel, float v2) {
        builder.horizontalLineTo(hX);
        builder.verticalLineTo(v1);
        builder.horizontalLineToRelative(hRel);
        builder.verticalLineTo(v2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Ends on moveTo, so the caller must add drawing steps for the new subpath at (x, y).
     */
    public static void relHorizontalCloseMove(PathBuilder builder, float hRel, float x, float y) {
        builder.horizontalLineToRelative(hRel);
        builder.close();
        builder.moveTo(x, y);
    }

    public static void relHorizontalLineHorizontal(PathBuilder builder, float hRel, float lX, float lY, float hX) {
        builder.horizontalLineToRelative(hRel);
        builder.lineTo(lX, lY);
        builder.horizontalLineTo(hX);
    }

    /**
     * From (0, 0) with vRel 2, hRel 5 and vX 9, the new builder's point ends at (5, 9).
     */
    public static PathBuilder createMoveRelVerticalRelHorizontalVertical(float moveX, float moveY, float vRel, float hRel, float vX) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(moveX, moveY);
        pb.verticalLineToRelative(vRel);
        pb.horizontalLineToRelative(hRel);
        pb.verticalLineTo(vX);
        return pb;
    }

    public static List relHorizontalLineCloseNodes(PathBuilder builder, float hRel, float lX, float lY) {
        builder.horizontalLineToRelative(hRel);
        builder.lineTo(lX, lY);
        builder.close();
        return builder.getNodes();
    }

    public static void lineHorizontalClose(PathBuilder builder, float lX, float lY, float hX) {
        builder.lineTo(lX, lY);
        builder.horizontalLineTo(hX);
        builder.close();
    }

    /**
     * After close, the new subpath starts at (x1, y1) and the relative vertical ends at (x1, y1 +
     * vRel), left open.
     */
    public static void verticalCloseMoveRelVertical(PathBuilder builder, float vX, float x1, float y1, float vRel) {
        builder.verticalLineTo(vX);
        builder.close();
        builder.moveTo(x1, y1);
        builder.verticalLineToRelative(vRel);
    }

    public static void verticalRelHorizontalRelVertical(PathBuilder builder, float vX, float hRel, float vRel) {
        builder.verticalLineTo(vX);
        builder.horizontalLineToRelative(hRel);
        builder.verticalLineToRelative(vRel);
    }

    /**
     * From (1, 1) with lRelX 2, lRelY 2, hX 6 and vX 0, the point passes (3, 3) and (6, 3), then
     * ends at (6, 0).
     */
    public static void relLineHorizontalVertical(PathBuilder builder, float lRelX, float lRelY, float hX, float vX) {
        builder.lineToRelative(lRelX, lRelY);
        builder.horizontalLineTo(hX);
        builder.verticalLineTo(vX);
    }

    public static void relHorizontalVerticalHorizontalClose(PathBuilder builder, float hRel, float v1, float hX) {
        builder.horizontalLineToRelative(hRel);
        builder.verticalLineTo(v1);
        builder.horizontalLineTo(hX);
        builder.close();
    }

    /**
     * The second subpath starts at (x, y) and its horizontal line ends at (hX2, y), left open.
     */
    public static void horizontalCloseMoveHorizontal(PathBuilder builder, float hX, float x, float y, float hX2) {
        builder.horizontalLineTo(hX);
        builder.close();
        builder.moveTo(x, y);
        builder.horizontalLineTo(hX2);
    }

    /**
     * Same as closeMoveVertical, but the new subpath's first step is horizontal, ending at (hX,
     * moveY).
     */
    public static void closeMoveHorizontal(PathBuilder builder, float moveX, float moveY, float hX) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(hX);
    }

    /**
     * The new subpath at (x, y) ends at (x + hRel, y), left open for more steps.
     */
    public static void horizontalCloseMoveRelHorizontal(PathBuilder builder, float hX, float x, float y, float hRel) {
        builder.horizontalLineTo(hX);
        builder.close();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(hRel);
    }
}
