/*
 * Item-click listener for an ActionMenuView that keeps the CenterTitleToolbar it was created for.
 */
package app.toolbar;

import com.zenlemex.base_library.toolbar.ActionMenuView;
import com.zenlemex.base_library.toolbar.CenterTitleToolbar;

public final class ToolbarMenuListener implements ActionMenuView.OnMenuItemClickListener {
    public final CenterTitleToolbar toolbar;

    public ToolbarMenuListener(CenterTitleToolbar toolbar) {
        this.toolbar = toolbar;
    }
}
