package app.menu.wrapper;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Wraps support menu items and submenus. The same wrapper is returned each time the same item is
 * passed in.
 */
public abstract class MenuWrapperBase {
    public u.f_2<k0.b_2, MenuItem> menuItemCache;
    public u.f_2<k0.c_2, SubMenu> subMenuCache;
    public final Context context;

    public MenuWrapperBase(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        // Items that are not k0.b_2 pass through unwrapped and are never cached.
        if (!(menuItem instanceof k0.b_2)) {
            return menuItem;
        }
        k0.b_2 supportMenuItem = (k0.b_2) menuItem;
        // The cache is created on first use, so a menu with no such items never allocates one.
        if (this.menuItemCache == null) {
            this.menuItemCache = new u.f_2<>();
        }
        MenuItem menuItem2 = this.menuItemCache.getOrDefault(supportMenuItem, null);
        // A wrapper is built only on a cache miss. Later calls return that same instance, so
        // identity stays stable across lookups.
        if (menuItem2 == null) {
            MenuItem menuItemWrapper = new MenuItemWrapper(this.context, supportMenuItem);
            this.menuItemCache.put(supportMenuItem, menuItemWrapper);
            menuItem2 = menuItemWrapper;
        }
        return menuItem2;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        // Same scheme as wrapMenuItem, with a separate cache for submenus.
        if (!(subMenu instanceof k0.c_2)) {
            return subMenu;
        }
        k0.c_2 subMenu2 = (k0.c_2) subMenu;
        if (this.subMenuCache == null) {
            this.subMenuCache = new u.f_2<>();
        }

        SubMenu orDefault = this.subMenuCache.getOrDefault(subMenu2, null);
        if (orDefault == null) {
            orDefault = new SubMenuWrapper(this.context, subMenu2);
            this.subMenuCache.put(subMenu2, orDefault);
        }
        return orDefault;
    }
}
