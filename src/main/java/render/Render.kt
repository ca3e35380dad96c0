package render

import android.text.SpannableStringBuilder
import android.widget.TextView
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.SpannableBuilder
import org.commonmark.node.AbstractVisitor
import org.commonmark.node.Node
import org.commonmark.parser.InlineParserFactory
import org.commonmark.parser.PostProcessor
import org.commonmark.parser.block.BlockParserFactory
import org.commonmark.parser.delimiter.DelimiterProcessor

/** Stands for Markwon's package-private `MarkwonImpl` with its parser's private settings. */
class MarkdownContent(
    val config: Config,
    val plugins: List<Plugin>,
    val rendering: Pair<VisitorSetup, MarkwonConfiguration>,
    val bufferType: TextView.BufferType,
) {
    /** Stands for the private settings of commonmark's `Parser`. */
    class Config(
        val blockParserFactories: List<BlockParserFactory>,
        val inlineParserFactory: InlineParserFactory?,
        val delimiterProcessors: List<DelimiterProcessor>,
        val postProcessors: List<PostProcessor>,
    )

    /** Stands for the render hooks of Markwon's `MarkwonPlugin`. */
    interface Plugin {
        fun beforeRender()

        fun onApply(view: TextView, text: SpannableStringBuilder)

        fun onAttached(view: TextView)
    }

    /** Stands for Markwon's package-private `MarkwonVisitorImpl.BuilderImpl` (its node visitors). */
    class VisitorSetup(val entries: Map<Class<out Node>, MarkwonVisitor.NodeVisitor<out Node>>)
}

/** Stands for Markwon's package-private `RenderPropsImpl`. */
class Registry(val initialCapacity: Int)

/** Stands for Markwon's package-private `MarkwonVisitorImpl`; [builder] shows the text and spans it built. */
class MarkdownVisitor(
    val configuration: MarkwonConfiguration,
    val props: Registry,
    val spannableBuilder: SpannableBuilder,
    val nodes: Map<Class<out Node>, MarkwonVisitor.NodeVisitor<out Node>>,
    val blockHandler: MarkwonVisitor.BlockHandler,
) : AbstractVisitor() {
    val builder: Output
        get() = Output(spannableBuilder.text(), spannableBuilder.getSpans(0, spannableBuilder.length))

    /** The private text and span list of Markwon's `SpannableBuilder`. */
    class Output(val text: CharSequence, val spans: List<SpannableBuilder.Span>)
}

/** Stands for Markwon's package-private `SpannableBuilder.SpannableStringBuilderReversed`. */
class ReversedSpannableBuilder(text: CharSequence) : SpannableStringBuilder(text)
