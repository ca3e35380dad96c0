/*
 * Builds a static welcome card as a ColumnScope composable: a rounded tinted badge holding the
 * shared SmartToy icon, a bold heading and a centred subtitle, stacked top to bottom and centred
 * horizontally inside 28 dp of padding.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object WelcomeCardLambda {
    val lambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(28.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 52 dp badge around the 26 dp icon leaves 13 dp on each side; primaryContainer at
            // 0.7 alpha lets the background show through.
            Surface(
                modifier = Modifier.size(52.dp),
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f),
                content = SmartToyIconLambda.lambda
            )
            // The spacers give 16 dp between badge and heading but only 8 dp before the subtitle,
            // which groups the two texts together.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Welcome to Xirea",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.height(8.dp))
            // TextAlign.Center keeps wrapped subtitle lines centred, since the column's alignment
            // only centres the Text box itself; the 8 dp side padding keeps the text off the
            // card's edges.
            Text(
                text = "Your offline AI assistant. Start a conversation below.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
        }
    }
}
