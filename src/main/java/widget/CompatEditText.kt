package widget

import android.content.Context
import android.widget.EditText

/** Stands for appcompat's `AppCompatEditText` (appcompat is not a dependency). */
open class CompatEditText(context: Context) : EditText(context)
