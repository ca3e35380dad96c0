package emoji

import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

/** Stands for emoji2-views-helper's internal `EmojiEditableFactory`. */
class EmojiEditableFactory : Editable.Factory() {
    companion object {
        @JvmField
        val LOCK = Any()

        @JvmStatic
        var instance: EmojiEditableFactory? = null

        @JvmStatic
        var watcherClass: Class<*>? = null
    }
}

/** Stands for emoji2-views-helper's internal `EmojiKeyListener`. */
class EmojiKeyListener(delegate: KeyListener) : KeyListener by delegate

/** Stands for emoji2-views-helper's internal `EmojiTextWatcher`. */
class EmojiTextWatcher(val editText: EditText) : TextWatcher {
    var enabled = true
    var initCallback: EmojiCompat.InitCallback? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    companion object {
        @JvmStatic
        fun applyLoadState(editText: EditText?, loadState: Int) {}
    }
}
