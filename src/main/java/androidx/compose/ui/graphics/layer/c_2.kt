package androidx.compose.ui.graphics.layer

import android.os.Handler
import android.os.Message

/** Stands for the unidentified internal `Handler.Callback` class R8 narrowed `HandlerCompat.createAsync`'s callback to. */
class c_2 : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
