/*
 * Groups Services.Point items under one name, coordinate pair and creation time.
 */
package com.alnonia.android.model

import api.v1.Services

class LocationGroup {
    var createdAt: Long = 0

    var lat: Double = 0.0

    var lon: Double = 0.0

    var name: String = ""

    var items: ArrayList<Services.Point> = arrayListOf()

}
