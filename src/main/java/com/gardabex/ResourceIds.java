/*
 * Copies four R.id values into static fields of a nested holder. Both classes have private
 * constructors, so nothing outside can create them.
 */
package com.gardabex;

/**
 * The ids of the views that the activities look up, as the layouts declare them.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class ViewIds {
        public static final int adView = R.id.adView;
        public static final int socialList = R.id.socialList;
        public static final int webView = R.id.webView;
        public static final int progress = R.id.progress;

        private ViewIds() {
        }
    }
}
