package androidx.core.view

import app.util.AppAdapter
import menu.MenuInfo
import menu.MenuItemModel
import menu.MenuModel

/** Stands for the submenu hover `Runnable` of appcompat's `CascadingMenuPopup` (anonymous, not on the classpath). */
class E_2(
    val adapter: AppAdapter,
    val next: MenuInfo?,
    val item: MenuItemModel?,
    val menu: MenuModel?,
) : Runnable {
    override fun run() {}
}
