/*
 * Coroutine exception handler for platform versions below 28. It looks up Thread's static
 * getUncaughtExceptionPreHandler through reflection once, caches the Method or null in
 * _preHandler, and passes each exception to the handler that method returns. On version 28 and
 * later it returns without acting. Any throwable raised on the way, including one from the
 * pre-handler itself, is rethrown unchecked through sneakyThrow.
 */
package branetor;

import kotlin.coroutines.CoroutineContext;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class ThreadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds this until the reflective lookup has run, then the Method found or null.
    private volatile Object _preHandler;

    public ThreadExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            Method method;
            if (Build.VERSION.SDK_INT >= 28) {
                return;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            Object cached = this._preHandler;
            Method lookedUp = null;
            // A cached null is kept, so a lookup that found nothing is not retried; two first
            // calls at once may each run the lookup before one stores its result.
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    int modifiers = declaredMethod.getModifiers();
                    // Only a public static method is accepted, because it is invoked with a null
                    // receiver.
                    if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers)) {
                        declaredMethod = null;
                    }
                    lookedUp = declaredMethod;
                } catch (Throwable unused) {
                    // No usable pre-handler on this platform.
                }
                this._preHandler = lookedUp;
                method = lookedUp;
            }
            // The result is used only if it is an UncaughtExceptionHandler; null or any other
            // value leaves the exception unreported here.
            Object invoke = method != null ? method.invoke(null, new Object[0]) : null;
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from Method.invoke without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
