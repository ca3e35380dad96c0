package edit

import android.widget.EditText

/** Stands for emoji2-views-helper's internal `EmojiEditTextHelper.HelperInternal19`. */
class EmojiEditHelper {
    var editView: EditText? = null
    var watcher: Any? = null
}
