/*
 * Room type converters that store a SocialType as its constant name and read it back.
 * fromSocialType returns name(). toSocialType compares the stored text against the name() of 22
 * constants in turn. A value written by fromSocialType for any of those constants therefore reads
 * back as the same constant.
 */
package com.gardabex.data;

import android.arch.persistence.room.TypeConverter;

import kotlin.jvm.internal.Intrinsics;

import com.gardabex.data.model.SocialType;

/**
 * [Converters] facilitates [SocialType] enum conversion to and from a string type
 */
public final class Converters {
  /**
   * Matching is exact and case-sensitive. "TWITTER" returns SocialType.TWITTER after five
   * comparisons, while "twitter" or "Twitter" matches nothing and ends in the exception below.
   */
  @TypeConverter
  public final SocialType toSocialType(String value) {
    // A null value throws here, before any comparison.
    Intrinsics.checkParameterIsNotNull(value, "value");
    if (Intrinsics.areEqual(value, SocialType.AMAZON.name())) {
      return SocialType.AMAZON;
    } else if (Intrinsics.areEqual(value, SocialType.FACEBOOK.name())) {
      return SocialType.FACEBOOK;
    } else if (Intrinsics.areEqual(value, SocialType.INSTAGRAM.name())) {
      return SocialType.INSTAGRAM;
    } else if (Intrinsics.areEqual(value, SocialType.GOOGLE.name())) {
      return SocialType.GOOGLE;
    } else if (Intrinsics.areEqual(value, SocialType.TWITTER.name())) {
      return SocialType.TWITTER;
    } else if (Intrinsics.areEqual(value, SocialType.PINTEREST.name())) {
      return SocialType.PINTEREST;
    } else if (Intrinsics.areEqual(value, SocialType.SNAPCHAT.name())) {
      return SocialType.SNAPCHAT;
    } else if (Intrinsics.areEqual(value, SocialType.REDDIT.name())) {
      return SocialType.REDDIT;
    } else if (Intrinsics.areEqual(value, SocialType.TUMBLR.name())) {
      return SocialType.TUMBLR;
    } else if (Intrinsics.areEqual(value, SocialType.WHATS_APP.name())) {
      return SocialType.WHATS_APP;
    } else if (Intrinsics.areEqual(value, SocialType.GROUP_ME.name())) {
      return SocialType.GROUP_ME;
    } else if (Intrinsics.areEqual(value, SocialType.SKYPE.name())) {
      return SocialType.SKYPE;
    } else if (Intrinsics.areEqual(value, SocialType.MICROSOFT.name())) {
      return SocialType.MICROSOFT;
    } else if (Intrinsics.areEqual(value, SocialType.NETFLIX.name())) {
      return SocialType.NETFLIX;
    } else if (Intrinsics.areEqual(value, SocialType.SPOTIFY.name())) {
      return SocialType.SPOTIFY;
    } else if (Intrinsics.areEqual(value, SocialType.LINKEDIN.name())) {
      return SocialType.LINKEDIN;
    } else if (Intrinsics.areEqual(value, SocialType.TELEGRAM.name())) {
      return SocialType.TELEGRAM;
    } else if (Intrinsics.areEqual(value, SocialType.YAHOO.name())) {
      return SocialType.YAHOO;
    } else if (Intrinsics.areEqual(value, SocialType.FLICKR.name())) {
      return SocialType.FLICKR;
    } else if (Intrinsics.areEqual(value, SocialType.DROPBOX.name())) {
      return SocialType.DROPBOX;
    } else if (Intrinsics.areEqual(value, SocialType.VIMEO.name())) {
      return SocialType.VIMEO;
    } else if (Intrinsics.areEqual(value, SocialType.EBAY.name())) {
      return SocialType.EBAY;
    } else {
      // Any text that is not one of the listed names fails the read with this exception, including
      // an empty string or the name of a SocialType constant that has no branch here.
      throw new IllegalArgumentException("Could not recognize social type");
    }
  }

  @TypeConverter
  public final String fromSocialType(SocialType socialType) {
    Intrinsics.checkParameterIsNotNull(socialType, "socialType");
    // Stores the enum's declared name, so renaming a constant changes what is written, and
    // toSocialType can no longer read rows stored under the old name.
    return socialType.name();
  }
}
