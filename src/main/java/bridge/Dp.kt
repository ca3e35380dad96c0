package bridge

/** A Dp is its float value on the JVM; constructor_impl is the library's constructor-impl. */
object Dp {
    @JvmStatic
    fun constructor_impl(value: Float): Float = value
}
