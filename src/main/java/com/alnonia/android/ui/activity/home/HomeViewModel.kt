/*
 * Backs the home screen by calling the gRPC API through the coroutine stub, caching children and
 * conversations in LocalDataManager, and handing results to the screen through mNavigator
 * callbacks. Loading state and error text go out through isLoading() and errorMessage, and every
 * failure path ends in postErrorMessage. Sign-in is a chain: getToken logs in, stores the access
 * token, then starts getProfile, which stores the user whose id later requests read from
 * SharedPreferenceHelper. A separate review-prompt flow arms a timer from stored preferences and
 * exposes the result as requestReview.
 */
package com.alnonia.android.ui.activity.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.model.Child
import com.alnonia.android.model.Place
import com.alnonia.android.ui.activity.chat.ChatActivity
import com.alnonia.android.ui.activity.support.SupportActivity
import com.alnonia.android.ui.base.BaseViewModel
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.ModelConverter
import com.alnonia.android.utils.NetworkUtil
import com.alnonia.android.worker.UpdateTokenWorker
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

/**
 * Several requests read the stored user id and send 0L when no user has been saved yet, so
 * getToken/getProfile is expected to have run first.
 */
class HomeViewModel @Inject constructor(
        val application: Application,
        val apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub,
        private val sharedPreferenceHelper: SharedPreferenceHelper,
        val localDataManager: LocalDataManager
) : BaseViewModel<HomeNavigator>() {

    /**
     * Reading this before reloadChildList has finished throws
     * UninitializedPropertyAccessException, and each reload replaces the instance, so observers
     * attached to an older LiveData will not see the new one.
     */
    lateinit var childrenList: LiveData<List<Child>>

    /**
     * Set to true when the review prompt should appear and back to false by onReviewRequested, so
     * an observer that attaches again does not show the prompt twice.
     */
    private val _requestReview = MutableLiveData<Boolean>()
    val requestReview: LiveData<Boolean> = _requestReview


    /**
     * Runs at construction, so a stored "review later" choice arms the prompt timer as soon as the
     * view model is created.
     */
    init {
        onApplicationStarted()
    }


    // All the logic for determining when to ask for a review
    private fun onApplicationStarted() {

        // Only users who earlier postponed the review get the timer here; onReviewAccepted clears
        // this flag, which stops later instances from arming it.
        if (sharedPreferenceHelper.isReviewLater()) {
            // 3 seconds
            startShowReviewTimer(3 )
        }

    }

    /**
     * Clears the new-child flag before waiting, then converts seconds to milliseconds, e.g. 3
     * becomes 3000L. Because the coroutine runs in viewModelScope, clearing the view model before
     * the delay ends cancels it and no prompt is posted.
     */
    fun startShowReviewTimer(seconds: Int){
        sharedPreferenceHelper.setNewChildAdded(false)
        viewModelScope.launch {
            delay( seconds * 1000L)
            showRequestReview()
        }
    }

    internal fun showRequestReview() {
        // postValue makes this callable from any thread; observers receive the value on the main
        // thread.
        _requestReview.postValue(true)
    }

    /**
     * Stores the time of the request so a later check can measure how long ago the user was last
     * asked.
     */
    fun onReviewRequested() {
        _requestReview.postValue(false)
        sharedPreferenceHelper.setLastReviewRequestTimeStamp(System.currentTimeMillis())
    }

    fun onReviewAccepted() {
        sharedPreferenceHelper.setReviewLeft(true)
        sharedPreferenceHelper.setReviewLater(false)
    }

    /**
     * The count is read before the list and the list is assigned before the callback runs, so the
     * callback can read childrenList right away. The returned Job lets the caller cancel or join
     * the reload.
     */
    fun reloadChildList(callback:(ret:Int)->Unit): Job {
       return launchAsync {
            val retValue = localDataManager.getAvailableChildrenCount()
            childrenList = localDataManager.getAvailableChildren()
            callback.invoke(retValue)
        }
    }


    fun getAllMyPlace() = launchAsync {
        try {
            val requestLocationPoints = Services.LocationRequest.newBuilder()
                    .build()
            val getLocation = apiService.getLocations(requestLocationPoints)
            val places : MutableList<Place> = getLocation.locationsList.map { place->
                if(place.toponim.geoLon !="" && place.toponim.geoLat != ""){
                    Place(place.id,place.name,place.toponim.humanName,place.toponimId, GeoPoint(place.toponim.geoLat.toDouble(),place.toponim.geoLon.toDouble()))
                }else{
                    Place(place.id,place.name,place.toponim.humanName,place.toponimId, null)
                }

            }.toMutableList()
            // The navigator receives an ArrayList copy rather than the MutableList built above.
            mNavigator?.onGetAllMyPlace(ArrayList(places))
        } catch (e: Exception) {
            postErrorMessage(e)
        }
    }

    /**
     * isClickBtnRefresh is only passed on to the navigator, so the screen can tell a manual
     * refresh from an automatic load.
     */
    fun getAllChild(isClickBtnRefresh: Boolean = false) = launchAsync {
        try {
            val requestUsers = Services.RecipientRequest.newBuilder()
                    .build()
            val getUsers = apiService.getRecipients(requestUsers)
            val listKid = ArrayList<Child>()
     
            for (user in getUsers.usersList) {
                // The support account is returned among the recipients but is kept out of the
                // children list, so it is neither cached nor shown as a child.
                if (user.userId == Constants.SUPPORT_USER_ID) continue
                listKid.add(Child(user))
            }
            // The children are written to local storage before the navigator is told, so a reload
            // started from the callback sees the new rows.
            localDataManager.insertChildren(listKid)
            isLoading().postValue(false)
            mNavigator?.onGetAllChild(listKid,isClickBtnRefresh)
        } catch (e: Exception) {
            postErrorMessage(e)
        }
    }

    // Get User's Profile Info
    private fun getProfile() = launchAsync {
        // Fetches the signed-in user. A userId of 0L is treated as "not found", and in that case
        // nothing is stored.
        try {
            val requestUser = Services.UserRequest.newBuilder()
                    .build()
            val getUser = apiService.getUser(requestUser)
            if (getUser.userId != 0L) {
                val userInfo = Child(getUser)
                isLoading().postValue(false)
                // Later requests take their user id from this stored Child.
                sharedPreferenceHelper.setUserInfo(userInfo)
                mNavigator?.onGetProfile(userInfo)
            } else {
                isLoading().postValue(false)
                errorMessage.postValue(application.getString(R.string.msg_user_not_found))
            }
        } catch (e: Exception) {
            postErrorMessage(e)
        }
    }

    /**
     * Loading is switched on here, and each branch below must switch it off: the success path does
     * so inside getProfile and the failures do so directly or through postErrorMessage.
     */
    fun getToken() = launchAsync {
        try {
            isLoading().postValue(true)
            val countryCode = sharedPreferenceHelper.getCountryCode()
            val phone_password = sharedPreferenceHelper.getPhonePassword()
            // With no stored country code, no login call is made and the result falls back to -1L,
            // which takes the token-not-found branch. The access token is saved only when the
            // server returns result code 0.
            val resultCode = countryCode?.let {
                val requestToken = Services.LoginRequest.newBuilder()
                        .setCountryCode(it)
                        .setPhone(phone_password.first)
                        .setPassword(phone_password.second)
                        .build()
                val getToken = apiService.login(requestToken)
                if (getToken.resultCode == 0L) {
                    sharedPreferenceHelper.setAccessToken(getToken.token)
                }
                getToken.resultCode
            } ?: -1L
            if (resultCode == 0L) {
                getProfile()
            } else {
                isLoading().postValue(false)
                errorMessage.postValue(application.getString(R.string.msg_user_token_not_found))
            }
        } catch (e: Exception) {
            postErrorMessage(e)
        }
    }


    /**
     * When the device is online, only a message containing "Unable to resolve host" becomes the
     * generic network text and any other exception shows its own message. When offline, the
     * network text is always used. Loading is cleared in every case.
     */
    internal fun postErrorMessage(ex: Exception) {
        if (NetworkUtil.isConnected(application)) {
            if (ex.localizedMessage != null && ex.localizedMessage!!.contains("Unable to resolve host")) {
                errorMessage.postValue(application.getString(R.string.msg_error_network))
            } else {
                errorMessage.postValue(ex.message)
            }

        } else {
            errorMessage.postValue(application.getString(R.string.msg_error_network))
        }
        isLoading().postValue(false)
    }

    //Update the location for new information about child
    fun requestUpdateLocationKid(kidId: Long) = launchAsync {
        // Loading is set before the try, so a failure while building the request still reaches the
        // catch, which clears it.
        isLoading().postValue(true)
        try {
            val requestCommand = Services.Command.newBuilder()
                    .setKidId(kidId)
                    .setUserId(sharedPreferenceHelper.getUserInfo()?.id ?: 0L)
                    .setText("request_update_location")
                    .setNotifyMode(1)
                    .build()
            val responseCommand = apiService.createCommand(requestCommand)
            isLoading().postValue(false)
            mNavigator?.onRequestUpdateLocation(responseCommand)
        } catch (e: Exception) {
            // The navigator gets null on failure, so the screen can leave its waiting state before
            // the error message arrives.
            mNavigator?.onRequestUpdateLocation(null)
            postErrorMessage(e)
        }
    }


    // Open full conversation
    fun openConversation(activity: Activity, conversationId: Long) = launchAsync {
        // The local cache is checked first. Only the first matching row is used, and its
        // conversationWith decides whether the support screen or the chat screen with that child
        // id opens.
        val conversationList = localDataManager.getConversationById(conversationId)

        if (conversationList.isNotEmpty()) {
            val conversation = conversationList[0]
            if (conversation.conversationWith == Constants.SUPPORT_USER_ID) {
                val intent = Intent(activity, SupportActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                activity.startActivity(intent)
            } else {
                val intent = Intent(activity, ChatActivity::class.java)
                intent.putExtra("kid_id", conversationList[0].conversationWith)
                intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                activity.startActivity(intent)
            }
        } else {
            try {
                // Asks for the first page of the dialog, newest first, with at most
                // MAX_ITEM_PER_REQUEST messages.
                val requestOpenDialog = Services.DialogRequest.newBuilder()
                        .setCursor("")
                        .setSortBy("DESC")
                        .setPerPage(Constants.MAX_ITEM_PER_REQUEST.toLong())
                        .setDialogId(conversationId)
                        .build()
                val openDialog = apiService.getDialog(requestOpenDialog)
                // Stays 0 when every fetched message is from the current user or the page is
                // empty, and in that case nothing opens and no error is shown.
                var conversationWith: Long = 0
                if(openDialog.messagesList.isNotEmpty()) {
                    // The first sender that is not the current user is the other side of the conversation
                    for (message in openDialog.messagesList) {
                        // If no user has been stored, the id is null and the first message's
                        // sender is taken as the other side.
                        if (message.userId != sharedPreferenceHelper.getUserInfo()?.id) {
                            conversationWith = message.userId
                            break
                        }
                    }
                }

                if (conversationWith > 0) {
                    // The conversation is cached here, so opening the same id again takes the
                    // local path above.
                    val conversation = ModelConverter.convertConversation(openDialog,conversationWith)
                    localDataManager.insertOrUpdate(conversation)
                    // Starting the activity is posted to the UI thread of the passed-in activity.
                    activity.runOnUiThread {
                        if (conversationWith == Constants.SUPPORT_USER_ID) {
                            val intent = Intent(activity, SupportActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                            activity.startActivity(intent)
                        } else {
                            val intent = Intent(activity, ChatActivity::class.java)
                            intent.putExtra("kid_id", conversationWith)
                            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                            activity.startActivity(intent)
                        }
                    }

                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled coroutine stops instead of showing
                // as an error message.
                if (e is CancellationException) throw e
                postErrorMessage(e)
            }
        }
    }

    // Get User's Subscription
    fun getUserSubscription() = launchAsync {
        // The subscription check uses the stored user id, or 0L when no user has been saved, and
        // passes the raw response to the navigator.
        try {
            val requestUserSubscription = Services.SubscriptionRequest.newBuilder()
                .setUserId(sharedPreferenceHelper.getUserInfo()?.id ?: 0L)
                .build()

            val getUserSubscription = apiService.checkSubscription(requestUserSubscription)
            mNavigator?.onGetSubscriptionScreen(getUserSubscription)
            Log.d(TAG, "getUserSubscription: ${getUserSubscription}")
        } catch (e: Exception) {
            postErrorMessage(e)
        }
    }

    //Create signal by customer
    fun startSignal(kidId: Long) = launchAsync {
        // The command is marked in progress, and its text is also handed to the navigator so the
        // screen knows which signal the response belongs to.
        isLoading().postValue(true)
        try {
            val requestCommand =  Services.Command.newBuilder()
                    .setKidId(kidId)
                    .setUserId(sharedPreferenceHelper.getUserInfo()?.id ?: 0L)
                    .setText("start_loud_sound")
                    .setNotifyMode(1)
                    .setInProgress(true)
                    .build()
            val responseCommand = apiService.createCommand(requestCommand)
            isLoading().postValue(false)
            mNavigator?.onCreateSignal(responseCommand, "start_loud_sound")
        } catch (e: Exception) {
            Log.e("ParentApp", "createCommand error: ${Log.getStackTraceString(e)}")
            postErrorMessage(e)
        }
    }

    //Stop current signal by command user
    fun stopCommandSignal(kidId: Long) = launchAsync {
        // Stopping is sent as a new command flagged finished, rejected and not in progress, not as
        // a change to the earlier start command.
        isLoading().postValue(true)
        try {
            val requestCommand =  Services.Command.newBuilder()
                    .setKidId(kidId)
                    .setUserId(sharedPreferenceHelper.getUserInfo()?.id ?: 0L)
                    .setIsFinished(true)
                    .setIsRejected(true)
                    .setInProgress(false)
                    .setNotifyMode(1)
                    .setText("stop_loud_sound")
                    .build()
            val responseCommand = apiService.createCommand(requestCommand)
            isLoading().postValue(false)
            mNavigator?.onStopSignal(responseCommand)
        } catch (e: Exception) {
            postErrorMessage(e)
        }
    }


    //Get command to check current signal
    fun getCommand(kid: Child) = launchAsync {
        // A child without a positive id returns at once, with no request and no error shown.
        if (kid.id <= 0L) return@launchAsync
        try {
            val getCommandRequest =  Services.GetCommandRequest.newBuilder()
                    .setKidId(kid.id)
                    .build()
            val commands = apiService.getCommands(getCommandRequest)
            mNavigator?.onGetCommand(commands)
        } catch (e: Exception) {
            postErrorMessage(e)
        }
    }

    // Get Trial Finish Time
    fun getTrialFinishTime() = launchAsync {
        // The raw trial response goes to the navigator, and any failure goes through
        // postErrorMessage.
        try {
            val requestTrialFinishTime = Services.TrialRequest.newBuilder()
                .build()

            val getTrialFinishTime = apiService.getTrialFinishTime(requestTrialFinishTime)
            mNavigator?.onGetTrialFinishTime(getTrialFinishTime)
        } catch (e: Exception) {
            postErrorMessage(e)
        }
    }

    // Get token & send it to server
    fun updateHuaweiToken(userId: Long, count: Int = 0) {
        // An empty token or an ApiException triggers a retry with count + 1, for at most four
        // attempts (count 0 to 3), each in a new launchIO with no delay. After the last attempt,
        // an empty token posts the token-not-found message, while an ApiException goes through
        // postErrorMessage. Other exception types are not caught here.
        launchIO {
            try {
                val token = HmsInstanceId.getInstance(application).getToken(application.packageName, "HCM")
                // Only whether a token was received is logged, not the token itself.
                Log.d(TAG, "the HmsInstanceId token received = ${!token.isNullOrEmpty()}" )
                if (token.isNullOrEmpty()){
                    if (count < 3) {
                        updateHuaweiToken(userId, count + 1)
                    } else {
                        isLoading().postValue(false)
                        errorMessage.postValue(application.getString(R.string.msg_user_token_not_found))
                    }
                }else{
                    // A valid token is handed to UpdateTokenWorker together with the user id.
                    UpdateTokenWorker.executeHuaweiToken(application,token,userId)
                }
            } catch (e: ApiException) {
                Log.e(TAG, e.localizedMessage ?: "")
                if (count < 3) {
                    updateHuaweiToken(userId, count + 1)
                } else {
                    postErrorMessage(e)
                }
            }
        }
    }

    companion object {
        /**
         * Tag used by this class's Log calls, except the error log in startSignal, which uses its
         * own literal tag.
         */
        private const val TAG = "LOG_FOR_SAM"
    }

}
