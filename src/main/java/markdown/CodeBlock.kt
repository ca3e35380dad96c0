/*
 * Draws a code block in Compose: a header row with the language label on the left and a copy
 * button on the right, then a small gap and the code in monospace below. The copy button gets the
 * clipboard from the passed Context when tapped. The code is shown and copied as the exact string
 * given, with no highlighting or trimming.
 */
package markdown

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun CodeBlock(context: Context,code: String, language: String?) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null language shows an empty label. Limiting it to one line with an ellipsis keeps
            // a long tag from crowding the copy button out of the row.
            Text(
                text = language ?: "",
                color = Color.White.copy(alpha = 0.6f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall.copy(
                    fontFamily = FontFamily.Monospace
                )
            )

            // Copies the code unchanged as plain text under the clip label "code", replacing
            // whatever the primary clip held. The 32dp button wraps the 18dp icon from
            // CopyIconLambda.
            IconButton(
                onClick = {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                            as android.content.ClipboardManager
                    val clip = android.content.ClipData.newPlainText("code", code)
                    clipboard.setPrimaryClip(clip)
                },
                modifier = Modifier.size(32.dp),
                content = CopyIconLambda
            )
        }
        Spacer(modifier = Modifier.height(4.dp))

        // Horizontal scrolling gives the text unbounded width, so long code lines scroll sideways
        // instead of wrapping.
        Text(
            text = code,
            color = Color.White,
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = 14.sp
            ),
            modifier = Modifier.horizontalScroll(rememberScrollState())
        )
    }
}
