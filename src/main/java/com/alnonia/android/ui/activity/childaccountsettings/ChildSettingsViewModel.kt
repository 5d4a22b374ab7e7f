/*
 * Serves a child-account settings screen by exposing the locally stored children as LiveData and
 * sending unbind and settings-update requests to a gRPC coroutine stub, each inside a coroutine
 * started by launchAsync. Successful results go back to the screen through navigator callbacks.
 * Progress and failures are posted to the isLoading and errorMessage LiveData inherited from
 * BaseViewModel. An unbind deletes the child locally only after the server answers with result
 * code 0.
 */
package com.alnonia.android.ui.activity.childaccountsettings

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData

import api.v1.ApiServiceGrpcKt
import api.v1.Services

import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.model.Child
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.NetworkUtil

import javax.inject.Inject

import kotlinx.coroutines.Job

class ChildSettingsViewModel @Inject constructor(
    val localDataManager: LocalDataManager,
    private val application: Application,
    private val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,

    ) : BaseViewModel<ChildSettingsNavigator>() {

    /**
     * Reassigned by reloadChildList; an observer stays attached to whichever LiveData instance it
     * subscribed to.
     */
    var childrenList: LiveData<List<Child>> = localDataManager.availableChildren

    fun reloadChildList(
        callback: ((Int) -> Unit)
    ): Job{
        return launchAsync {
            // The count is read before the callback runs, so the callback gets the current number
            // of stored children, for example 0 when none remain.
            val count = localDataManager.getAvailableChildrenCount()
            childrenList = localDataManager.availableChildren
            callback.invoke(count)
        }
    }

    fun unBindKid(child: Child): Job {
        return  launchAsync {
            isLoading.postValue(true)
            try {
                val request: Services.UnbindRequest =
                    Services.UnbindRequest.newBuilder().setKidId(child.id).build()
                val response: Services.UnbindAnswer = apiService.unbindKid(request)
                // Any nonzero result code is shown as the user-not-found message, and the local
                // record is kept.
                if (response.resultCode != 0L){
                    errorMessage.postValue(application.getString(R.string.msg_user_not_found))
                    isLoading.postValue(false)
                } else {
                    // Deleting before counting means the count passed to onUnBindKid already
                    // excludes this child: with 2 stored children the navigator receives 1.
                    localDataManager.deleteKidById(child.id)
                    val availableChildrenCount = localDataManager.getAvailableChildrenCount()
                    mNavigator?.onUnBindKid(response.resultCode, availableChildrenCount)
                    isLoading.postValue(false)
                }
            } catch (e: Exception){
                // Failures from the remote call or from local storage both land here; without a
                // connection a fixed network message replaces the exception text.
                isLoading.postValue(false)
                if (!NetworkUtil.isConnected(application))
                    errorMessage.postValue(application.getString(R.string.msg_error_network))
                else
                    errorMessage.postValue(e.message)
            }
        }
    }

    fun updateSettingKid(
        kidId: Long,
        isLowBattery: Boolean,
        isGPSOff: Boolean,
        isIncorrectSetting: Boolean,
        frequencyInMin: Int
    ): Job {
        return launchAsync {
            try {
                // Each flag travels as the string "1" or "0", and the frequency as its decimal
                // text, so 15 becomes "15".
                val request: Services.StatusRequest =
                    Services.StatusRequest.newBuilder().setKidId(kidId)
                        .addParams(Services.Param.newBuilder().setKey("on_low_battery").setValue(if (isLowBattery) "1" else "0"))
                        .addParams(Services.Param.newBuilder().setKey("on_gps_off").setValue(if (isGPSOff) "1" else "0"))
                        .addParams(Services.Param.newBuilder().setKey("on_incorrect_setting").setValue(if (isIncorrectSetting) "1" else "0"))
                        .addParams(Services.Param.newBuilder().setKey("frequency_in_min").setValue(frequencyInMin.toString()))
                        .build()
                Log.i("StatusRequest", request.toString())
                val response: Services.StatusResponse =
                    apiService.updateStatus(request)
                Log.i("StatusRequest response", response.toString())
                // The result code is passed on unchecked, and this path never sets isLoading.
                mNavigator?.onUpdateSetting(response.resultCode)
            }catch (e: Exception){
                if (!NetworkUtil.isConnected(application))
                    errorMessage.postValue(application.getString(R.string.msg_error_network))
                else if (e.localizedMessage?.contains("Unable to resolve host") == true)
                    errorMessage.postValue(application.getString(R.string.msg_error_network))
                else errorMessage.postValue(e.message)

            }
        }
    }
}
