/*
 * A marker interface with no members, which only types the device-details view model's navigator.
 */
package com.alnonia.android.ui.activity.devices.details

interface DeviceDetailsNavigator
