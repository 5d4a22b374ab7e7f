/*
 * These are the calls for the FAQ screen: back, plus three content callbacks, each carrying a body
 * and a permalink.
 */
package com.alnonia.android.ui.activity.faq

interface FaqNavigator {

    fun onBack()

    fun getFaq(body: String, permalink: String)

    fun getAgreement(body: String, permalink: String)

    fun getTerms(body: String, permalink: String)

}
