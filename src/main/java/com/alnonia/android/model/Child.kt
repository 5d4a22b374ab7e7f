/*
 * Holds a tracked user's profile, alert settings, battery level and last known point as a
 * Serializable object. It is filled from the primary constructor defaults or copied from a
 * Services.User. The last coordinates are kept as strings and become a GeoPoint only when
 * getLastLocation is called.
 */
package com.alnonia.android.model

import api.v1.Services
import com.alnonia.android.utils.Utils
import java.io.Serializable
import org.osmdroid.util.GeoPoint

class Child(
    var id: Long = 0,

    var name: String = "",

    var email: String = "",

    var phone: String = "",

    var thumbUrl: String = "",

    var timeZone: String = "",

    var timeZoneOffset: Long = 0,

    var settingLowBattery: Boolean = false,

    var settingGpsOff: Boolean = false,

    var settingIncorrect: Boolean = false,

    var settingGpsInterval: Long = 10,//In minutes

    var batteryPercentage: Long = 100,

    var location: GeoPoint? = null,

    var lastLocationId: Long = 0,
    var lastLocationDisplayName: String = "",
    var lastLocationLat: String = "",
    var lastLocationLon: String = "",
    var lastLocationCreatedAt: Long = 0,
    var gpsAccuracy: Long = 0,
    var isSoundOn: Boolean = false,
    var gpsEnabled: Boolean = false

) : Serializable {
    /**
     * Neither constructor sets these two fields, so they stay empty until assigned elsewhere.
     */
    var countryCode: String = ""
    var nationalNumber: String = ""

    /**
     * Starts from every default and then copies fields across. location, countryCode and
     * nationalNumber are left untouched, and batteryPercent is widened to Long.
     */
    constructor(user: Services.User) : this() {
        id = user.userId
        name = user.name
        email = user.email
        phone = user.phone
        thumbUrl = user.thumbUrl
        timeZone = user.timeZone
        timeZoneOffset = user.timeZoneOffset
        settingLowBattery = user.onLowBattery
        settingGpsOff = user.onGpsOff
        settingIncorrect = user.onIncorrectSettings
        settingGpsInterval = user.frequencyInMin
        batteryPercentage = user.batteryPercent.toLong()
        lastLocationId = user.lastPoint.id
        lastLocationDisplayName = user.lastPoint.displayName
        lastLocationLat = user.lastPoint.lat
        lastLocationLon = user.lastPoint.lon
        lastLocationCreatedAt = user.lastPoint.createdAt
        gpsAccuracy = user.gpsAccuracy
        isSoundOn = user.isSoundOn
        gpsEnabled = user.gpsEnabled
    }

    fun getLastLocation(): GeoPoint? {
        if (lastLocationLat.isNotEmpty() && lastLocationLon.isNotEmpty()) {
            return GeoPoint(lastLocationLat.toDouble(), lastLocationLon.toDouble())
        }
        return null
    }

    fun getDisplayAccount(): String {
        // The phone is always given a "+7 " prefix before formatting, so phone 9001234567 is
        // passed on as "+7 9001234567".
        return Utils.formatPhoneString("+7 $phone")
    }
}
