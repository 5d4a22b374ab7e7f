/*
 * Lists one child's place entry and exit alerts under a horizontal child picker. onCreate reads
 * the optional child extra, builds both adapters, then loads and observes the children to pick the
 * child whose alerts are requested; answers reach getAllFencing, which keeps only that child's
 * alerts. currentChild is the shared state that taps, reloads and late answers all check, and an
 * OK result from the alert form reloads the list.
 */
package com.alnonia.android.ui.activity.notificationsettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivitySetNotificationEnterExitBinding
import com.alnonia.android.model.Child
import com.alnonia.android.model.FencingObj
import com.alnonia.android.model.Place
import com.alnonia.android.ui.activity.home.ChildSelectorAdapter
import com.alnonia.android.ui.activity.notificationsettings.add.AddNotificationActivity
import com.alnonia.android.ui.base.BaseActivity

class SetNotificationEnterExitActivity :
    BaseActivity<ActivitySetNotificationEnterExitBinding, SetNotificationEnterExitViewModel>(),
    SetNotificationEnterExitNavigator {

    companion object {
        const val EXTRA_KID = "EXTRA_KID"
        /**
         * Request code for the alert form; only this code with an OK result triggers a reload.
         */
        const val REQUEST_CODE_NOTIFICATION = 102
    }

    /**
     * The child whose alerts are shown; the one passed in until another is tapped.
     */
    private var currentChild: Child? = null
    private lateinit var mChildrenAdapter: ChildSelectorAdapter
    private lateinit var mAdapter: SetNotificationEnterExitAdapter

    override fun getLayoutRes(): Int = R.layout.activity_set_notification_enter_exit

    override fun getViewModel(): SetNotificationEnterExitViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory)[SetNotificationEnterExitViewModel::class.java]
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        if (intent.hasExtra(EXTRA_KID)) {
            // Without the extra, currentChild stays null and the first child is chosen once the
            // list loads.
            currentChild = intent.getSerializableExtra(EXTRA_KID) as Child?
        }

        mBinding.navigation.navTvTitle.text = getString(R.string.title_notification_enter_exit)
        mBinding.navigation.navBtnBack.setOnClickListener { finish() }

        // The delete button behind a swiped row removes that alert at once.
        mAdapter = SetNotificationEnterExitAdapter(
            ArrayList(),
            itemDeletedListener = { fencing -> fencing.id?.let { mViewModel.deleteFencing(it) } },
            itemUpdateListener = { fencing -> openAddNotification(fencing) }
        )
        mBinding.rcNotificationEnterExit.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rcNotificationEnterExit.adapter = mAdapter

        mBinding.rcChildren.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A tapped child becomes current and its alerts are requested; a late answer for the
        // previous child is then dropped in getAllFencing.
        mChildrenAdapter = ChildSelectorAdapter(ArrayList()) { child ->
            currentChild = child
            mViewModel.getAllFencing(child.id)
        }
        mBinding.rcChildren.adapter = mChildrenAdapter

        // The observer is attached once the reload finishes; from then on each update of the
        // children list reruns the selection below.
        mViewModel.reloadChildList {
            mViewModel.childrenList.observe(this) { children ->
                val data = ArrayList(children)
                mChildrenAdapter.data = data
                if (data.isNotEmpty()) {
                    // The passed-in or last tapped child stays selected while it is in the list.
                    val selected = data.firstOrNull { it.id == currentChild?.id } ?: data[0]
                    currentChild = selected
                    mChildrenAdapter.selectedChild = selected
                    mViewModel.getAllFencing(selected.id)
                } else {
                    // No children means no alerts: the list is cleared and the no-data label
                    // shows.
                    showFencings(ArrayList())
                }
                mChildrenAdapter.notifyDataSetChanged()
            }
        }
        // Place names for the alert rows; they arrive in getNamePlaces.
        mViewModel.getNamePlaces()

        mBinding.btnAddNotification.setOnClickListener { openAddNotification(null) }
    }

    /**
     * Opens the alert form for the selected child: a new alert when fencing is null, else that one.
     */
    private fun openAddNotification(fencing: FencingObj?) {
        // With no child selected yet, e.g. before the list loads and with no extra, add and edit
        // do nothing.
        val child = currentChild ?: return
        val intent = Intent(this, AddNotificationActivity::class.java)
        intent.putExtra(AddNotificationActivity.EXTRA_KID, child)
        // Only an edit passes the alert itself; a new alert sends the child alone.
        if (fencing != null) intent.putExtra(AddNotificationActivity.FENCING_OBJ, fencing)
        startActivityForResult(intent, REQUEST_CODE_NOTIFICATION)
    }

    private fun showFencings(fencings: ArrayList<FencingObj>) {
        mAdapter.data = fencings
        mAdapter.notifyDataSetChanged()
        mBinding.tvNoData.visibility = if (fencings.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getNamePlaces(places: ArrayList<Place>) {
        // Place names are kept apart from the alerts and the rows are redrawn with them.
        mAdapter.dataNamePlaces = places
        mAdapter.notifyDataSetChanged()
    }

    override fun getAllFencing(resultCode: Int, data: ArrayList<FencingObj>, kidId: Long) {
        // An answer for a child that is no longer selected is dropped.
        if (kidId != currentChild?.id) return
        if (resultCode != 0) {
            // On failure the previous list stays on screen.
            showErrorDialog(getString(R.string.msg_error_unknown))
            return
        }
        // The server returns the alerts of every child.
        showFencings(ArrayList(data.filter { it.kidId == kidId }))
    }

    override fun onDeleteFencing(resultCode: Int) {
        if (resultCode == 0) {
            // After a delete succeeds, the current child's alerts are fetched again rather than
            // the row being removed locally.
            currentChild?.let { mViewModel.getAllFencing(it.id) }
        } else {
            showErrorDialog(getString(R.string.msg_error_unknown))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_NOTIFICATION && resultCode == Activity.RESULT_OK) {
            // The form saved a change, so the current child's alerts are fetched again.
            currentChild?.let { mViewModel.getAllFencing(it.id) }
        }
    }
}
