package org.a.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Thrown whenever you use the wrong type of Extra in an intent.
 */
public class IntentExtraTypeException extends RuntimeException {

    public IntentExtraTypeException()
    {
        // Mask 1 selects the empty default message, so the message argument is not read.
        this("" , 1,null);
    }

    public IntentExtraTypeException(String message) {
        super(message);
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    // Bit 0 of the mask selects the default (empty) message
    public IntentExtraTypeException(String message, int mask, DefaultConstructorMarker marker) {
        // When bit 0 is clear, the given message is used.
        this((mask & 1) != 0 ? "" : message);
    }
}
