package layout.model;

import nodes.BaseLayoutItem;

/**
 * Declares no members; everything comes from BaseLayoutItem.
 */
public final class BoxNode extends BaseLayoutItem {
}
