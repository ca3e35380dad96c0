package com.quarorio.xirea

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.chat.ChatViewModel
import app.chat.ScreenLambda
import app.theme.XireaTheme

/**
 * The app's root: its theme, dark when the saved preference says so, around the navigation host.
 * The chat routes take [chatViewModel] from the application, which holds it.
 */
@Composable
fun ChatScreenUI(chatViewModel: ChatViewModel) {
    val app = LocalContext.current.applicationContext as XireaApplication
    val preferences by app.userPreferences.preferences.collectAsState(initial = null)
    XireaTheme(darkTheme = preferences?.darkTheme ?: false) {
        XireaNavHost(rememberNavController())
    }
}

/** The routes app/chat/ScreenLambda.kt registers, starting at "home". */
@Composable
fun XireaNavHost(navController: NavHostController) {
    val context = LocalContext.current
    val app = context.applicationContext as XireaApplication
    NavHost(navController, startDestination = "home") {
        ScreenLambda(app, navController, context, 4).invoke(this)
    }
}
