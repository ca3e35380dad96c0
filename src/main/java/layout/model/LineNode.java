/*
 * Commonmark custom node with no data of its own; its class identifies a line.
 */
package layout.model;

import org.commonmark.node.CustomNode;

public final class LineNode extends CustomNode {
}
