/*
 * Builds explicit Intents for a component class and copies key/value pairs into their extras,
 * picking a putExtra overload by each value's runtime type. startActivity builds such an intent
 * and starts it from the given context. putExtras runs only when at least one pair is given. It
 * throws IntentExtraTypeException for a value that no supported type matches. The methods are
 * static, and INSTANCE is a singleton made in the static initializer.
 */
package org.a.util.intents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.a.util.IntentExtraTypeException;

import java.io.Serializable;

/**
 * Builds and starts intents from key/value pairs; each pair's getFirst() is the extra's key and
 * getSecond() its value.
 */
public final class IntentsKt {

    /**
     * Created once in the static block; none of the static methods read it.
     */
    public static final  IntentsKt INSTANCE;

    /**
     * Branch order matters because the first matching instanceof wins; pairs are applied in array
     * order, so a repeated key keeps the last value.
     */
    private static final void putExtras(Intent intent, Pair<String, ? extends Object>[] params) {
            for (int i = 0; i < params.length; ++i) {
                Pair<String, ?> pair = params[i];
                Object value = pair.getSecond();
                if (value == null) {
                    // The cast to Serializable selects one overload for null, which is otherwise
                    // ambiguous, and stores a null extra under the key.
                    intent.putExtra(pair.getFirst(), (Serializable) null);
                } else if (value instanceof Integer) {
                    intent.putExtra(pair.getFirst(), ((Number) value).intValue());
                } else if (value instanceof Long) {
                    intent.putExtra(pair.getFirst(), ((Number) value).longValue());
                } else if (value instanceof CharSequence) {
                    intent.putExtra(pair.getFirst(), (CharSequence) value);
                } else if (value instanceof String) {
                    intent.putExtra(pair.getFirst(), (String) value);
                } else if (value instanceof Float) {
                    intent.putExtra(pair.getFirst(), ((Number) value).floatValue());
                } else if (value instanceof Double) {
                    intent.putExtra(pair.getFirst(), ((Number) value).doubleValue());
                } else if (value instanceof Character) {
                    intent.putExtra(pair.getFirst(), ((Character) value).charValue());
                } else if (value instanceof Short) {
                    intent.putExtra(pair.getFirst(), ((Number) value).shortValue());
                } else if (value instanceof Boolean) {
                    intent.putExtra(pair.getFirst(), ((Boolean) value).booleanValue());
                } else if (value instanceof Serializable && !value.getClass().isArray()) {
                    // Boxed numbers, Character and Boolean are Serializable too, so they are
                    // tested earlier to keep their primitive overloads; arrays, Serializable as
                    // well, are left to the array branches below.
                    intent.putExtra(pair.getFirst(), (Serializable) value);
                } else if (value instanceof Bundle) {
                    // Bundle is itself Parcelable, so it is tested before Parcelable to get the
                    // Bundle overload.
                    intent.putExtra(pair.getFirst(), (Bundle) value);
                } else if (value instanceof Parcelable) {
                    intent.putExtra(pair.getFirst(), (Parcelable) value);
                } else if (value instanceof Object[]) {
                    Object[] array = (Object[]) value;
                    // Only CharSequence[], String[] and Parcelable[] are accepted; an Integer[],
                    // for example, throws with class name "[Ljava.lang.Integer;".
                    if (!(array instanceof CharSequence[]) && !(array instanceof String[]) && !(array instanceof Parcelable[])) {
                        throw new IntentExtraTypeException("Intent extra " + pair.getFirst() + " has wrong type " + array.getClass().getName());
                    }

                    // Accepted object arrays are stored through the Serializable overload.
                    intent.putExtra(pair.getFirst(), (Serializable) value);
                } else if (value instanceof int[]) {
                    // Primitive arrays are not Object[], so they pass the branch above and each
                    // gets its own typed overload.
                    intent.putExtra(pair.getFirst(), (int[]) value);
                } else if (value instanceof long[]) {
                    intent.putExtra(pair.getFirst(), (long[]) value);
                } else if (value instanceof float[]) {
                    intent.putExtra(pair.getFirst(), (float[]) value);
                } else if (value instanceof double[]) {
                    intent.putExtra(pair.getFirst(), (double[]) value);
                } else if (value instanceof char[]) {
                    intent.putExtra(pair.getFirst(), (char[]) value);
                } else if (value instanceof short[]) {
                    intent.putExtra(pair.getFirst(), (short[]) value);
                } else {
                    // boolean[] is the last supported type; any other value, such as an object
                    // that is neither Serializable nor Parcelable, throws with its class name.
                    if (!(value instanceof boolean[])) {
                        throw new IntentExtraTypeException("Intent extra " + pair.getFirst() + " has wrong type " + value.getClass().getName());
                    }

                    intent.putExtra(pair.getFirst(), (boolean[]) value);
                }
            }
        }




    /**
     * If a value has no supported type, the exception is thrown while building the intent, before
     * any activity is started.
     */
    public static final void startActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ? extends Object>[] params) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(params, "params");
        ctx.startActivity(createIntent(ctx, activity, params));
    }


    public static final <T> Intent createIntent(Context ctx, Class<? extends T> clazz, Pair<String, ? extends Object>[] params) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Explicit intent aimed at clazz, resolved against the package of ctx.
        Intent intent = new Intent(ctx, clazz);
        // With no pairs, putExtras is skipped and the intent carries no extras.
        if (!(params.length == 0)) {
            putExtras(intent, params);
        }
        return intent;
    }

    /**
     * Private, so only the static block creates an instance.
     */
    private IntentsKt() {
    }

    static {
        INSTANCE = new IntentsKt();
    }
}
