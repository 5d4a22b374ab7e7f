/*
 * Fetches one page of a child's recorded location points from the gRPC service and passes the
 * points, the next cursor and the requested range to the navigator. The loading flag is set before
 * the request and cleared on both success and failure. Failures are turned into user-facing error
 * messages. It also loads the count and list of available children from local storage.
 */
package com.alnonia.android.ui.fragment.history

import android.app.Application

import androidx.lifecycle.LiveData

import api.v1.ApiServiceGrpcKt
import api.v1.Services

import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.model.Child
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.NetworkUtil

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

class HistoryViewModel @Inject constructor(
    val application: Application,
    var apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
    val localDataManager: LocalDataManager
) : BaseViewModel<HistoryNavigation>() {

    /**
     * Assigned only inside reloadChildList, so reading it before that coroutine runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childrenList: LiveData<List<Child>>

    /**
     * The count is read before the list is fetched, and the callback receives that count once
     * childrenList has been assigned.
     */
    fun reloadChildList(callback: (count: Int) -> Unit): Job = launchAsync {
        val count = localDataManager.getAvailableChildrenCount()
        childrenList = localDataManager.getAvailableChildren()
        callback(count)
    }

    /**
     * The cursor selects the page, and the returned cursor is handed on for the next call. The
     * filter is built as "$start-$end", so "a" and "b" become "a-b".
     */
    fun getPoints(cursor: String, kidId: Long, start: String, end: String) = launchAsync() {
        isLoading().postValue(true)
        try {
            val res = apiService.getPoints(
                Services.PointsRequest.newBuilder().setKidId(kidId).setCursor(cursor).setPerPage(Constants.PAGE_MAX_HISTORY)
                    .setFilter("$start-$end").build()
            )
            isLoading().postValue(false)
            getMNavigator()?.onGetPoint(
                res.pointsList,
                res.cursor,
                start,
                end
            )

        } catch (e: Exception) {
            isLoading().postValue(false)
            // The loading flag is cleared before cancellation is rethrown, so cancelling the job
            // never posts an error message.
            if (e is CancellationException) throw e
            // Checks run in order: no connection, then DNS failure text, then the raw exception
            // message.
            if (!NetworkUtil.isConnected(application.applicationContext)) getErrorMessage().postValue(
                application.resources.getString(R.string.no_network)
            )
            else if (e.localizedMessage?.contains("Unable to resolve host") == true) getErrorMessage().postValue(
                application.getString(R.string.msg_error_network)
            ) else getErrorMessage().postValue(e.message)
        }
    }


}
