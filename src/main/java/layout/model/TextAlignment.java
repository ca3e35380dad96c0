package layout.model;

/**
 * Three horizontal alignment choices, read through ParagraphNode.alignment.
 */
public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT
}
