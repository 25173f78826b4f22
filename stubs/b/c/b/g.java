// Stand-in kept under the shrinker's name for kotlin.jvm.internal.Intrinsics: the first commit's many
// callers use it as b.c.b.g, and each member hands on to the real kotlin-stdlib method.
package b.c.b;

import kotlin.jvm.internal.Intrinsics;

public final class g {

    private g() {
    }

    /** Intrinsics.checkParameterIsNotNull. */
    public static void b(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    /** Intrinsics.checkExpressionValueIsNotNull. */
    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** Intrinsics.areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
