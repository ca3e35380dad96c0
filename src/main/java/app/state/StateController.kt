package app.state

/** Stands for an unidentified library controller that a collector moves to its active state. */
class StateController {
    val state = StateHolder()

    fun setActive(active: Boolean) {
        state.value = if (active) ActiveState() else null
    }

    /** Holds the controller's current state. */
    class StateHolder {
        var value: Any? = null

        fun current(): Any? = value
    }
}

/** Stands for the unidentified library's active state. */
class ActiveState
