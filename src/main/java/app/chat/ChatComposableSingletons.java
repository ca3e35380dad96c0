package app.chat;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each lambda is created once at class load and then shared, so recompositions reuse the same
 * instance instead of allocating a new one.
 */
public abstract class ChatComposableSingletons {
    /**
     * The keys identify groups, and backIconLambda's key matches the trace key in BackIconContent.
     * Keep each key unique and unchanged, or Compose treats the content as new.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1154072820, false, BackIconContent.INSTANCE);
    public static final ComposableLambda lambdaH = ComposableLambdaKt.composableLambdaInstance(1092070727, false, SmartToyIconLambda.INSTANCE);
    public static final ComposableLambda lambdaI = ComposableLambdaKt.composableLambdaInstance(-214838728, false, WelcomeCardLambda.INSTANCE);
}
