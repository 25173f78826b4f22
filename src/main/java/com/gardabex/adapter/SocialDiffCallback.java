/*
 * Tells the list adapter's diff how two Social lists line up: rows match by socialId, and a
 * matched row is redrawn only when the two objects are not equal.
 */
package com.gardabex.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.gardabex.data.model.Social;

public final class SocialDiffCallback extends android.support.v7.util.DiffUtil.ItemCallback<Social> {
    @Override
    public boolean areItemsTheSame(Social oldItem, Social newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getSocialId(), newItem.getSocialId());
    }

    @Override
    public boolean areContentsTheSame(Social oldItem, Social newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        // Uses Social.equals through the null-safe Intrinsics.areEqual.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
