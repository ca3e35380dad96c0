package I0

/** Stands for DataStore's internal `SimpleActor`; `c` is its message queue. */
class g_2(val c: Any?)
