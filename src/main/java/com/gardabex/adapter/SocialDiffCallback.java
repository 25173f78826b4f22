package com.gardabex.adapter;

import b.c.b.g;

import com.gardabex.data.model.Social;

public final class SocialDiffCallback extends android.support.v7.util.DiffUtil.ItemCallback<Social> {
    @Override
    public boolean areItemsTheSame(Social oldItem, Social newItem) {
        g.b(oldItem, "oldItem");
        g.b(newItem, "newItem");
        // Two rows are the same item when their social ids match, even if other fields differ.
        return g.a((Object) oldItem.getSocialId(), (Object) newItem.getSocialId());
    }

    @Override
    public boolean areContentsTheSame(Social oldItem, Social newItem) {
        g.b(oldItem, "oldItem");
        g.b(newItem, "newItem");
        // Contents match only when the two Social objects are equal as a whole.
        return g.a(oldItem, newItem);
    }
}
