/*
 * Immutable holder for two int values, fixed when the constructor runs.
 */
package backpress;

public final class IntPair {
	public final int first;
	public final int second;

	public IntPair(int first, int second, kotlin.jvm.functions.Function1 function) {
		this.first = first;
		this.second = second;
	}
}
