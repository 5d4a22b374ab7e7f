/*
 * Its single callback passes a body string from the choose-user view model to its screen.
 */
package com.alnonia.android.ui.activity.chooseuser

interface ChooseUserNavigator {

    fun onFAQSync(body: String)

}
