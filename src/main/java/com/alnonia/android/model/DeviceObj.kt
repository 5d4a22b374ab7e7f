/*
 * Pairs a device name with its code; objects with equal fields are equal.
 */
package com.alnonia.android.model

data class DeviceObj(
    var name: String,
    var code: String
)
