package com.gardabex.data;

import android.arch.persistence.room.TypeConverter;

import b.c.b.g;

import com.gardabex.data.model.SocialType;

/**
 * [Converters] facilitates [SocialType] enum conversion to and from a string type
 */
public final class Converters {
  /**
   * Maps stored text back to an enum constant. The match is exact and case-sensitive, so the text
   * must equal a constant's name().
   */
  @TypeConverter
  public final SocialType toSocialType(String value) {
    g.b(value, "value");
    // Only the constants listed here can be read back. A SocialType constant added without a
    // branch can be written but makes reading its row throw.
    if (g.a((Object) value, (Object) SocialType.AMAZON.name())) {
      return SocialType.AMAZON;
    } else if (g.a((Object) value, (Object) SocialType.FACEBOOK.name())) {
      return SocialType.FACEBOOK;
    } else if (g.a((Object) value, (Object) SocialType.INSTAGRAM.name())) {
      return SocialType.INSTAGRAM;
    } else if (g.a((Object) value, (Object) SocialType.GOOGLE.name())) {
      return SocialType.GOOGLE;
    } else if (g.a((Object) value, (Object) SocialType.TWITTER.name())) {
      return SocialType.TWITTER;
    } else if (g.a((Object) value, (Object) SocialType.PINTEREST.name())) {
      return SocialType.PINTEREST;
    } else if (g.a((Object) value, (Object) SocialType.SNAPCHAT.name())) {
      return SocialType.SNAPCHAT;
    } else if (g.a((Object) value, (Object) SocialType.REDDIT.name())) {
      return SocialType.REDDIT;
    } else if (g.a((Object) value, (Object) SocialType.TUMBLR.name())) {
      return SocialType.TUMBLR;
    } else if (g.a((Object) value, (Object) SocialType.WHATS_APP.name())) {
      return SocialType.WHATS_APP;
    } else if (g.a((Object) value, (Object) SocialType.GROUP_ME.name())) {
      return SocialType.GROUP_ME;
    } else if (g.a((Object) value, (Object) SocialType.SKYPE.name())) {
      return SocialType.SKYPE;
    } else if (g.a((Object) value, (Object) SocialType.MICROSOFT.name())) {
      return SocialType.MICROSOFT;
    } else if (g.a((Object) value, (Object) SocialType.NETFLIX.name())) {
      return SocialType.NETFLIX;
    } else if (g.a((Object) value, (Object) SocialType.SPOTIFY.name())) {
      return SocialType.SPOTIFY;
    } else if (g.a((Object) value, (Object) SocialType.LINKEDIN.name())) {
      return SocialType.LINKEDIN;
    } else if (g.a((Object) value, (Object) SocialType.TELEGRAM.name())) {
      return SocialType.TELEGRAM;
    } else if (g.a((Object) value, (Object) SocialType.YAHOO.name())) {
      return SocialType.YAHOO;
    } else if (g.a((Object) value, (Object) SocialType.FLICKR.name())) {
      return SocialType.FLICKR;
    } else if (g.a((Object) value, (Object) SocialType.DROPBOX.name())) {
      return SocialType.DROPBOX;
    } else if (g.a((Object) value, (Object) SocialType.VIMEO.name())) {
      return SocialType.VIMEO;
    } else if (g.a((Object) value, (Object) SocialType.EBAY.name())) {
      return SocialType.EBAY;
    } else {
      // Unknown text, such as a name saved before a constant was renamed, throws while the row is
      // read rather than yielding null.
      throw new IllegalArgumentException("Could not recognize social type");
    }
  }

  /**
   * name() is what gets stored, so renaming a constant breaks rows saved under the old name.
   */
  @TypeConverter
  public final String fromSocialType(SocialType socialType) {
    g.b(socialType, "socialType");
    return socialType.name();
  }
}
