/*
 * Fetches server pages by permalink through a coroutine gRPC stub and hands each page's body and
 * permalink to the navigator. The three fetchers share one sequence: post loading true, request a
 * fixed permalink, await getPage, call the matching navigator callback, then post loading false.
 * Any exception posts an error message and still clears loading.
 */
package com.alnonia.android.ui.activity.faq

import android.app.Application
import android.util.Log
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.NetworkUtil
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * The Application supplies the context for the connectivity check and the string resources for
 * error text.
 */
class FaqViewModel @Inject constructor(val application: Application, val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
                                       val localDataManager: LocalDataManager) : BaseViewModel<FaqNavigator>() {
    companion object {
        const val TAG = "LOG_FOR_SAM"
    }

    fun onBack() {
        mNavigator?.onBack()
    }

    /**
     * The returned Job lets a caller cancel or await the fetch.
     */
    fun getFaq(): Job = launchAsync {
        isLoading.postValue(true)
        try {
            // The permalink string chooses which page the server returns.
            val request = Services.PageRequest.newBuilder().setPermalink("FAQ").build()
            val page = apiService.getPage(request)
            // With no navigator set, the fetched page is dropped.
            mNavigator?.getFaq(page.body, page.permalink)
            isLoading.postValue(false)
        } catch (e: Exception) {
            // Connectivity is checked only after a failure. An offline device gets the localized
            // network message, and any other failure posts the exception's text.
            if (!NetworkUtil.isConnected(application.applicationContext))
                errorMessage.postValue(application.resources.getString(R.string.msg_error_network))
            else {
                Log.e(TAG, "GetFaq error $e")
                errorMessage.postValue(e.toString())
            }
            // Loading is cleared on the failure path too, so it never stays true after an error.
            isLoading.postValue(false)
        }
    }

    fun getAgreement(): Job = launchAsync {
        isLoading.postValue(true)
        try {
            val request = Services.PageRequest.newBuilder().setPermalink("agreement").build()
            val page = apiService.getPage(request)
            mNavigator?.getAgreement(page.body, page.permalink)
            isLoading.postValue(false)
        } catch (e: Exception) {
            if (!NetworkUtil.isConnected(application.applicationContext))
                errorMessage.postValue(application.resources.getString(R.string.msg_error_network))
            else {
                errorMessage.postValue(e.toString())
            }
            isLoading.postValue(false)
        }
    }

    fun getTerms(): Job = launchAsync {
        isLoading.postValue(true)
        try {
            val request = Services.PageRequest.newBuilder().setPermalink("terms").build()
            val page = apiService.getPage(request)
            mNavigator?.getTerms(page.body, page.permalink)
            isLoading.postValue(false)
        } catch (e: Exception) {
            if (!NetworkUtil.isConnected(application.applicationContext))
                errorMessage.postValue(application.resources.getString(R.string.msg_error_network))
            else {
                errorMessage.postValue(e.toString())
            }
            isLoading.postValue(false)
        }
    }
}
