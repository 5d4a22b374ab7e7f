package com.alnonia.android.model

/**
 * One row of the home drawer menu. id tells the screen which row was tapped.
 */
data class MenuItem(val id: Int, val title: String)
