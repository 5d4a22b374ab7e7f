/*
 * Maps each online-minute package to its string prefix in value.
 */
package com.alnonia.android.enums

enum class OnlineMinutePackages(val value: String) {
    PACK_200("pack_200_"),
    PACK_UNLIMIT("pack_unlim_")
}
