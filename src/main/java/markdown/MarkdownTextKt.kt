/*
 * Renders a markdown string in Compose by first splitting it into prose segments and fenced code
 * segments, then drawing each segment in source order. Prose segments go into Android TextViews
 * filled by a Markwon instance with strikethrough, table and task-list plugins. Code segments go
 * to CodeBlock, a dark card with a language label and a copy button that calls copyToClipboard.
 * The split is remembered per text and the Markwon instance per context, so recompositions with
 * the same inputs reuse both. fontSizeOrDefault and lineHeightRatio turn the Compose TextStyle
 * into a TextView size and line-spacing multiplier.
 */
@file:JvmName("MarkdownTextKt")

package markdown

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin

@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textStyle: TextStyle
) {
    val context = LocalContext.current

    // Keyed on context, so the plugin-configured renderer is built again only when the context
    // changes.
    val markwon = remember(context) {
        Markwon.builder(context)
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(TablePlugin.create(context))
            .usePlugin(TaskListPlugin.create(context))
            .build()
    }

    // Splits the text into plain markdown parts and fenced code blocks
    val blocks = remember(text) {
        // result collects finished blocks in order, buf gathers prose lines and codeBuf gathers
        // lines inside an open fence; lang and openingFence keep the opening fence's data for
        // labeling the block or restoring it when unclosed.
        val result = mutableListOf<MarkdownBlock>()
        val buf = StringBuilder()
        val codeBuf = StringBuilder()
        var inCode = false
        var lang: String? = null
        var openingFence = ""

        // Called before a fence opens and once at the end, so prose and code blocks keep their
        // relative order.
        fun flushText() {
            if (buf.isNotEmpty()) {
                result += MarkdownBlock.TextElement(buf.toString())
                buf.clear()
            }
        }

        text.lines().forEach { line ->
            val trimmed = line.trimStart()
            when {
                // Leading whitespace is ignored, so an indented fence also opens a block; for
                // example "  ```kotlin" gives lang "kotlin", while a bare fence gives null.
                !inCode && trimmed.startsWith("```") -> {
                    flushText()
                    lang = trimmed.removePrefix("```").trim().ifEmpty { null }
                    openingFence = line
                    codeBuf.clear()
                    inCode = true
                }

                // Any line starting with three backticks closes the block, and any text after
                // those backticks is dropped.
                inCode && trimmed.startsWith("```") -> {
                    result += MarkdownBlock.CodeElement(lang, codeBuf.toString())
                    codeBuf.clear()
                    inCode = false
                    lang = null
                }

                inCode -> {
                    // appendLine adds a newline after every code line, so the code string ends
                    // with a newline.
                    codeBuf.appendLine(line)
                }

                else -> {
                    buf.appendLine(line)
                }
            }
        }
        // An unclosed fence goes back into the markdown text as written
        if (inCode) buf.appendLine(openingFence).append(codeBuf)

        flushText()
        // Prose blocks lose trailing whitespace, then blank blocks of either kind are removed; for
        // example empty input becomes one "\n" prose block that trims to "" and is filtered out,
        // so nothing renders.
        result.map { el ->
            when (el) {
                is MarkdownBlock.TextElement -> MarkdownBlock.TextElement(el.content.trimEnd())
                else -> el
            }
        }.filter { el ->
            when (el) {
                is MarkdownBlock.TextElement -> el.content.isNotBlank()
                is MarkdownBlock.CodeElement -> el.code.isNotBlank()
                else -> false
            }
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        blocks.forEach { element ->
            when (element) {
                is MarkdownBlock.TextElement -> {
                    // Each prose block gets its own TextView; factory runs only when the view is
                    // created, so update reapplies color, size, spacing and the markdown on later
                    // recompositions.
                    AndroidView(
                        factory = { ctx ->
                            TextView(ctx).apply {
                                setTextColor(color.toArgb())
                                // TextView's textSize setter takes a value in scaled pixels.
                                textSize = fontSizeOrDefault(textStyle)
                                // Extra spacing is zero, so only the multiplier changes line
                                // spacing.
                                setLineSpacing(0f, lineHeightRatio(textStyle))
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        update = { textView ->
                            textView.setTextColor(color.toArgb())
                            textView.textSize = fontSizeOrDefault(textStyle)
                            textView.setLineSpacing(0f, lineHeightRatio(textStyle))
                            markwon.setMarkdown(textView, element.content)
                        }
                    )
                }

                is MarkdownBlock.CodeElement -> {
                    CodeBlock(element.language, element.code)
                }

                else -> {}
            }
        }
    }
}

/**
 * The top-level TextElement and CodeElement extend it too, so the when expressions keep an else branch.
 */
internal sealed class MarkdownBlock {
    data class TextElement(val content: String) : MarkdownBlock()
    data class CodeElement(val language: String?, val code: String) : MarkdownBlock()
}

/**
 * Uses the raw number of the font size, so 16.sp gives 16f; an unspecified size falls back to 14.
 */
internal fun fontSizeOrDefault(style: TextStyle): Float =
    if (style.fontSize != TextUnit.Unspecified) style.fontSize.value else 14f

/**
 * The multiplier is line height over font size, capped at 1. For example, line height 20 over size
 * 16 gives 1.25, which is capped to 1, while 12 over 16 gives 0.75; an unspecified line height
 * gives 1, and the fs check avoids dividing by zero.
 */
internal fun lineHeightRatio(style: TextStyle): Float {
    val fs = fontSizeOrDefault(style)
    return if (style.lineHeight != TextUnit.Unspecified && fs > 0f)
        (style.lineHeight.value / fs).coerceAtMost(1f)
    else 1f
}

@Composable
fun CodeBlock(language: String?, code: String) {
    val context = LocalContext.current

    // A rounded dark card fills the width, with the header row and monospace body inside 12dp
    // padding.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = Color(0xFF1E1E1E),
        content = {
            Column(modifier = Modifier.padding(12.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A fence with no language shows "plaintext".
                    Text(
                        text = language ?: "plaintext",
                        fontSize = 12.sp,
                        color = Color(0xFF9CA3AF)
                    )
                    // Copies the exact code string, including its trailing newline.
                    TextButton(
                        onClick = {
                            copyToClipboard(context, code, "Code copied to clipboard")
                        }
                    ) {
                        Text(text = "Copy")
                    }
                }
                Text(
                    text = code,
                    fontFamily = FontFamily.Monospace,
                    fontSize = 14.sp,
                    color = Color.White
                )
            }
        }
    )
}

fun copyToClipboard(
    context: Context,
    text: String,
    message: String?
) {
    // setPrimaryClip replaces the current clipboard content with a plain-text clip labeled "text",
    // and then a short toast shows message.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
