package com.alnonia.android.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat

class PermissionHelper {
    companion object {
        /**
         * True on Q itself as well as on later levels, because the check is >=.
         */
        val isSdkLevelGreaterThanQ: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        val isSdkLevelGreaterThanR: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        val isSdkLevelGreaterThanTiramisu: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        /**
         * True on API level 34 and above.
         */
        fun isSdkLevelGreaterThanUpsideDownCake() : Boolean{
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        }

        /**
         * Helper method to check the permission.
         *
         * @param context
         * @param permission
         * @return true if the permission has been granted.
         */
        fun isPermissionGranted(context: Context, permission: String): Boolean {
            // Any result other than PERMISSION_GRANTED gives false.
            return ActivityCompat.checkSelfPermission(
                context, permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
