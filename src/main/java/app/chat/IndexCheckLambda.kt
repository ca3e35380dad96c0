/*
 * Reads the list element at the integer index p1 and discards it, always returning null. Every
 * kind does the same, so only the cast or the index lookup can fail.
 */
package app.chat

class IndexCheckLambda(
    val list: List<*>,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                list[(p1 as Number).toInt()]
                return null
            }

            1 -> {
                list[(p1 as Number).toInt()]
                return null
            }

            else -> {
                list[(p1 as Number).toInt()]
                return null
            }
        }
    }
}
