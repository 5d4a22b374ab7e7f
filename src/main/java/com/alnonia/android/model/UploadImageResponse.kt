package com.alnonia.android.model

import com.google.gson.annotations.SerializedName

/**
 * The upload answer: the URL of the stored photo, or null.
 */
data class UploadImageResponse(
        @SerializedName("thumb")
        var thumb: String? = null
)
