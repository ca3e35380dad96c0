package widget

import menu.MenuModel
import menu.MenuPresenterCallback

/** Stands for appcompat's `ActionMenuPresenter` (its callback and menu). */
class MenuPresenter(val menu: MenuModel?) {
    var callback: MenuPresenterCallback? = null
}

/** Stands for appcompat's `MenuItemHoverListener`. */
interface MenuItemHoverListener {
    fun postDelayedStep(newStates: MenuModel?, changingFragment: menu.MenuItemModel?)

    fun cancelPending(newState: MenuModel?, changingFragment: menu.MenuItemModel?)
}

/** Stands for an unidentified library listener with three ignored callbacks. */
interface ScrollCallback {
    fun onCountChanged(position: Int)

    fun onScrolled(yOffset: Int, frac: Float)

    fun onResultCodeChanged(i: Int)
}
