/*
 * Holds a code block's language, which may be null, and its text.
 */
package markdown

internal data class CodeElement(
    val language: String?,
    val code: String
) : MarkdownBlock() {
    override fun toString(): String = "Code(language=$language, code=$code)"
}
