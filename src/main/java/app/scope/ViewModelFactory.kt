package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import viewmodels.ViewModelCreator

/** ViewModel factory that creates a new instance of the requested class. */
object ViewModelFactory : ViewModelProvider.Factory {

    /**
     * The creation extras are ignored, so construction depends only on the requested class.
     */
    override fun <T : ViewModel> create(`class`: KClass<T>, ctx: CreationExtras): T =
        ViewModelCreator.newInstance(`class`.java)
}
