/*
 * Renders the models screen's cards: a generic icon-and-text info card and one card per model.
 * getRamRecommendation compares a model's file size with device RAM to pick a label, description
 * and colour, which ModelCard shows under the model's details. ModelCard then picks exactly one
 * bottom section from its flags: download progress with Cancel, load progress, Load and Delete, or
 * Download. The button callbacks come from the caller, so the card itself holds no state.
 */
package app.ui.models

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.quarorio.xirea.data.model.AIModel
import helpers.FileSizeFormatter

/** An info card: icon, a title, a line below it and an optional warning (the RAM and storage cards). */
@Composable
@JvmName("LabeledIcon") // the name its restart block, LabeledIconContent, calls
fun LabeledIcon(
    icon: ImageVector,
    mainText: String,
    subText: String,
    tint: Color,
    backgroundColor: Color,
    warningText: String? = null,
) {
    // Background is applied before padding, so the rounded fill covers the 16 dp inner margin as
    // well as the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(14.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(28.dp))
        Spacer(Modifier.width(14.dp))
        Column {
            Text(mainText, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            Text(subText, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // With a null warning the card has two lines; the warning, when present, takes the
            // icon's tint so both read as one signal.
            if (warningText != null) {
                Text(warningText, style = MaterialTheme.typography.bodySmall, color = tint, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/** How well a model of [fileSizeBytes] suits a device with [deviceTotalRamMB] of RAM. */
fun getRamRecommendation(fileSizeBytes: Long, deviceTotalRamMB: Long): RamRecommendation {
    // Size in MiB divided by RAM in MB: a 1 GiB file (1024 MiB) on an 8192 MB device gives 0.125,
    // so Best; 2 GiB gives 0.25, Good; 4 GiB gives exactly 0.5, Slow. RAM of zero or less forces
    // 1.0, Too large.
    val share = if (deviceTotalRamMB > 0) fileSizeBytes / (1024.0 * 1024) / deviceTotalRamMB else 1.0
    // Thresholds are inclusive upper bounds checked in ascending order, so each share falls into
    // the first band it fits; only the Best result passes true as the last argument.
    return when {
        share <= 0.15 -> RamRecommendation("Best", "Runs smoothly on this device", Color(AppColors.activeColor.toULong()), true)
        share <= 0.3 -> RamRecommendation("Good", "Should run well on this device", Color(0xFF1E88E5), false)
        share <= 0.5 -> RamRecommendation("Slow", "May run slowly on this device", AppColors.Warning, false)
        else -> RamRecommendation("Too large", "Likely too large for this device's RAM", Color(AppColors.Destructive.toULong()), false)
    }
}

/**
 * One model of the list: name, size and RAM label, its state (active, loading, downloading), and the
 * buttons for it: Download (with Cancel while downloading), or Load and Delete once downloaded.
 */
@Composable
fun ModelCard(
    model: AIModel,
    isSelected: Boolean,
    isLoading: Boolean,
    loadingProgress: Int,
    isDownloading: Boolean,
    downloadProgress: Int,
    downloadedBytes: Long,
    totalBytes: Long,
    deviceTotalRamMB: Long,
    onSelect: () -> Unit,
    onDownload: () -> Unit,
    onDelete: () -> Unit,
    onCancelDownload: () -> Unit,
) {
    // Recomputed on every composition from the model's file size and the passed RAM, so a changed
    // RAM value updates the label directly.
    val ram = getRamRecommendation(model.fileSize, deviceTotalRamMB)
    // The model id as test tag lets UI tests find a specific card; only the selected card gets the
    // primary-coloured border.
    Card(
        modifier = Modifier.fillMaxWidth().testTag(model.id),
        shape = RoundedCornerShape(16.dp),
        border = if (isSelected) BorderStroke(1.5.dp, MaterialTheme.colorScheme.primary) else null,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.size(40.dp).background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.Center,
                ) { ModelsScreenComposables.lambdaTwelve(currentComposer, 0) }
                Spacer(Modifier.width(12.dp))
                // The weight makes the name column take the remaining width, pushing the active
                // label to the row's end.
                Column(Modifier.weight(1f)) {
                    Text(model.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                    // The version is appended after a bullet only when it is non-empty, otherwise
                    // just the formatted size shows.
                    Text(
                        FileSizeFormatter.formatFileSize(model.fileSize) + if (model.version.isNotEmpty()) " • ${model.version}" else "",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                if (isSelected) {
                    Box(Modifier.background(Color(AppColors.activeColor.toULong()).copy(alpha = 0.12f), RoundedCornerShape(6.dp))) {
                        ModelsScreenComposables.activeLabelLambda(currentComposer, 0)
                    }
                }
            }
            if (model.description.isNotEmpty()) {
                Text(model.description, style = MaterialTheme.typography.bodyMedium)
            }
            Text("${ram.label} • ${ram.description}", style = MaterialTheme.typography.labelMedium, color = ram.color)
            // Branch order sets priority: a downloading card shows download progress even if
            // loading is also flagged, and loading hides the Load and Delete buttons of a
            // downloaded model.
            when {
                isDownloading -> {
                    LinearProgressIndicator(progress = PercentFraction(downloadProgress) as () -> Float, modifier = Modifier.fillMaxWidth())
                    Text(
                        "$downloadProgress% • ${FileSizeFormatter.formatFileSize(downloadedBytes)} / ${FileSizeFormatter.formatFileSize(totalBytes)}",
                        style = MaterialTheme.typography.bodySmall,
                    )
                    OutlinedButton(onClick = onCancelDownload) { ModelsScreenComposables.lambdaFourteen(this, currentComposer, 0) }
                }
                isLoading -> {
                    LinearProgressIndicator(progress = PercentFraction(loadingProgress) as () -> Float, modifier = Modifier.fillMaxWidth())
                    Text("Loading model... $loadingProgress%", style = MaterialTheme.typography.bodySmall)
                }
                model.isDownloaded -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Disabled for the selected model, so loading the model that is already active
                    // cannot be requested again from its card.
                    Button(onClick = onSelect, enabled = !isSelected) {
                        if (isSelected) ModelsScreenComposables.lambdaThree(this, currentComposer, 0)
                        else ModelsScreenComposables.lambdaFifteen(this, currentComposer, 0)
                    }
                    OutlinedButton(onClick = onDelete) { ModelsScreenComposables.lambdaSixteen(this, currentComposer, 0) }
                }
                else -> Button(onClick = onDownload) { ModelsScreenComposables.lambdaSeventeen(this, currentComposer, 0) }
            }
        }
    }
}
