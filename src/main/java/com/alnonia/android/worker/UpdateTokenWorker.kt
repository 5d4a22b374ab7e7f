/*
 * Sends a push token and platform code to the server in background work, retrying until the server
 * accepts it. The companion functions pack token, user id and platform into input data and enqueue
 * a single named one-time request that waits for a network connection. doWork reads those inputs
 * and sends them as params of a StatusRequest through the injected gRPC stub. It returns success
 * only when resultCode is zero.
 */
package com.alnonia.android.worker

import android.content.Context
import android.util.Log

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import api.v1.ApiServiceGrpcKt
import api.v1.Services

import com.alnonia.android.di.module.worker.AndroidWorkerInjection

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UpdateTokenWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub

    init {
        // Must run at construction, before WorkManager calls doWork, which uses the lateinit stub.
        AndroidWorkerInjection.inject(this)
    }

    override suspend fun doWork(): Result {
        // Missing inputs return failure, which ends the work without retrying.
        val token = inputData.getString(TOKEN_KEY) ?: return Result.failure()
        // A user id of 0 counts as absent, since 0 is also the default when the key is missing.
        val userId = inputData.getLong(USER_ID_KEY, 0).takeIf { it != 0L } ?: return Result.failure()
        // A missing platform falls back to 1; only an explicit 0 is rejected.
        val platform = inputData.getInt(PLATFORM_KEY, 1).takeIf { it != 0 } ?: return Result.failure()
        Log.d("ParentApp", "updateToken")
        // The token and platform go in as string params keyed fcm_token and fcm_platform, attached
        // to the user id.
        val request = Services.StatusRequest.newBuilder().setKidId(userId)
            .addParams(Services.Param.newBuilder().setKey("fcm_token").setValue(token))
            .addParams(
                Services.Param.newBuilder().setKey("fcm_platform")
                    .setValue(platform.toString())
            )
            .build()

        Log.d("ParentApp", request.toString())
        try {
            val updateStatus = apiService.updateStatus(request)
            Log.d("ParentApp", "updateToken: ${updateStatus.resultCode}")
            // Any non-zero resultCode retries under the linear backoff set when enqueuing.
            return if (updateStatus.resultCode == 0L) Result.success() else Result.retry()
        } catch (e: Exception) {
            // Exceptions are only logged; control falls through to the retry below.
            Log.d("ParentApp", "updateToken: failed $e")
        }

        return Result.retry()
    }

    companion object {

        private const val TOKEN_KEY = "TokenKey"
        private const val USER_ID_KEY = "UserIdKey"
        private const val PLATFORM_KEY = "PlatformKey"
        private const val UPDATE_TOKEN_WORKER_ID = "UpdateTokenWorkerId"

        fun executeFcmToken(context: Context, token: String, userId: Long) {
            // Platform code 1; it reaches the server as the string "1".
            execute(context, token, userId, 1)
        }

        fun executeHuaweiToken(context: Context, token: String, userId: Long) {
            // Platform code 3, sent through the same request as FCM tokens.
            execute(context, token, userId, 3)
        }

        private fun execute(context: Context, token: String, userId: Long, platform: Int){
            // Linear backoff waits 10 s times the attempt count, so retries come about 10 s, 20 s,
            // 30 s apart.
            val updateTokenWorker = OneTimeWorkRequestBuilder<UpdateTokenWorker>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    workDataOf(
                        TOKEN_KEY to token,
                        USER_ID_KEY to userId,
                        PLATFORM_KEY to platform
                    )
                )
                .build()
            // REPLACE cancels an earlier request with the same name that is still pending or
            // retrying, so the newest token is the one sent.
            WorkManager.getInstance(context).enqueueUniqueWork(
                UPDATE_TOKEN_WORKER_ID,
                ExistingWorkPolicy.REPLACE,
                updateTokenWorker
            )
        }

    }

}
