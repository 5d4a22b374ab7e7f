/*
 * A serializable saved place whose GeoPoint location is optional and defaults to null.
 */
package com.alnonia.android.model

import java.io.Serializable
import org.osmdroid.util.GeoPoint

data class Place(
        var id: Long,
        var title: String,
        var address: String,
        var toponimId: Long,
        var location: GeoPoint? = null,
) : Serializable
