/*
 * Gives Kotlin code static entry points to two Compose functions that take a Composer argument,
 * rememberComposableLambda and navigation's LocalOwnersProvider, passing each argument through
 * unchanged.
 */
package compat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable library functions called with an explicit Composer, for compiled composable lambdas
 * kept as Kotlin (Kotlin cannot pass the Composer itself).
 */
public final class ComposeCalls {
    /**
     * Only static methods are offered, so there are no instances.
     */
    private ComposeCalls() {
    }

    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    /**
     * The raw Function2 cast hands the ComposableLambda to a parameter typed as a two-argument
     * function; the unchecked warning this raises is suppressed.
     */
    @SuppressWarnings("unchecked")
    public static void localOwnersProvider(NavBackStackEntry entry, SaveableStateHolder holder, ComposableLambda content, Composer composer, int changed) {
        NavBackStackEntryProviderKt.LocalOwnersProvider(entry, holder, (Function2) content, composer, changed);
    }
}
