/*
 * A marker interface with no members, used only to type the devices view model's navigator.
 */
package com.alnonia.android.ui.activity.devices

interface DeviceNavigator
