/*
 * TypeToken subclass that keeps List<? extends Social> available to Gson at runtime.
 */
package com.gardabex.workers;

import com.google.gson.reflect.TypeToken;
import com.gardabex.data.model.Social;

import java.util.List;

public final class SocialListToken extends TypeToken<List<? extends Social>> {

    SocialListToken() {
    }
}
