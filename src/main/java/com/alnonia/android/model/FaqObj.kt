package com.alnonia.android.model

import java.io.Serializable

/**
 * One FAQ section: its title and the questions with their answers.
 */
data class FaqObj(
        var id: Long,
        var title: String,
        var listFaq: ArrayList<FaqDetailObj>
) : Serializable
