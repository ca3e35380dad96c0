/*
 * Holds ten composable lambda singletons, each built once at class initialisation from a Function2
 * body and a fixed key. Every composition reuses these same instances instead of allocating a new
 * lambda each time.
 */
package app.chat;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatComposableSingletons {
    /**
     * The key passed here matches the one BackIconContent uses for its trace event, and the false
     * second argument builds the lambda without tracking.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1154072820, false, BackIconContent.INSTANCE);
    /**
     * Several entries share the TextButtonComposables holder and differ only in which of its
     * constants they wrap and in their keys.
     */
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(-1572120536, false, TextButtonComposables.LAMBDA_2);
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(804117647, false, NoModelWarningComposable.INSTANCE);
    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(-2139986316, false, SurfaceAnimatedVisibility.INSTANCE);
    public static final ComposableLambda lambdaE = ComposableLambdaKt.composableLambdaInstance(798550533, false, TextButtonComposables.LAMBDA_5);
    public static final ComposableLambda lambdaF = ComposableLambdaKt.composableLambdaInstance(323673995, false, TextButtonComposables.LAMBDA_6);
    public static final ComposableLambda lambdaG = ComposableLambdaKt.composableLambdaInstance(869310467, false, TextButtonComposables.LAMBDA_7);
    public static final ComposableLambda lambdaH = ComposableLambdaKt.composableLambdaInstance(1092070727, false, SmartToyIconLambda.INSTANCE);
    public static final ComposableLambda lambdaI = ComposableLambdaKt.composableLambdaInstance(-214838728, false, WelcomeCardLambda.INSTANCE);
    public static final ComposableLambda lambdaJ = ComposableLambdaKt.composableLambdaInstance(1375310469, false, CopyIconComposable.INSTANCE);
}
