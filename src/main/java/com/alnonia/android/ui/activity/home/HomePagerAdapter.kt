/*
 * Supplies the four home tab fragments to a ViewPager in the fixed order location, history,
 * records, tasks. Each instance is made once and is returned again for its position.
 */
package com.alnonia.android.ui.activity.home

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alnonia.android.ui.base.BaseHomeFragment
import com.alnonia.android.ui.fragment.history.HistoryFragment
import com.alnonia.android.ui.fragment.location.LocationFragment
import com.alnonia.android.ui.fragment.records.RecordsFragment
import com.alnonia.android.ui.fragment.tasks.TasksFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view reaches the resumed state; the
 * others stop at started.
 */
class HomePagerAdapter(fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments: ArrayList<BaseHomeFragment<*, *>> = ArrayList()

    init {
        fragments.add(LocationFragment())
        fragments.add(HistoryFragment())
        fragments.add(RecordsFragment())
        fragments.add(TasksFragment())
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): BaseHomeFragment<*, *> {
        return fragments[position]
    }
}
