/*
 * Static holder that builds each composable lambda once, at class initialisation, from a key, a
 * tracking flag and a body object. The keys match the trace keys the bodies report, such as
 * 720499210 for the back icon and 531845074 for the send icon.
 */
package crashreport.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton holder for cached composable lambdas.
 */
public abstract class CrashReportLambdas {

    /**
     * The content body passed here comes from CrashReportContentComposables.contentLambda and is
     * stored under key 368231177.
     */
    public static final ComposableLambda defaultLambda = ComposableLambdaKt.composableLambdaInstance(
            368231177,
            false,
            CrashReportContentComposables.contentLambda
    );

    /** Back navigation icon. */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(
            720499210,
            false,
            BackIconComposable.instance
    );

    /** Send action icon for FAB. */
    public static final ComposableLambda sendIconLambda = ComposableLambdaKt.composableLambdaInstance(
            531845074,
            false,
            SendIconComposable.instance
    );

    /**
     * Stored under key -1795413240, wrapping CrashReportContentComposables.actionsLambda. Like the
     * others, it is created with tracking off.
     */
    public static final ComposableLambda actionLambda = ComposableLambdaKt.composableLambdaInstance(
            -1795413240,
            false,
            CrashReportContentComposables.actionsLambda
    );
}
