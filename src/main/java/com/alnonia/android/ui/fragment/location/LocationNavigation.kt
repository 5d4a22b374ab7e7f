package com.alnonia.android.ui.fragment.location

interface LocationNavigation {
    fun getNewCountNotification(count: Int)
    fun getNewCountMessages(count: Int)
}
