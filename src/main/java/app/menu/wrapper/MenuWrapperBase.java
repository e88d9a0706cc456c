/*
 * Wraps menu items and submenus that are support types in wrapper objects, caching one wrapper per
 * support object so repeated calls return the same instance. Both caches start as null and are
 * created on the first support object passed in. Anything else is returned unchanged and never
 * stored.
 */
package app.menu.wrapper;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapperBase {
    /**
     * Maps each support menu item already seen to its wrapper; entries are never removed here.
     */
    public androidx.collection.SimpleArrayMap<androidx.core.internal.view.SupportMenuItem, MenuItem> menuItemCache;
    public androidx.collection.SimpleArrayMap<androidx.core.internal.view.SupportSubMenu, SubMenu> subMenuCache;
    public final Context context;

    public MenuWrapperBase(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        // Items that are not androidx.core.internal.view.SupportMenuItem pass through unwrapped and are never cached.
        if (!(menuItem instanceof androidx.core.internal.view.SupportMenuItem)) {
            return menuItem;
        }
        androidx.core.internal.view.SupportMenuItem supportMenuItem = (androidx.core.internal.view.SupportMenuItem) menuItem;
        if (this.menuItemCache == null) {
            this.menuItemCache = new androidx.collection.SimpleArrayMap<>();
        }
        // A second call with the same item finds the earlier wrapper, so wrapping item A twice
        // yields one MenuItemWrapper, built with this wrapper's context.
        MenuItem menuItem2 = this.menuItemCache.getOrDefault(supportMenuItem, null);
        if (menuItem2 == null) {
            MenuItem menuItemWrapper = new MenuItemWrapper(this.context, supportMenuItem);
            this.menuItemCache.put(supportMenuItem, menuItemWrapper);
            menuItem2 = menuItemWrapper;
        }
        return menuItem2;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof androidx.core.internal.view.SupportSubMenu)) {
            return subMenu;
        }
        androidx.core.internal.view.SupportSubMenu subMenu2 = (androidx.core.internal.view.SupportSubMenu) subMenu;
        if (this.subMenuCache == null) {
            this.subMenuCache = new androidx.collection.SimpleArrayMap<>();
        }

        SubMenu orDefault = this.subMenuCache.getOrDefault(subMenu2, null);
        // Same lookup-or-create step as for items: a submenu with no cached entry gets a
        // SubMenuWrapper that is stored before being returned.
        if (orDefault == null) {
            orDefault = new SubMenuWrapper(this.context, subMenu2);
            this.subMenuCache.put(subMenu2, orDefault);
        }
        return orDefault;
    }
}
