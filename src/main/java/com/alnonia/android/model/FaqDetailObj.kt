/*
 * One titled text entry; it is Serializable so FaqObj lists of it can be serialized.
 */
package com.alnonia.android.model

import java.io.Serializable

data class FaqDetailObj(
        var title: String,
        var content: String
) : Serializable
