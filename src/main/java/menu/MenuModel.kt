package menu

import android.os.Handler

/** Stands for appcompat's `MenuBuilder` (appcompat is not a dependency). */
open class MenuModel {
    open fun getRootMenu(): MenuModel = this

    open fun close(closeAllMenus: Boolean) {}
}

/** Stands for appcompat's `SubMenuBuilder`. */
class SubMenu(val parentMenu: MenuModel, val item: MenuItemModel?) : MenuModel()

/** Stands for appcompat's `MenuItemImpl`. */
class MenuItemModel

/** Stands for appcompat's `MenuPresenter.Callback`. */
interface MenuPresenterCallback {
    fun onStateChanged(changingFragment: MenuModel?, testEditText: Boolean)

    fun isRemovable(f: MenuModel?): Boolean
}

/** Stands for appcompat's `CascadingMenuPopup` (its hover handler and showing menus). */
class CascadingPopup(val handler: Handler) {
    val showingMenus: MutableList<MenuInfo> = ArrayList()
}

/** Stands for appcompat's `CascadingMenuPopup.CascadingMenuInfo`. */
class MenuInfo(val menu: MenuModel)
