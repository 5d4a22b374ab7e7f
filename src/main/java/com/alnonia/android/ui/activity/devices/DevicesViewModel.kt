/*
 * Adds nothing to BaseViewModel apart from binding its navigator type to DeviceNavigator.
 */
package com.alnonia.android.ui.activity.devices

import com.alnonia.android.ui.base.BaseViewModel
import javax.inject.Inject

class DevicesViewModel @Inject constructor() : BaseViewModel<DeviceNavigator>()
