/*
 * Shows the chat screen edge to edge, handing it the chat view model held by the application
 * object.
 */
package com.quarorio.xirea

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Throws ClassCastException unless the application is a XireaApplication.
        val application = application as XireaApplication
        // Set the full Compose content inside setContent
        setContent{
            ChatScreenUI(chatViewModel = application.chatViewModel)
        }
    }

}
