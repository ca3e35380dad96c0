/*
 * Renders one TextElement's markdown into a TextView, used as a callback that takes the view. Each
 * call restyles the view and splits the source into lines for a FastMarkdownRenderer built from
 * content.config. It then parses inlines, runs the post processors, and walks the document with a
 * MarkdownVisitor to collect text and spans. The plugins in content are called in a fixed order:
 * beforeRender before the walk, onApply on the finished spannable, and onAttached only after
 * setText.
 */
package markdown

import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import markdown.metrics.fontSizeOrDefault
import markdown.metrics.lineHeightRatio
import org.commonmark.internal.InlineParserContextImpl as ValuePair
import io.noties.markwon.BlockHandlerDef
import parser.FastMarkdownRenderer
import org.commonmark.internal.InlineParserImpl as InlineParser
import render.MarkdownContent
import render.MarkdownVisitor
import render.Registry
import render.ReversedSpannableBuilder
import io.noties.markwon.SpannableBuilder as SpanBuilder
import java.util.Collections

internal class MarkdownViewUpdater(
    private val color: Color,
    private val textStyle: TextStyle,
    private val content: MarkdownContent,
    private val block: TextElement
) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        // Style is applied on every call, so a changed color or textStyle reaches an existing
        // view, not just a newly built one.
        view.setTextColor(color.toArgb())
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSizeOrDefault())
        view.setLineSpacing(0f, textStyle.lineHeightRatio())
        val markdown = block.content
        // A fresh renderer is built on each call, so no parse state carries over from one update
        // to the next.
        val renderer = FastMarkdownRenderer(
            content.config.blockParserFactories,
            content.config.inlineParserFactory,
            content.config.delimiterProcessors
        )
        var segmentStart = 0
        val markdownLength = markdown.length
        // Feed the parser line by line; "\r\n" counts as a single line break
        while (true) {
            var lineEnd = -1
            for (i in segmentStart until markdownLength) {
                val c = markdown[i]
                if (c == '\n' || c == '\r') {
                    lineEnd = i
                    break
                }
            }
            if (lineEnd == -1) {
                break
            }
            renderer.processLine(markdown.substring(segmentStart, lineEnd))
            var afterBreak = lineEnd + 1
            // A '\r' directly followed by '\n' counts as one break. For "a\r\nb", the line "a"
            // ends at index 1 and the next starts at 3, instead of an empty line starting at 2.
            if (afterBreak < markdown.length &&
                markdown[lineEnd] == '\r' &&
                markdown[afterBreak] == '\n'
            ) {
                afterBreak = lineEnd + 2
            }
            segmentStart = afterBreak
        }
        // Text after the last break is the final line. "a\r\nb" leaves "b" from index 3, while
        // "a\n" ends with segmentStart equal to the length, so no empty line is sent. An empty
        // source sends no lines at all.
        if (markdown.isNotEmpty() && (segmentStart == 0 || segmentStart < markdown.length)) {
            renderer.processLine(markdown.substring(segmentStart))
        }
        // Hands the blocks still open at the end of input to finishRendering, before any inline
        // parsing reads them.
        renderer.finishRendering(renderer.openBlocks)
        // Parse inline content of every block, then run the post processors on the document
        val inlineContext = ValuePair(renderer.delimiterProcessors, renderer.linkDefinitions)
        val inlineParser = InlineParser(inlineContext)
        renderer.blockParsers.forEach { it.parseInlines(inlineParser) }
        val document = renderer.documentParser.document
        content.config.postProcessors.forEach { it.process(document) }
        content.plugins.forEach { it.beforeRender() }
        // Render the document into spans
        val rendering = content.rendering
        val props = Registry(2)
        val visitorBuilder = rendering.first
        val blockHandler = BlockHandlerDef()
        val spanBuilder = SpanBuilder()
        val nodes = Collections.unmodifiableMap(visitorBuilder.entries)
        val visitor = MarkdownVisitor(rendering.second, props, spanBuilder, nodes, blockHandler)
        visitor.visit(document)
        val output = visitor.builder
        // Every collected span is copied onto a ReversedSpannableBuilder over the same text,
        // keeping its start, end and flags.
        val rendered = ReversedSpannableBuilder(output.text)
        for (span in output.spans) {
            rendered.setSpan(span.what, span.start, span.end, span.flags)
        }
        // If rendering produced no text from a non-empty source, the raw markdown is shown as
        // plain text instead of leaving the view blank.
        val finalSpannableBase = rendered.let {
            if (it.isEmpty() && markdown.isNotEmpty()) SpannableStringBuilder(
                markdown
            ) else it
        }
        content.plugins.forEach { it.onApply(view, finalSpannableBase) }
        view.setText(finalSpannableBase, content.bufferType)
        content.plugins.forEach { it.onAttached(view) }
    }
}
