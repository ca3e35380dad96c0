package widget

import android.content.Context
import android.widget.TextView

/** Stands for appcompat's `AppCompatTextView` (appcompat is not a dependency). */
open class MetricsTextView(context: Context) : TextView(context)
