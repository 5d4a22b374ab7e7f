package com.alnonia.android.model

import java.io.Serializable

/**
 * An enter/exit alert for one child at one place. The times are epoch seconds as text, "" when the
 * mode does not use them; day0..day6 run from Sunday to Saturday. id is null until the server
 * has stored the alert.
 */
data class FencingObj(
    var id: Long?,
    var userId: Long,
    var kidId: Long,
    var onEntrance: Boolean,
    var onExit: Boolean,
    var entranceMode: Long,
    var entranceStartAt: String,
    var entranceFinishAt: String,
    var exitStartAt: String,
    var exitFinishAt: String,
    var exitMode: Long,
    var day0: Boolean,
    var day1: Boolean,
    var day2: Boolean,
    var day3: Boolean,
    var day4: Boolean,
    var day5: Boolean,
    var day6: Boolean,
    var locationId: Long?,
    var isActive: Boolean = true
) : Serializable
