package markdown

/**
 * Markdown source text, parsed and rendered by MarkdownViewUpdater.
 */
internal data class TextElement(val content: String) : MarkdownBlock() {
    override fun toString(): String = "Text(content=$content)"
}
