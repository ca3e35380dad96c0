package layout.model;

import nodes.BaseLayoutItem;

public final class ParagraphNode extends BaseLayoutItem {
    /**
     * Null until assigned; wrapped starts false by Java default.
     */
    public TextAlignment alignment;
    public boolean wrapped;
}
