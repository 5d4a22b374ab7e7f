/*
 * Shows and edits the signed-in user's profile from the stored user info, and handles avatar
 * change, logout, password change and account deletion. Edits to the name or email field and a
 * newly cropped avatar each run checkUpdate, which turns the save button on or off. Saving with a
 * new image uploads it first through the view model. onUpdateAvatar then copies the fields into
 * the stored user and asks for the update, and onUpdateParent stores the result and closes with
 * RESULT_OK. Logout and a successful deletion both clear data and start sign-up as a new task.
 */
package com.alnonia.android.ui.activity.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import api.v1.Services
import com.bumptech.glide.Glide
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivityProfileBinding
import com.alnonia.android.model.Child
import com.alnonia.android.model.UploadImageResponse
import com.alnonia.android.ui.activity.newpassword.NewPasswordActivity
import com.alnonia.android.ui.activity.signup.SignUpActivity
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.StringUtils
import com.alnonia.android.utils.Utils
import com.alnonia.android.views.CustomDialogNotification
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import javax.inject.Inject

class ProfileActivity : BaseActivity<ActivityProfileBinding, ProfileViewModel>(),
    ProfileNavigator {
    /**
     * Local path of the cropped avatar. A non-null value means a new image is waiting to be
     * uploaded, and both checkUpdate and the save button test it.
     */
    private var imagePath: String? = null
    @Inject
    lateinit var localDataManager: LocalDataManager
    /**
     * The stored user loaded in initComponent, edited in place before updates. While it is null,
     * checkUpdate and the save button do nothing.
     */
    private var parent: Child? = null
    private var uriAvatar: Uri? = null

    /**
     * This is registered as a field so it exists before the activity starts. A cancelled pick
     * gives null and is ignored, and a picked image goes on to the cropper.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                performCrop(it)
            }
        }

    override fun getLayoutRes(): Int {
        return R.layout.activity_profile
    }

    override fun getViewModel(): ProfileViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
        // The navigator is set on every call, so the view model's callbacks reach this activity.
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        initComponent()
        addListener()
    }

    private fun initComponent() {
        mBinding.navigation.navTvTitle.text = getString(R.string.profile)
        mBinding.navigation.navBtnRight.visibility = View.VISIBLE

        parent = SharedPreferenceHelper.getInstance(this).userInfo
        parent?.let {
            Glide.with(mBinding.imvChildAvatar)
                .load(it.thumbUrl)
                .placeholder(R.mipmap.empty).into(mBinding.imvChildAvatar)
            mBinding.edtName.setText(it.name)
            mBinding.textPhone.visibility = View.VISIBLE
            mBinding.edtPhone.setText(Utils.formatPhoneString("+7 " + it.phone))
            mBinding.edtEmail.setText(it.email)
        }

        // The stored values are filled in above, before these watchers are added, so loading them
        // does not run checkUpdate.
        mBinding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                checkUpdate()
            }
        })

        mBinding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                checkUpdate()
                // checkUpdate() runs first and enables the button only for a valid or empty email,
                // so saving stays blocked until the email is valid or empty.
                if (p0.toString().isNotEmpty()) {
                    if (StringUtils.isValidEmail(p0.toString())) {
                        mBinding.viewEmail.isErrorEnabled = false
                    } else {
                        mBinding.viewEmail.error = getString(R.string.txt_invalid_email)
                        mBinding.btnAddChild.isSelected = false
                        mBinding.btnAddChild.isEnabled = false
                    }
                } else {
                    mBinding.viewEmail.isErrorEnabled = false
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop is handled, so a cancelled crop keeps the previous avatar and
        // button state.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)
                val resultUri = result.uri
                uriAvatar = result.uri
                // If no path can be resolved, imagePath becomes null. The preview and checkUpdate
                // are then skipped, and saving sends no image.
                imagePath = Utils.getRealPathFromURI(this, resultUri)
                imagePath?.let {
                    Glide.with(mBinding.imvChildAvatar)
                        .load(imagePath)
                        .into(mBinding.imvChildAvatar)
                    checkUpdate()
                }
            }
        }
    }

    /**
     * Enables save only when the name, the email or a newly picked image differs from the stored
     * profile, the trimmed name is not empty and the email is empty or valid. Example: stored
     * name "Ann" and field "Ann " trim to the same text, so there is no change.
     */
    private fun checkUpdate() {
        parent?.let {
            if (it.name != mBinding.edtName.text.trim().toString() ||
                imagePath != null ||
                it.email != mBinding.edtEmail.text.trim().toString()
            ) {
                // Email emptiness is tested here on the untrimmed text, while the change test
                // above compares trimmed text.
                if (mBinding.edtName.text.trim().isNotEmpty() &&
                    (mBinding.edtEmail.text.isEmpty() || StringUtils.isValidEmail(mBinding.edtEmail.text))) {
                    mBinding.btnAddChild.isSelected = true
                    mBinding.btnAddChild.isEnabled = true
                    return
                }
            }
            // Reached both when nothing differs from the stored user and when a changed value
            // fails validation.
            mBinding.btnAddChild.isSelected = false
            mBinding.btnAddChild.isEnabled = false
            return
        }
    }

    private fun performCrop(picUri: Uri) {
        // Cropping is locked to a square. The result comes back through onActivityResult with
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(picUri)
            .setAspectRatio(1, 1)
            .setFixAspectRatio(true)
            .start(this)
    }

    /**
     * Called after the image upload. If the response has no thumb, nothing is saved and the screen
     * stays open. Otherwise the new thumb URL and the trimmed fields go into parent before the
     * update request.
     */
    override fun onUpdateAvatar(response: UploadImageResponse) {
        response.thumb?.let {
            parent?.thumbUrl = it
            parent?.name = mBinding.edtName.text.trim().toString()
            parent?.email = mBinding.edtEmail.text.trim().toString()
            parent?.let { parent ->
                mViewModel.updateParent(parent)
            }
        }
    }

    override fun onUpdateParent(parent: Child) {
        // The returned user replaces the stored one, and RESULT_OK tells the caller that the
        // profile changed.
        SharedPreferenceHelper.getInstance(this).userInfo = parent
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onDeleteAccount(response: Services.DeleteUserResponse) {
        // A false result leaves the user on this screen and changes nothing.
        if (response.result) {
            mViewModel.clearData()
            openRegister()
        }
    }

    private fun addListener() {
        mBinding.navigation.navBtnBack.setOnClickListener {
            finish()
        }

        mBinding.navigation.navBtnRight.setOnClickListener {
            hideKeyBoard()
            // The lambda logs out through the view model and opens sign-up straight away, without
            // waiting for any reply.
            var dialog = CustomDialogNotification(this) {
                mViewModel.logOut()
                openRegister()
            }
            dialog.setTitle(getString(R.string.are_you_sure_you_want_to_logout))
            dialog.titleLeft = getString(R.string.cancel)
            dialog.titleRight = getString(R.string.txt_logout)
            dialog.show()
        }

        mBinding.imvChildAvatar.setOnClickListener {
            hideKeyBoard()
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        mBinding.btnAddChild.setOnClickListener {
            // With a new image, only the upload is requested here, and the text fields are copied
            // later in onUpdateAvatar. Without one, the fields go straight into parent and the
            // update is sent.
            if (imagePath != null) {
                parent?.let {
                    mViewModel.updateAvatarParent(it, File(imagePath!!))
                }
            } else {
                parent?.let {
                    it.name = mBinding.edtName.text.trim().toString()
                    it.email = mBinding.edtEmail.text.trim().toString()
                    // Loading is shown only on the path without an image.
                    showLoading(true)
                    mViewModel.updateParent(it)
                }
            }
        }

        mBinding.btnChangePassword.setOnClickListener {
            val intent = Intent(this, NewPasswordActivity::class.java)
            // Tells NewPasswordActivity that it was opened to change the password.
            intent.putExtra("EXTRA_CHANGE_PASSWORD", true)
            startActivity(intent)
        }

        mBinding.btnDeleteAccount.setOnClickListener {
            // Confirming deletion only sends the request, and the outcome arrives in
            // onDeleteAccount.
            val dialog = AccountDeleteDialog(listener = {
                mViewModel.deleteAccount()
            })
            dialog.show(supportFragmentManager, "AccountDeleteDialog")
        }
        // A confirmation restored with the recreated screen gets its listener back.
        (supportFragmentManager.findFragmentByTag("AccountDeleteDialog") as? AccountDeleteDialog)?.listener = {
            mViewModel.deleteAccount()
        }
    }

    fun openRegister() {
        val intent = Intent(this, SignUpActivity::class.java)
        intent.putExtra("EXTRA_LOGOUT", true)
        // CLEAR_TASK together with NEW_TASK removes every activity of the current task, so back
        // cannot return here after logout or deletion.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    override fun onLogout() {
        // Clears data again when the view model reports the logout, even though the logout button
        // has already opened sign-up.
        mViewModel.clearData()
    }
}
