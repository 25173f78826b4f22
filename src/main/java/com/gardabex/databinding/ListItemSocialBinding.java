/*
 * Data binding for one social list row, which connects a Social and two click listeners to the
 * card, image, description and info button views. Each setter stores its value, sets its dirty bit
 * under the object lock and requests a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose inputs changed.
 */
package com.gardabex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.R;
import com.gardabex.adapter.ImageBindingsKt;
import com.gardabex.data.model.Social;

/**
 * Binds one Social row. Each setter marks a dirty bit, and executeBindings() pushes only the marked
 * values into the views.
 */
public class ListItemSocialBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final TextView description;
  public final ImageView image;
  private View.OnClickListener infoListener;
  private View.OnClickListener listener;
  private Social item;
  private final CardView card;
  private final AppCompatImageView infoButton;
  // bit 1: infoListener, bit 2: listener, bit 4: item, bit 8: rebind everything
  private long dirtyFlags = -1L;

  public ListItemSocialBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings finds the layout's four views; the casts below read them in the order card 0,
    // image 1, description 2, info button 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.description = (TextView) bindings[2];
    this.description.setTag(null);
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.infoButton = (AppCompatImageView) bindings[3];
    this.infoButton.setTag(null);
    setRootTag(root);
    // Sets only the rebind-everything bit, so the first executeBindings fills every view.
    invalidateAll();
  }

  public static ListItemSocialBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSocialBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ListItemSocialBinding) DataBindingUtil
        .inflate(inflater, R.layout.list_item_social, root, attachToRoot, bindingComponent);
  }

  public void setInfoListener(View.OnClickListener InfoListener) {
    this.infoListener = InfoListener;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // requestRebind schedules executeBindings instead of running it, so several setters in a row
    // share one pass; SocialViewHolder.bind calls executePendingBindings to apply them at once.
    super.requestRebind();
  }

  public void setItem(Social Item) {
    this.item = Item;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // The flags are copied and reset under the lock, so a setter that runs during the pass sets
      // fresh bits for the next pass instead of being lost.
      this.dirtyFlags = 0;
    }
    View.OnClickListener infoListener = null;
    View.OnClickListener listener = null;
    Social item = null;
    long infoListenerDirty = 0;
    long listenerDirty = 0;
    long itemDirty = 0;
    java.lang.String itemImage = null;
    java.lang.String itemDescription = null;
    infoListener = this.infoListener;
    listener = this.listener;
    item = this.item;

    // Each mask includes bit 8, so a full rebind updates every view. After only setItem the flags
    // are 4, which gives itemDirty 4 and both listener masks 0, so only the text and image change.
    // After invalidateAll the flags are 8 and all three masks are nonzero.
    infoListenerDirty = (dirtyFlags & 0x9L);
    listenerDirty = (dirtyFlags & 0xaL);
    itemDirty = (dirtyFlags & 0xcL);

    if (itemDirty != 0) {
      // With a null item, the description gets null text and loadImage receives null, which it
      // ignores.
      if (item != null) {
        itemImage = item.getImage();
        itemDescription = item.getDescription();
      }
    }
    if (itemDirty != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
      ImageBindingsKt.loadImage(this.image, itemImage);
    }
    if (listenerDirty != 0) {
      this.card.setOnClickListener(listener);
    }
    if (infoListenerDirty != 0) {
      this.infoButton.setOnClickListener(infoListener);
    }
  }

  public void setListener(View.OnClickListener Listener) {
    this.listener = Listener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the initial all-ones value, means executeBindings still has work to
      // do.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No bound value is observable, so no field change is tracked.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable ids as the setters notify them: 1 listener, 2 infoListener, 3 item.
    switch (variableId) {
      case 1:
        setListener((View.OnClickListener) variable);
        return true;
      case 2:
        setInfoListener((View.OnClickListener) variable);
        return true;
      case 3:
        setItem((Social) variable);
        return true;
      default:
        return false;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than OR-ed, because bit 8 alone already covers every view and older bits
      // add nothing.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
