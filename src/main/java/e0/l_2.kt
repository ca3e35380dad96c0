package e0

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/** Stands for navigation-compose's internal NavHost content lambda (shows the entry's destination content). */
class l_2(val entry: NavBackStackEntry, val scope: AnimatedContentScope) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}
}
