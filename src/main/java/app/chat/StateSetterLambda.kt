/*
 * Writes its argument into a shared MutableState, cast to String, TextFieldValue or Boolean by
 * kind; a wrong type throws before the write.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class StateSetterLambda(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> state.value = arg as String
            1 -> state.value = arg as TextFieldValue
            else -> state.value = arg as Boolean
        }
        return Unit
    }
}
