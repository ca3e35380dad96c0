package viewmodels

import androidx.lifecycle.ViewModel

/** Stands for lifecycle's internal `JvmViewModelProviders.createViewModel`: no-argument construction. */
object ViewModelCreator {
    @JvmStatic
    fun <T : ViewModel> newInstance(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
