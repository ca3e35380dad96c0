package layout.model;

import org.commonmark.node.CustomBlock;

/**
 * Field-free block-level node, since it extends CustomBlock rather than CustomNode.
 */
public final class SpacerNode extends CustomBlock {
}
