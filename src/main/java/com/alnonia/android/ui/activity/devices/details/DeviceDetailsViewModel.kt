/*
 * Adds no members to BaseViewModel and only fixes its navigator type to DeviceDetailsNavigator.
 */
package com.alnonia.android.ui.activity.devices.details

import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject

class DeviceDetailsViewModel @Inject constructor() : BaseViewModel<DeviceDetailsNavigator>()
