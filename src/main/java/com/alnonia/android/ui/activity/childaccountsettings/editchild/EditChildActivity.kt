/*
 * Lets the user edit a child's name, phone and avatar, then saves them through the view model. The
 * child arrives as a serializable intent extra and fills the fields. The text watchers and the
 * crop result call checkUpdate, which enables the save button once something has changed. Choosing
 * an avatar runs the system photo picker, then a square crop. On save, a new avatar is uploaded
 * first and onUpdateAvatar then calls updateKids; otherwise updateKids runs at once. onUpdateKids
 * returns the child to the caller and closes.
 */
package com.alnonia.android.ui.activity.childaccountsettings.editchild

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.alnonia.android.R
import com.alnonia.android.databinding.ActivityEditChildBinding
import com.alnonia.android.model.Child
import com.alnonia.android.model.UploadImageResponse
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.StringUtils
import com.alnonia.android.utils.Utils
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File

class EditChildActivity : BaseActivity<ActivityEditChildBinding, EditChildViewModel>(),
    EditChildNavigator {

    /**
     * Set only from a successful crop; when non-null, saving uploads this file first, and it alone
     * is enough to enable the save button.
     */
    private var imagePath: String? = null
    private var uriAvatar: Uri? = null
    /**
     * Stays null when the extra is missing, and then checkUpdate and the save click do nothing.
     */
    var child: Child? = null


    companion object {
        /**
         * The same key reads the child in and returns the updated child in the result intent.
         */
        const val EXTRA_CHILD: String = "EXTRA_CHILD"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initComponent()
        addListener()
        mBinding.navigation.navTvTitle.text = getString(R.string.profile)
    }

    override fun getViewModel(): EditChildViewModel {
        // Assigning the navigator lets the view model reach this activity through the
        // EditChildNavigator callbacks.
        return ViewModelProvider(this, viewModelFactory)[EditChildViewModel::class.java].apply {
            navigator = this@EditChildActivity
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_edit_child
    }

    private fun initComponent() {
        if (intent.hasExtra(EXTRA_CHILD) && intent.getSerializableExtra(EXTRA_CHILD) != null) {
            child = intent.getSerializableExtra(EXTRA_CHILD) as Child?
            child?.let {
                Glide.with(mBinding.imvChildAvatar).load(it.thumbUrl)
                    .placeholder(R.mipmap.empty).into(mBinding.imvChildAvatar)
                mBinding.edtName.setText(it.name)
                // The stored phone has no "+7" prefix, so it is added for display; for example,
                // "9001234567" shows as "+79001234567". An empty phone shows just "+7".
                if (!it.phone.isNullOrEmpty())
                    mBinding.edtPhone.setText("+7${it.phone}")
                else mBinding.edtPhone.setText("+7")
            }
        }

        mBinding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkUpdate()
            }
        })
    }

    private fun checkUpdate() {
        if (child != null) {
            // Spaces are removed so that formatted input compares equal to "+7" plus the stored
            // phone.
            val enteredPhone: String = mBinding.edtPhone.text.toString().replace(" ", "")
            // The name counts as changed only if the trimmed text differs and is not empty, so
            // clearing the name never enables saving.
            val nameChanged: Boolean = child!!.name != mBinding.edtName.text?.trim().toString()
                    && mBinding.edtName.text?.trim().toString().isNotEmpty()

            // The phone counts as changed only when it differs from the stored value and also
            // passes StringUtils.isValidPhone.
            val phoneChanged: Boolean = enteredPhone != "+7" + child!!.phone && StringUtils.isValidPhone(enteredPhone)
            if (nameChanged || imagePath != null || phoneChanged) {
                mBinding.btnAddChild.isSelected = true
                mBinding.btnAddChild.isEnabled = true
            } else {
                mBinding.btnAddChild.isSelected = false
                mBinding.btnAddChild.isEnabled = false
            }
        }
    }

    private fun performCrop(picUri: Uri) {
        // The crop is fixed at 1:1, and its result comes back through onActivityResult with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(picUri).setAspectRatio(1, 1).setFixAspectRatio(true).start(this);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled crop leaves any earlier imagePath in place.
        if (resultCode == Activity.RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            val resultUri = result.uri
            uriAvatar = result.uri
            // If the path cannot be resolved, imagePath becomes null, and the preview and button
            // state stay as they were.
            imagePath = Utils.getRealPathFromURI(this, resultUri)
            if (imagePath != null) {
                Glide.with(mBinding.imvChildAvatar).load(imagePath)
                    .into(mBinding.imvChildAvatar)
                checkUpdate()
            }
        }
    }

    private fun addListener() {
        mBinding.navigation.navBtnBack.setOnClickListener {
            finish()
        }

        mBinding.btnAddChild.setOnClickListener {
            child?.let {
                child!!.name = mBinding.edtName.text.toString().trim()
                val phoneNumber: String = mBinding.edtPhone.text.toString().replace(" ","")

                if(StringUtils.isValidPhone(phoneNumber)){
                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    try {
                        // The empty region means the number must carry its own "+" prefix;
                        // "+79001234567" gives countryCode "+7" and nationalNumber "9001234567".
                        // On a parse failure, both fields keep their earlier values.
                        val number: Phonenumber.PhoneNumber = phoneNumberUtil.parse(phoneNumber, "")
                        child!!.countryCode = "+${number.countryCode}"
                        child!!.nationalNumber=number.nationalNumber.toString()
                    } catch (ex: NumberParseException){

                    }
                }
                // With no new image, the save starts straight away and shows loading. With an
                // image, the upload runs first and the save continues in onUpdateAvatar.
                if (imagePath.isNullOrEmpty()) {
                    showLoading(true)
                    mViewModel.updateKids(it)
                } else {
                    mViewModel.updateAvatarChild(this, it, File(imagePath!!))
                }
            }
        }


        mBinding.imvChildAvatar.setOnClickListener {
            hideKeyBoard()
            // Only images can be picked; the chosen URI goes to pickMedia, which starts the crop.
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        mBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phoneNumber = mBinding.edtPhone.text.toString().trim().replace(" ", "")
                // The error is chosen in this order: empty text asks for a number, valid text
                // clears the error, anything other than a bare "+7" is marked invalid, and a bare
                // "+7" again asks for a number.
                if (phoneNumber.isEmpty()) mBinding.viewPhone.error =
                    getString(R.string.please_enter_number_phone)
                else if (StringUtils.isValidPhone(phoneNumber)) mBinding.viewPhone.isErrorEnabled = false
                else if (mBinding.edtPhone.text.toString() != "+7" && mBinding.edtPhone.text.toString().isNotEmpty())
                    mBinding.viewPhone.error = (getString(R.string.validate_phone))
                else mBinding.viewPhone.error = (getString(R.string.please_enter_number_phone))
                checkUpdate()
            }

            override fun afterTextChanged(s: Editable?) {
                val length: Int = s?.length ?: 0
                // Keeps the prefix: deleting below two characters resets the field to "+7". The
                // setText call fires this watcher again, but with length 2 it does not reset a
                // second time.
                if (length < 2) {
                    mBinding.edtPhone.setText("+7")
                    // The old length raised to at least 2. For example, an empty field gives 2,
                    // which puts the cursor right after "+7".
                    mBinding.edtPhone.setSelection(length.coerceAtLeast(2))
                }
            }
        })
    }

    override fun onUpdateAvatar(response: UploadImageResponse) {
        val thumb = response.thumb
        // With a null thumb, the child is not saved and the screen stays open.
        if (thumb != null) {
            child?.thumbUrl = thumb
            // The name is read again because it may have been edited while the upload ran.
            child?.name = mBinding.edtName.text?.trim().toString()
            child?.let { mViewModel.updateKids(it) }
        }
    }

    override fun onUpdateKids(kids: Child, childrenList: ArrayList<Child>) {
        val intent = Intent()
        // The updated child goes back to the caller under EXTRA_CHILD.
        intent.putExtra(EXTRA_CHILD, kids)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts. A null
     * URI means the user closed the picker without choosing.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                performCrop(uri)
            }
        }
}
