package com.alnonia.android.ui.activity.notification

import api.v1.Services

interface NotificationNavigator {
    fun onBack()
    fun onDeleteAll()
    fun onGetNotificationById(list: List<Services.Notification>)
    fun onSetNotificationIsViewed(response: Services.NotificationsIsViewedResponse)

    /**
     * Any failed request; the message itself arrives through errorMessage.
     */
    fun onError()
}
