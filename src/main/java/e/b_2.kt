package e

/** Stands for activity's private `ActivityResultRegistry.CallbackAndContract`; `a` is its callback. */
class b_2(val a: Callback?) {
    /** Stands for activity-compose's launcher callback lambda; `b` is the State holding `onResult`. */
    class Callback(val b: Any?)
}
