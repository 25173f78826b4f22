/*
 * Checks that the database converters round-trip every SocialType through its enum name. An
 * unknown name must be rejected with IllegalArgumentException rather than mapped to some default.
 */
package com.gardabex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.gardabex.data.model.SocialType;

import org.junit.Test;

public class ConvertersTest {
    private final Converters converters = new Converters();

    @Test
    public void everySocialTypeIsStoredAsItsNameAndReadBack() {
        for (SocialType type : SocialType.values()) {
            assertEquals(type.name(), converters.fromSocialType(type));
            assertEquals(type, converters.toSocialType(converters.fromSocialType(type)));
        }
        assertThrows(IllegalArgumentException.class, () -> converters.toSocialType("MYSPACE"));
    }
}
