/*
 * Resolves data-binding layouts to binding objects, and this app has a single one,
 * list_item_social. getLayoutId turns a root view's tag into that layout's id, getDataBinder
 * builds a ListItemSocialBinding for that id, and convertBrIdToString turns a numeric
 * binding-variable id back into its name.
 */
package android.databinding;

import android.view.View;

import com.gardabex.R;
import com.gardabex.databinding.ListItemSocialBinding;

/**
 * Maps this app's data-binding layouts to their binding classes, as the data-binding compiler would
 * generate it; DataBindingUtil creates it and asks it for each layout it inflates.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any other id gives null, including the 0 that getLayoutId returns for an unknown tag.
        return layoutId == R.layout.list_item_social ? new ListItemSocialBinding(bindingComponent, view) : null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout of this app has a merge root, so none binds several root views.
        return null;
    }

    int getLayoutId(String tag) {
        // Only this exact tag matches; a null or any other tag gives 0, which no resource id uses.
        return "layout/list_item_social_0".equals(tag) ? R.layout.list_item_social : 0;
    }

    String convertBrIdToString(int id) {
        // Id 0 is the _all entry and ids 1 to 3 name the layout variables; any other id gives
        // null.
        switch (id) {
            case 0:
                return "_all";
            case 1:
                return "listener";
            case 2:
                return "infoListener";
            case 3:
                return "item";
            default:
                return null;
        }
    }
}
