package com.alnonia.android.testing

import android.app.Application
import android.content.Intent
import android.view.View
import api.v1.Services
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.utils.Constants
import org.robolectric.Robolectric

/**
 * A parent on the stand-in with the children [names] bound through the device console and its session stored:
 * [token] is its login token, [kids] the children's ids in the order of [names].
 */
class Parent(vararg names: String) {
    val phone = StandIn.newPhone()
    val token = StandIn.newParent(phone)
    val kids = names.map { StandIn.bindChild(token, it) }
    val api get() = StandIn.api(token)

    /** The first child's tasks and commands as the stand-in holds them. */
    fun todos() = api.getTodos(Services.TodoRequest.newBuilder().setKidId(kids[0]).build()).todosList
    fun commands() = api.getCommands(Services.GetCommandRequest.newBuilder().setKidId(kids[0]).build()).commandsList

    /** Stores the session (after the caller has prepared the stand-in) and opens Home as the login screen does. */
    fun openHome(fromLogin: Boolean = true): HomeActivity {
        storeSession(phone)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, HomeActivity::class.java)
        if (fromLogin) intent.putExtra(Constants.EXTRA_IS_FROM_LOGIN, true)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }
}

/** The tab of type [T] in the pager of Home. */
inline fun <reified T : Fragment> HomeActivity.tab(): T = supportFragmentManager.fragments.filterIsInstance<T>().first()

/** Lays [list] out at a phone's size and answers its row views. */
fun rows(list: RecyclerView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}
