/*
 * Requests the page with permalink "faq" through the gRPC coroutine stub and passes its body to
 * the navigator, with isLoading true for the duration.
 */
package com.alnonia.android.ui.activity.chooseuser

import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

class ChooseUserViewModel @Inject constructor(
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub
) : BaseViewModel<ChooseUserNavigator>() {



    fun sendReq(): Job = launchAsync {
        isLoading.postValue(true)
        try {
            val res = apiService.getPage(Services.PageRequest.newBuilder().setPermalink("faq").build())
            // With no navigator attached, the safe call skips delivery.
            mNavigator?.onFAQSync(res.body)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A failed request is caught above, so this line still runs and loading is always cleared.
        isLoading.postValue(false)
    }


}
