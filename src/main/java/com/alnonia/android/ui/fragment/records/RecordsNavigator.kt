package com.alnonia.android.ui.fragment.records

import api.v1.Services

interface RecordsNavigator {
    fun onStartRecording()
    fun onStartOnlineRecording()
    /**
     * text is the command text that was sent; response is null when the call failed.
     */
    fun onCommandSent(text: String, response: Services.CommandResponse?)
    /**
     * The child's commands that carry a recording, newest first, and the listening command that is
     * still in progress, if any.
     */
    fun onGetRecords(records: List<Services.Command>, listening: Services.Command?)
    fun onErrorGetRecords()
    fun onGetPayLink(url: String)
}
