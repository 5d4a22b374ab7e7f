package com.alnonia.android.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Subclasses reach the navigator, isLoading and errorMessage in two forms each (mNavigator or
 * getMNavigator(), navigator = x or setNavigator(x), isLoading or isLoading(), errorMessage or
 * getErrorMessage()); the JVM-field and JvmName annotations let both forms exist side by side.
 */
abstract class BaseViewModel<N> : ViewModel() {

    @JvmField
    var mNavigator: N? = null

    fun getMNavigator(): N? = mNavigator

    var navigator: N?
        get() = mNavigator
        set(value) {
            mNavigator = value
        }

    @JvmName("attachNavigator")
    fun setNavigator(navigator: N) {
        mNavigator = navigator
    }

    /**
     * Observed by BaseActivity / BaseHomeFragment, which show or hide the loading dialog.
     */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    fun isLoading(): MutableLiveData<Boolean> = isLoading

    /**
     * Observed by BaseActivity / BaseHomeFragment, which pass each non-null text to showError.
     */
    @JvmField
    val errorMessage = MutableLiveData<String?>()

    fun getErrorMessage(): MutableLiveData<String?> = errorMessage

    /**
     * Runs the block on the main thread in a process-wide scope, not in viewModelScope: a call
     * started right before its screen finishes (profile save, address pick) still completes.
     */
    fun launchAsync(block: suspend CoroutineScope.() -> Unit): Job =
        appScope.launch(block = block)

    /**
     * Same as launchAsync, for blocking calls: the block runs on the IO dispatcher.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        appScope.launch(Dispatchers.IO, block = block)

    companion object {
        private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }
}
