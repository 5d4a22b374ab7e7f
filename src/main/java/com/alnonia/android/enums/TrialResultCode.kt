/*
 * Maps each trial state to a numeric code held in value.
 */
package com.alnonia.android.enums

enum class TrialResultCode(val value: Long) {
    USER_NOT_FOUND_OR_NOT_STARTED(0),
    TRIAL_IS_IN_PROGRESS(1),
    TRIAL_IS_OVER(2)
}
