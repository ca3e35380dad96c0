package parser

import org.commonmark.node.Document
import org.commonmark.node.LinkReferenceDefinition
import org.commonmark.parser.InlineParserFactory
import org.commonmark.parser.block.BlockParser
import org.commonmark.parser.block.BlockParserFactory
import org.commonmark.parser.delimiter.DelimiterProcessor

/** Stands for commonmark's `DocumentParser` where its private line loop and parser lists are used. */
class FastMarkdownRenderer(
    val blockParserFactories: List<BlockParserFactory>,
    val inlineParserFactory: InlineParserFactory?,
    val delimiterProcessors: List<DelimiterProcessor>,
) {
    val openBlocks: MutableList<BlockParser> = ArrayList()
    val blockParsers: MutableSet<BlockParser> = LinkedHashSet()
    val linkDefinitions: MutableMap<String, LinkReferenceDefinition> = LinkedHashMap()
    val documentParser = DocumentState()

    fun processLine(line: CharSequence) {}

    fun finishRendering(blocks: List<BlockParser>) {}

    /** Stands for commonmark's `DocumentBlockParser` (its private `document`). */
    class DocumentState {
        val document = Document()
    }
}
