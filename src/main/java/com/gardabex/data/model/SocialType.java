/*
 * A fixed set of constants that each Social carries, stored in the socialType column as text by
 * the DAO's converter.
 */
package com.gardabex.data.model;

public enum SocialType {
	FACEBOOK,
	INSTAGRAM,
	GOOGLE,
	TWITTER,
	PINTEREST,
	SNAPCHAT,
	REDDIT,
	TUMBLR,
	WHATS_APP,
	GROUP_ME,
	SKYPE,
	MICROSOFT,
	AMAZON,
	NETFLIX,
	SPOTIFY,
	LINKEDIN,
	TELEGRAM,
	YAHOO,
	FLICKR,
	DROPBOX,
	VIMEO,
	EBAY
}
