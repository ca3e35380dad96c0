package layout.model;

import nodes.BaseLayoutNode;

/**
 * Declares no members; all its state comes from BaseLayoutNode.
 */
public final class SpacerNode extends BaseLayoutNode {
}
