package datastore

/** Stands for datastore-core's internal `State` of the in-memory cache; only `version` is read. */
abstract class State(val version: Int)

/** Stands for datastore-core's internal `Data` state (a value read at `version`). */
class Data(version: Int) : State(version)

/** Stands for datastore-core's internal `Final` state (the store is closed). */
class Final : State(Int.MAX_VALUE)

/** Stands for datastore-core's internal `ReadException` state. */
class ReadException(version: Int) : State(version)

/** Stands for datastore-core's internal `UnInitialized` state. */
class UnInitialized private constructor() : State(-1) {
    companion object {
        @JvmField
        val INSTANCE = UnInitialized()
    }
}
