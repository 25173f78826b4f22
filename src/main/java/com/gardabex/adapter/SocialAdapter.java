/*
 * Shows Social records in a RecyclerView and diffs list updates with SocialDiffCallback. Each row
 * gets a SocialViewHolder that wraps a ListItemSocialBinding. On bind, the row's delete URL and
 * privacy-policy URL are each wrapped in a click listener that forwards the URL to the single
 * OnItemClickedListener given at construction. The row view is also tagged with its Social.
 */
package com.gardabex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.gardabex.data.model.Social;
import com.gardabex.databinding.ListItemSocialBinding;

public final class SocialAdapter extends android.support.v7.recyclerview.extensions.ListAdapter<Social, RecyclerView.ViewHolder> {

  private final OnItemClickedListener listener;

  public SocialAdapter(OnItemClickedListener onItemClickedListener) {
    super(new SocialDiffCallback());
    Intrinsics.checkParameterIsNotNull(onItemClickedListener, "onItemClickedListener");
    this.listener = onItemClickedListener;
  }

  /**
   * The URL is captured when the row is bound, so a click reports the URL of the item shown at
   * that moment; rebinding after a list change builds new listeners.
   */
  private final View.OnClickListener createClickListener(final String url) {
    return new View.OnClickListener() {
      @Override public final void onClick(View view) {
        listener.onUrlClicked(url);
      }
    };
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createSocialViewHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only returns SocialViewHolder instances.
    bindSocial((SocialViewHolder) holder, position);
  }

  public void bindSocial(SocialViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Social social = getItem(position);
    // The delete-URL listener goes to the binding's listener slot, which ListItemSocialBinding
    // sets on the card; the privacy-policy listener goes to infoListener, which it sets on the
    // info button.
    View.OnClickListener deleteListener = createClickListener(social.getDeleteUrl());
    View.OnClickListener privacyListener = createClickListener(social.getPrivacyPolicyUrl());
    Intrinsics.checkExpressionValueIsNotNull(social, "social");
    holder.bind(deleteListener, privacyListener, social);
    View view = holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
    // This lets the shown Social be read back from the row view with getTag().
    view.setTag(social);
  }

  public SocialViewHolder createSocialViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // attachToRoot is false because RecyclerView attaches item views itself.
    ListItemSocialBinding binding = ListItemSocialBinding.inflate(LayoutInflater.from
        (parent.getContext()), parent, false);
    Intrinsics.checkExpressionValueIsNotNull(binding, "ListItemSocialBinding.in\u2026.context), parent, false)");
    return new SocialViewHolder(binding);
  }

  public interface OnItemClickedListener {

    void onUrlClicked(String url);
  }

  public static final class SocialViewHolder extends RecyclerView.ViewHolder {

    private final ListItemSocialBinding binding;

    public SocialViewHolder(ListItemSocialBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
    }

    public final void bind(View.OnClickListener listener,
        View.OnClickListener infoListener, Social item) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      Intrinsics.checkParameterIsNotNull(infoListener, "infoListener");
      Intrinsics.checkParameterIsNotNull(item, "item");
      binding.setListener(listener);
      binding.setInfoListener(infoListener);
      binding.setItem(item);
      binding.executePendingBindings();
    }
  }
}
