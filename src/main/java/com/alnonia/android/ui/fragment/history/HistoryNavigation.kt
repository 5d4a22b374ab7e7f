package com.alnonia.android.ui.fragment.history

import api.v1.Services

interface HistoryNavigation {
    /**
     * One page of points; cursor asks for the next page, start and end are the requested span.
     */
    fun onGetPoint(points: List<Services.Point>, cursor: String, start: String, end: String)
}
