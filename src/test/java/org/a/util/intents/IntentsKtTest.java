/*
 * Checks IntentsKt.createIntent and startActivity, which take a target class and Kotlin key-value
 * Pairs. createIntent points the component at the target in the app's package and stores each pair
 * as an extra of the matching Intent type. startActivity starts that intent from the activity. A
 * value of any other type raises IntentExtraTypeException, naming the key and the value's class,
 * before anything is started.
 */
package org.a.util.intents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.gardabex.ui.webview.WebViewActivity;

import java.util.ArrayList;

import kotlin.Pair;

import org.a.util.IntentExtraTypeException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntentsKtTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A started activity is needed, so that its shadow records what it starts.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Values are passed as Object, so primitives arrive boxed and the helper must recognise the
     * wrapper types.
     */
    private static Pair<String, Object> extra(String key, Object value) {
        return new Pair<>(key, value);
    }

    @Test
    public void everyExtraIsStoredUnderItsKey() {
        Bundle bundle = new Bundle();
        Intent nested = new Intent("nested");
        ArrayList<String> list = new ArrayList<>();
        SpannableString text = new SpannableString("text");
        // Covers each accepted type: boxed primitives, CharSequence and String, a Serializable
        // list, Bundle, Parcelable, their array forms, primitive arrays and a null value.
        Intent intent = IntentsKt.createIntent(app, WebViewActivity.class, new Pair[] {
                extra("int", 1), extra("long", 2L), extra("text", text), extra("string", "s"),
                extra("float", 3f), extra("double", 4.0), extra("char", 'c'), extra("short", (short) 5),
                extra("boolean", true), extra("list", list), extra("bundle", bundle), extra("intent", nested),
                extra("texts", new CharSequence[] {"a"}), extra("strings", new String[] {"b"}),
                extra("intents", new Intent[] {nested}), extra("ints", new int[] {6}), extra("longs", new long[] {7}),
                extra("floats", new float[] {8}), extra("doubles", new double[] {9}), extra("chars", new char[] {'d'}),
                extra("shorts", new short[] {10}), extra("booleans", new boolean[] {true}), extra("null", null)});

        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(app.getPackageName(), intent.getComponent().getPackageName());
        assertEquals(1, intent.getIntExtra("int", 0));
        assertEquals(2L, intent.getLongExtra("long", 0));
        // The SpannableString must come back as the same CharSequence, not turned into a String.
        assertEquals(text, intent.getCharSequenceExtra("text"));
        assertEquals("s", intent.getStringExtra("string"));
        assertEquals(3f, intent.getFloatExtra("float", 0), 0);
        assertEquals(4.0, intent.getDoubleExtra("double", 0), 0);
        assertEquals('c', intent.getCharExtra("char", ' '));
        assertEquals(5, intent.getShortExtra("short", (short) 0));
        assertTrue(intent.getBooleanExtra("boolean", false));
        // The ArrayList is read back as a Serializable extra.
        assertEquals(list, intent.getSerializableExtra("list"));
        assertEquals(bundle, intent.getBundleExtra("bundle"));
        // An Intent is a Parcelable, so it is read back as a parcelable extra.
        assertEquals(nested, intent.getParcelableExtra("intent"));
        assertArrayEquals(new CharSequence[] {"a"}, intent.getCharSequenceArrayExtra("texts"));
        assertArrayEquals(new String[] {"b"}, intent.getStringArrayExtra("strings"));
        // An Intent array goes in and comes out as a Parcelable array.
        assertArrayEquals(new Intent[] {nested}, intent.getParcelableArrayExtra("intents"));
        assertArrayEquals(new int[] {6}, intent.getIntArrayExtra("ints"));
        assertArrayEquals(new long[] {7}, intent.getLongArrayExtra("longs"));
        assertArrayEquals(new float[] {8}, intent.getFloatArrayExtra("floats"), 0);
        assertArrayEquals(new double[] {9}, intent.getDoubleArrayExtra("doubles"), 0);
        assertArrayEquals(new char[] {'d'}, intent.getCharArrayExtra("chars"));
        assertArrayEquals(new short[] {10}, intent.getShortArrayExtra("shorts"));
        assertArrayEquals(new boolean[] {true}, intent.getBooleanArrayExtra("booleans"));
        // A null value is still stored under its key and reads back as null.
        assertTrue(intent.hasExtra("null"));
        assertNull(intent.getSerializableExtra("null"));
        // No pairs means no extras bundle at all, so getExtras gives null.
        assertNull(IntentsKt.createIntent(app, WebViewActivity.class, new Pair[0]).getExtras());
    }

    @Test
    public void startActivityStartsTheBuiltIntent() {
        // Java sees the Kotlin vararg as an array, so the Pairs are passed as one explicit array.
        IntentsKt.startActivity(activity, WebViewActivity.class, new Pair[] {extra("URL_TO_OPEN", "https://vimeo.com/privacy")});

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://vimeo.com/privacy", started.getStringExtra("URL_TO_OPEN"));
    }

    @Test
    public void anExtraOfNoTakenTypeThrowsBeforeAnythingStarts() {
        // Integer[] is refused even though int[] is accepted, because arrays of boxed elements are
        // not among the accepted types.
        IntentExtraTypeException wrongArray = assertThrows(IntentExtraTypeException.class, () -> IntentsKt.startActivity(
                activity, WebViewActivity.class, new Pair[] {extra("numbers", new Integer[] {1})}));
        // The message gives the key, then the value's Java class name, which for an array is its
        // JVM name.
        assertEquals("Intent extra numbers has wrong type [Ljava.lang.Integer;", wrongArray.getMessage());
        IntentExtraTypeException wrongValue = assertThrows(IntentExtraTypeException.class, () -> IntentsKt.createIntent(
                app, WebViewActivity.class, new Pair[] {extra("thing", new Object())}));
        assertEquals("Intent extra thing has wrong type java.lang.Object", wrongValue.getMessage());
        // Nothing was started, so the type check ran before any activity start.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", new IntentExtraTypeException().getMessage());
    }
}
