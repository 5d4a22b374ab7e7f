/*
 * Shows a horizontal selector of the parent's children, fills the screen with the selected child's
 * profile and tracking settings, and sends each settings change to the view model. initComponent
 * builds the adapter and observes the child list once it has loaded. setCurrentChild copies a
 * child's values into the controls. A toggle or seek bar change first updates the control and then
 * sends all four current values. onUpdateSetting then either stores those values in the selected
 * child or puts the controls back. Results from the add and edit screens replace or patch the
 * selected child.
 */
package com.alnonia.android.ui.activity.childaccountsettings

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.databinding.ActivityChildSettingsBinding
import com.alnonia.android.model.Child
import com.alnonia.android.ui.activity.addchild.AddChildActivity
import com.alnonia.android.ui.activity.childaccountsettings.editchild.EditChildActivity
import com.alnonia.android.ui.activity.home.ChildSelectorAdapter
import com.alnonia.android.ui.activity.notificationsettings.SetNotificationEnterExitActivity
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Utils
import com.alnonia.android.views.CustomDialogNotification
import com.alnonia.android.views.CustomSeekBar
import javax.inject.Inject
import kotlin.math.roundToInt

class ChildSettingsActivity : BaseActivity<ActivityChildSettingsBinding, ChildSettingsViewModel>(),
    ChildSettingsNavigator, CustomSeekBar.OnProgressChangeListener {

    /**
     * Request codes that onActivityResult uses to tell add-child results from edit-child results.
     */
    companion object {
        const val REQUEST_CODE_ADD_CHILD = 100
        const val REQUEST_CODE_EDIT_CHILD = 101
    }

    @Inject
    lateinit var localDataManager: LocalDataManager

    override fun getLayoutRes(): Int {
        return R.layout.activity_child_settings
    }

    override fun getViewModel(): ChildSettingsViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory).get(ChildSettingsViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        initComponent()
        addListener()
    }

    /**
     * Assigned in initComponent during onCreate, which runs before any listener or navigator
     * callback can read selectedChild.
     */
    lateinit var mChildrenAdapter: ChildSelectorAdapter
    private fun initComponent() {
        mBinding.tvName.isSelected = true
        mBinding.rcChildrenSettings.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false

        )
        mChildrenAdapter =
            ChildSelectorAdapter(ArrayList(), isShowAdd = false) {
                // An id of -1L opens the add screen with EXTRA_IS_BACK set to true. The new child
                // comes back through REQUEST_CODE_ADD_CHILD. Any other child simply becomes the
                // displayed one.
                if (it.id == -1L) {
                    val iAuthCode = Intent(this, AddChildActivity::class.java)
                    iAuthCode.putExtra("EXTRA_IS_BACK", true)
                    startActivityForResult(iAuthCode, REQUEST_CODE_ADD_CHILD)
                } else {
                    setCurrentChild(it)
                }
            }

        // The observer is registered only inside the reloadChildList callback. Each later emission
        // replaces the adapter data and checks that the current selection is still valid.
        mViewModel.reloadChildList {
            mViewModel.childrenList.observe(this) {
                val children = ArrayList(it)
                mChildrenAdapter.setData(children)
                var isFound = false
                // Checks whether the selected child is still present in the new list.
                // return@forEach only leaves the lambda for this element, so the loop goes on, but
                // isFound stays true once it is set.
                children.forEach { child ->
                    if (child.id == mChildrenAdapter.selectedChild.id) {
                        isFound = true
                        return@forEach
                    }
                }
                // An empty list leaves a blank Child(0, "", "") as the selection, and the controls
                // are not reset.
                if (it.isEmpty()) {
                    mChildrenAdapter.selectedChild = Child(0, "", "")
                } else {
                    // If the previous selection has disappeared, the first child is selected and
                    // shown. Otherwise the current display is kept.
                    if (!isFound) {
                        mChildrenAdapter.selectedChild = children[0]
                        setCurrentChild(children[0])
                    }
                }
                mChildrenAdapter.notifyDataSetChanged()
            }
        }
        mBinding.rcChildrenSettings.adapter = mChildrenAdapter
        // Initial state of this control until a child's settingGpsOff value overwrites it in
        // setCurrentChild.
        mBinding.btnDisablingGeolocation.isSelected = true
        mBinding.navigation.navTvTitle.text = getString(R.string.child_account_setting)
        mBinding.seekBar.setListener(this)
    }

    fun setCurrentChild(child: Child) {
        Glide
            .with(mBinding.imgAvatar)
            .load(child.thumbUrl)
            .placeholder(R.mipmap.empty)
            .into(mBinding.imgAvatar)
        mBinding.tvName.text = child.name
        // A non-empty phone gets the "+7 " prefix before formatting, and an empty phone clears the
        // field.
        if (child.phone.isNotEmpty()) {
            mBinding.tvPhone.text = Utils.formatPhoneString("+7" + " " + child.phone)
        } else {
            mBinding.tvPhone.text = ""
        }
        mBinding.btnBattery.isSelected = child.settingLowBattery
        mBinding.btnDisablingGeolocation.isSelected = child.settingGpsOff
        mBinding.btnIncorrectSetting.isSelected = child.settingIncorrect
        // Worked example: 7 % 5 = 2, which is at most 2, so 7 becomes 5. For 8, 8 % 5 = 3, so 8
        // becomes 8 + 2 = 10.
        val interval = child.settingGpsInterval
        // Round the interval to the nearest multiple of 5 minutes
        val round = if (interval % 5 <= 2) interval - interval % 5 else interval + (5 - interval % 5)
        mBinding.seekBar.setProgress(round.toFloat())
    }


    /**
     * Lets the view model read the current selection through the navigator interface.
     */
    override fun getSelectedChild(): Child {
        return mChildrenAdapter.selectedChild
    }

    /**
     * Acts only when no children remain. It broadcasts a reload and opens the add screen with
     * EXTRA_IS_BACK set to false.
     */
    override fun onUnBindKid(resultCode: Long, totalKid: Int) {
        if (totalKid == 0) {
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent("com.alnonia.parent.ACTION_RELOAD_ALL_CHILD"))
            val iAuthCode = Intent(this, AddChildActivity::class.java)
            iAuthCode.putExtra("EXTRA_IS_BACK", false)
            startActivityForResult(iAuthCode, REQUEST_CODE_ADD_CHILD)
        }
    }

    /**
     * A resultCode of 0 is treated as success. The toggles were already flipped before the
     * request, so the UI state is copied into the selected child and stored locally. Otherwise
     * the controls are set back to the selected child's stored values.
     */
    override fun onUpdateSetting(resultCode: Long) {
        if (resultCode == 0L) {
            val curChild = mChildrenAdapter.selectedChild
            // getProgress() is a Float, and toLong() truncates it. The value was already snapped
            // to a multiple of 5 by onProgressChanged.
            curChild.settingGpsInterval = mBinding.seekBar.getProgress().toLong()
            curChild.settingLowBattery = mBinding.btnBattery.isSelected
            curChild.settingGpsOff = mBinding.btnDisablingGeolocation.isSelected
            curChild.settingIncorrect = mBinding.btnIncorrectSetting.isSelected
            localDataManager.updateKid(curChild)
        } else {
            // Reloads every control, the seek bar included, from the stored child, which undoes
            // the optimistic toggle.
            setCurrentChild(mChildrenAdapter.selectedChild)
            showErrorDialog(getString(R.string.msg_error_unknown))
        }
    }

    /**
     * Results other than RESULT_OK are ignored, as are request codes not listed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_EDIT_CHILD -> {
                    if (data != null && data.hasExtra("EXTRA_CHILD")) {
                        val newChildData = data.getSerializableExtra("EXTRA_CHILD") as Child
                        val children = mViewModel.childrenList.value
                        // The matching child in the LiveData list is changed in place. Only the
                        // name, thumbnail and phone are copied, and the settings stay as they
                        // were. Nothing happens if no child has that id.
                        val newTargetChild = children?.find {
                            it.id == newChildData.id
                        }
                        newTargetChild?.let {
                            newTargetChild.name = newChildData.name
                            newTargetChild.thumbUrl = newChildData.thumbUrl
                            newTargetChild.phone = newChildData.phone
                            setCurrentChild(newTargetChild)
                            mChildrenAdapter.selectedChild = newTargetChild
                            mChildrenAdapter.notifyDataSetChanged()
                        }
                    }
                }
                REQUEST_CODE_ADD_CHILD -> {
                    if (data != null && data.hasExtra("EXTRA_CHILD")) {
                        // The returned child becomes the selection directly. The broadcast asks
                        // listeners elsewhere to reload the full child list.
                        val targetChild = data.getSerializableExtra("EXTRA_CHILD") as Child
                        mChildrenAdapter.selectedChild = targetChild
                        setCurrentChild(targetChild)
                        mChildrenAdapter.notifyDataSetChanged()
                        LocalBroadcastManager.getInstance(applicationContext)
                            .sendBroadcast(Intent("com.alnonia.parent.ACTION_RELOAD_ALL_CHILD"))
                    }
                }
            }
        }
    }

    private fun addListener() {
        // Each toggle flips its own selected state before the request. This is why onUpdateSetting
        // reads the UI on success and restores it on failure.
        mBinding.btnBattery.setOnClickListener {
            mBinding.btnBattery.isSelected = !mBinding.btnBattery.isSelected
            updateSetting()
        }
        mBinding.btnDisablingGeolocation.setOnClickListener {
            mBinding.btnDisablingGeolocation.isSelected = !mBinding.btnDisablingGeolocation.isSelected
            updateSetting()
        }
        mBinding.btnIncorrectSetting.setOnClickListener {
            mBinding.btnIncorrectSetting.isSelected = !mBinding.btnIncorrectSetting.isSelected
            updateSetting()
        }
        Utils.setSingleClickListener(mBinding.btnEdit) {
            // The edit screen gets the current selection and returns the edited child under
            // REQUEST_CODE_EDIT_CHILD.
            val iEdit = Intent(this, EditChildActivity::class.java)
            iEdit.putExtra("EXTRA_CHILD", mChildrenAdapter.selectedChild)
            startActivityForResult(iEdit, REQUEST_CODE_EDIT_CHILD)
        }
        Utils.setSingleClickListener(mBinding.btnUnBind) {
            // The lambda runs only on confirmation. It asks the view model to unbind the selected
            // child, and the result arrives in onUnBindKid.
            val dialog = CustomDialogNotification(this
            ) {
                mViewModel.unBindKid(mChildrenAdapter.selectedChild)
            }
            dialog.setTitle(getString(R.string.txt_confirm_un_binding))
            dialog.titleLeft = getString(R.string.cancel)
            dialog.titleRight = getString(R.string.txt_un_binding)
            dialog.show()
        }
        mBinding.navigation.navBtnBack.setOnClickListener {
            finish()
        }
        Utils.setSingleClickListener(mBinding.btnSetNotification) {
            val iNotification = Intent(this, SetNotificationEnterExitActivity::class.java)
            iNotification.putExtra("EXTRA_KID", mChildrenAdapter.selectedChild)
            startActivity(iNotification)
        }
    }

    /**
     * Worked example: 12.6 rounds to 13, and 13 % 5 = 3, so it snaps to 15. The label shows the
     * snapped value on every call. The bar is set and the request sent only when the user lets go
     * (fromUser and not dragging), so dragging does not send a request for each step.
     */
    override fun onProgressChanged(progress: Float, max: Float, fromUser: Boolean, isDragging: Boolean) {
        // Snap the progress to the nearest multiple of 5 minutes
        var roundProgress = progress.roundToInt()
        roundProgress = if ((roundProgress % 5) <= 2) {
            roundProgress - (roundProgress % 5)
        } else {
            roundProgress + (5 - (roundProgress % 5))
        }
        if (fromUser && !isDragging) {
            mBinding.seekBar.setProgress(roundProgress.toFloat())
            updateSetting()
        }
        mBinding.seekBar.label = roundProgress.toString() + " мин"
    }

    /**
     * Sends the selected child's id and the current UI state of all three toggles and the seek
     * bar. The progress is truncated to Int.
     */
    private fun updateSetting() {
        mViewModel.updateSettingKid(mChildrenAdapter.selectedChild.id,
            mBinding.btnBattery.isSelected,
            mBinding.btnDisablingGeolocation.isSelected,
            mBinding.btnIncorrectSetting.isSelected,
            mBinding.seekBar.getProgress().toInt())
    }
}
