/*
 * Checks javaObjectType for every primitive class, each paired with its wrapper, and for String,
 * which must come back unchanged. Reflection.getOrCreateKotlinClass turns each Java class into the
 * KClass that the extension takes.
 */
package b.c;

import static org.junit.Assert.assertEquals;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;

public class KClassesTest {

    @Test
    public void primitivesMapToTheirWrappersAndOtherClassesStay() {
        Class<?>[][] expected = {
            {double.class, Double.class}, {int.class, Integer.class}, {byte.class, Byte.class},
            {char.class, Character.class}, {long.class, Long.class}, {void.class, Void.class},
            {boolean.class, Boolean.class}, {float.class, Float.class}, {short.class, Short.class},
            {String.class, String.class},
        };
        for (Class<?>[] pair : expected) {
            assertEquals(pair[1], KClasses.javaObjectType(Reflection.getOrCreateKotlinClass(pair[0])));
        }
    }
}
