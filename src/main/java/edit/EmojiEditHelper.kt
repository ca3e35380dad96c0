package edit

import widget.CompatEditText

/** Stands for emoji2-views-helper's internal `EmojiEditTextHelper.HelperInternal19`. */
class EmojiEditHelper {
    var editView: CompatEditText? = null
    var watcher: Any? = null
}
