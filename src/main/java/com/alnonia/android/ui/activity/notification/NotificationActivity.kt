/*
 * Shows the notifications of one child, with a horizontal child selector above the list that
 * switches which child's notifications are loaded. The starting child comes from the intent extra;
 * if there is none, the first child in the loaded list is used. Each load goes through the view
 * model. Results come back through the navigator callbacks, which swap between the list and an
 * empty-state label. mKidIdSelected is shared by the selector, the first load and the adapter's
 * click callback, which marks a notification as viewed for that kid.
 */
package com.alnonia.android.ui.activity.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivityNotificationBinding
import com.alnonia.android.model.Child
import com.alnonia.android.ui.activity.home.ChildSelectorAdapter
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.views.MessageDeleteNotificationDialog

class NotificationActivity :
    BaseActivity<ActivityNotificationBinding, NotificationViewModel>(),
    NotificationNavigator {
    override fun getLayoutRes(): Int
        = R.layout.activity_notification

    private var mAdapter: NotificationAdapter? = null
    private var mNotifications = ArrayList<Services.Notification>()
    /**
     * A value of 0 means no child is chosen yet. It is set from the intent extra, from a selector
     * tap, or from the first loaded child.
     */
    var mKidIdSelected: Long = 0

    var currentChild: Child? = null
    var mChildrenAdapter: ChildSelectorAdapter? = null

    override fun getViewModel(): NotificationViewModel {
        // The navigator is assigned here so the view model's callbacks reach this activity.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(NotificationViewModel::class.java)
        viewModel.navigator = this
        return viewModel
    }

    override fun onResume() {
        super.onResume()
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every status-bar notification of the app each time this screen comes to the
        // front.
        notificationManager.cancelAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null && intent!!.hasExtra(EXTRA_KID)) {
            // The extra is expected to hold a serialized Child; its id becomes the kid used for
            // marking items as viewed.
            currentChild = intent!!.getSerializableExtra(EXTRA_KID) as Child
            mKidIdSelected = currentChild!!.id
        }

        mBinding.viewModel = mViewModel

        // mNotifications is passed as the adapter's data list, so both refer to the same list. A
        // click reports the tapped notification's id together with whichever kid is selected at
        // that moment.
        mAdapter = NotificationAdapter(this, mNotifications) { event ->
            mViewModel.setNotificationViewed(event.id, mKidIdSelected)
        }

        mBinding.rcNotification.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rcNotification.adapter = mAdapter

        // Children adapter
        mChildrenAdapter = ChildSelectorAdapter(
            ArrayList(),
            itemSelectedChangeListener = { selectedChild ->
                mKidIdSelected = selectedChild.id
                mViewModel.getNotificationById(kidId = selectedChild.id)
            })

        mBinding.rcChildren.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        mBinding.rcChildren.adapter = mChildrenAdapter

        // Load children
        mViewModel.reloadChildList { size ->
            if (size > 0) {
                val childrenData = mViewModel.childrenList
                // The observer is registered only after the reload reports a positive count. Null
                // or empty emissions are ignored.
                childrenData.observe(this, androidx.lifecycle.Observer { data ->
                    if (data.isNullOrEmpty()) return@Observer

                    val items = ArrayList<Child>()
                    items.addAll(data)

                    mChildrenAdapter?.setData(items)
                    // Example: a child with id 7 from the intent stays selected. Without one,
                    // items[0] is selected and its id replaces mKidIdSelected.
                    if (currentChild != null && currentChild!!.id > 0) {
                        mChildrenAdapter?.selectedChild = currentChild!!
                    } else {
                        mChildrenAdapter?.selectedChild = items[0]
                        mKidIdSelected = items[0].id
                    }

                    // Relies on selectedChild having been set above. Items is non-empty here, so a
                    // selected child exists.
                    mViewModel.getNotificationById(kidId = mChildrenAdapter!!.selectedChild.id)
                })
            }
        }

        mBinding.navBtnDelete.setOnClickListener {
            MessageDeleteNotificationDialog(this) {
                // Deletion uses the selector's selected child, not mKidIdSelected.
                mChildrenAdapter?.selectedChild?.id?.let {
                    mViewModel.onDeleteAll(it)
                }
            }.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBack() {
        finish()
    }

    override fun onDeleteAll() {
        // Clearing this list also empties the adapter, because both hold the same list object.
        mNotifications.clear()
        mAdapter?.notifyDataSetChanged()
        mBinding.tvNoData.visibility = View.VISIBLE
        mBinding.rcNotification.visibility = View.GONE
    }

    override fun onGetNotificationById(list: List<Services.Notification>) {
        // The delete button is shown only when there is something to delete.
        if (list.isEmpty()) {
            mBinding.tvNoData.visibility = View.VISIBLE
            mBinding.rcNotification.visibility = View.GONE
            mBinding.navBtnDelete.visibility = View.GONE
        } else {
            mBinding.tvNoData.visibility = View.GONE
            mBinding.rcNotification.visibility = View.VISIBLE
            mBinding.navBtnDelete.visibility = View.VISIBLE
        }
        // The rows are replaced in place rather than by assigning a new list, which keeps the list
        // object shared with mNotifications.
        mAdapter?.data?.clear()
        mAdapter?.data?.addAll(list)
        mAdapter?.notifyDataSetChanged()
    }

    override fun onSetNotificationIsViewed(response: Services.NotificationsIsViewedResponse) {
        response.resultCode
    }

    override fun onError() {
        // On failure the rows are emptied and the empty-state label replaces the list.
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        mBinding.tvNoData.visibility = View.VISIBLE
        mBinding.rcNotification.visibility = View.GONE
    }

    companion object {
        /**
         * The intent key under which a Child is passed to this screen.
         */
        const val EXTRA_KID = "EXTRA_KID"
    }
}
