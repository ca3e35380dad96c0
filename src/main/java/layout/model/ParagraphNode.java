/*
 * Custom commonmark node holding an alignment and a wrap flag for a paragraph.
 */
package layout.model;

import org.commonmark.node.CustomNode;

public final class ParagraphNode extends CustomNode {
    /**
     * Null until set; no default alignment is given.
     */
    public TextAlignment alignment;
    public boolean wrapped;
}
