/*
 * Holds the models screen's composable bodies as static ComposableLambda singletons, each created
 * once at class load from a stateless body object and a fixed key. Other code, such as
 * ModelButtonContent, passes these fields straight to Material components. The keys match those
 * used for tracing inside the bodies, for example 1266887513 in TitleTextLambda.
 */
package app.ui.models;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and has only static fields, so it serves as a holder and is never
 * instantiated.
 */
public abstract class ModelsScreenComposables {
    /**
     * Each instance is created with tracked set to false. The block is fixed for the field's
     * lifetime, so there is nothing to track.
     */
    public static final ComposableLambda activeLabelLambda = ComposableLambdaKt.composableLambdaInstance(-2051049059, false, ActiveLabelLambda.instance);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-553036390, false, BackIconLambda.instance);
    public static final ComposableLambda deleteIconLambda = ComposableLambdaKt.composableLambdaInstance(763778360, false, DeleteIconLambda.instance);
    public static final ComposableLambda lambdaEleven = ComposableLambdaKt.composableLambdaInstance(-1994250142, false, ScreenContentLambdas.lambdaElevenBody);
    public static final ComposableLambda lambdaFifteen = ComposableLambdaKt.composableLambdaInstance(1403394702, false, LoadButtonContent.instance);
    public static final ComposableLambda lambdaFive = ComposableLambdaKt.composableLambdaInstance(2142009242, false, ListSpacer.instance);
    public static final ComposableLambda lambdaFour = ComposableLambdaKt.composableLambdaInstance(-1668012805, false, AvailableModelsHeader.instance);
    public static final ComposableLambda lambdaFourteen = ComposableLambdaKt.composableLambdaInstance(-1955222724, false, ScreenLambdas.lambdaFourteenBody);
    public static final ComposableLambda lambdaNine = ComposableLambdaKt.composableLambdaInstance(1342544505, false, ScreenContentLambdas.lambdaNineBody);
    public static final ComposableLambda lambdaSeven = ComposableLambdaKt.composableLambdaInstance(1016607668, false, ScreenLambdas.lambdaSevenBody);
    public static final ComposableLambda lambdaSeventeen = ComposableLambdaKt.composableLambdaInstance(-2095262788, false, DownloadButtonContent.instance);
    public static final ComposableLambda lambdaSix = ComposableLambdaKt.composableLambdaInstance(-140924622, false, ScreenLambdas.lambdaSixBody);
    public static final ComposableLambda lambdaSixteen = ComposableLambdaKt.composableLambdaInstance(-1692479051, false, DeleteButtonContent.instance);
    public static final ComposableLambda lambdaTen = ComposableLambdaKt.composableLambdaInstance(-1978252194, false, ScreenContentLambdas.lambdaTenBody);
    public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(-2034092758, false, LoadModelButtonContent.instance);
    public static final ComposableLambda lambdaTwelve = ComposableLambdaKt.composableLambdaInstance(569252392, false, ModelsScreenIconLambdaKt.getModelsScreenIconLambda());
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(1266887513, false, TitleTextLambda.instance);
    /** The models list's header and footer items (ScreenLambda kind 2). */
    public static final ComposableLambda listHeader = lambdaFour;
    /**
     * listFooter, like listHeader, aliases an earlier field. Static fields initialise from top to
     * bottom, so moving either alias above its source would leave it null.
     */
    public static final ComposableLambda listFooter = lambdaFive;
}
