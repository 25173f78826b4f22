package com.gardabex.adapter;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads an image into a view; a null or empty image leaves the view untouched
 */
public final class ImageBindingsKt {
  public static final void loadImage(ImageView view, String image) {
    // A null or empty string is skipped, so a reused row keeps the image it showed before.
    Intrinsics.checkParameterIsNotNull(view, "view");
    if (!(image == null || image.length() == 0)) {
      com.bumptech.glide.Glide.with(view.getContext())
          .load(image)
          .into(view);
    }
  }
}
