package com.alnonia.android.ui.activity.addchild

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import api.v1.ApiServiceGrpcKt
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivityAddChildBinding
import com.alnonia.android.model.Child
import com.alnonia.android.model.UploadImageResponse
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Utils
import com.bumptech.glide.Glide
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Shows a bind code for the child's device, asks the server every few seconds whether a new child
 * has bound with it, then lets the parent name the child and give it a photo. The new child goes
 * back to the caller with RESULT_OK in EXTRA_CHILD. With EXTRA_IS_BACK false the screen cannot be
 * left before a child has bound.
 */
class AddChildActivity : BaseActivity<ActivityAddChildBinding, AddChildViewModel>(), AddChildNavigator {

    companion object {
        const val EXTRA_IS_BACK = "EXTRA_IS_BACK"
        const val EXTRA_CHILD = "EXTRA_CHILD"

        /**
         * How often the server is asked for the children while waiting for the new one.
         */
        private const val REFRESH_INTERVAL = 3000L
    }

    @Inject
    lateinit var apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var sharedPreferenceHelper: SharedPreferenceHelper

    private var isBack = true
    private var newChild: Child? = null
    private var imagePath: String? = null

    private val handler = Handler(Looper.getMainLooper())
    private val refreshChildren = object : Runnable {
        override fun run() {
            mViewModel.getAllChild()
            handler.postDelayed(this, REFRESH_INTERVAL)
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_add_child

    override fun getViewModel(): AddChildViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory)[AddChildViewModel::class.java]
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        isBack = intent.getBooleanExtra(EXTRA_IS_BACK, true)

        mBinding.layoutBindCode.visibility = View.VISIBLE
        mBinding.layoutChildInfo.visibility = View.GONE
        mBinding.btnSave.isEnabled = false
        mBinding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.btnSave.isEnabled = !s.isNullOrBlank()
            }
        })
        Utils.setSingleClickListener(mBinding.btnSave) { saveChild() }

        showLoading(true)
        mViewModel.generateBindCode()
    }

    override fun onDestroy() {
        handler.removeCallbacks(refreshChildren)
        super.onDestroy()
    }

    override fun onGeneratedBindCode(resultCode: Long, bindCode: String) {
        if (resultCode != 0L) {
            showErrorDialog(getString(R.string.msg_error_unknown))
            return
        }
        mBinding.tvBindCode.text = bindCode
        handler.postDelayed(refreshChildren, REFRESH_INTERVAL)
    }

    override fun onRefreshChildren(newChild: Child?) {
        // Answers that arrive after the child was found change nothing.
        if (newChild == null || this.newChild != null) return
        handler.removeCallbacks(refreshChildren)
        this.newChild = newChild
        sharedPreferenceHelper.setNewChildAdded(true)

        mBinding.tvTitle.text = getString(R.string.title_child_connected)
        mBinding.layoutBindCode.visibility = View.GONE
        mBinding.layoutChildInfo.visibility = View.VISIBLE
        Glide.with(mBinding.imvChildAvatar).load(newChild.thumbUrl)
            .placeholder(R.mipmap.empty).into(mBinding.imvChildAvatar)
        mBinding.edtName.setText(newChild.name)
    }

    /**
     * With a new photo the upload runs first and onUpdateAvatar then sends the name.
     */
    private fun saveChild() {
        val child = newChild ?: return
        hideKeyBoard()
        child.name = mBinding.edtName.text.toString().trim()
        if (imagePath.isNullOrEmpty()) {
            showLoading(true)
            mViewModel.updateKids(child)
        } else {
            mViewModel.updateAvatarChild(this, child, File(imagePath!!))
        }
    }

    override fun onUpdateAvatar(response: UploadImageResponse) {
        val child = newChild ?: return
        response.thumb?.let { child.thumbUrl = it }
        mViewModel.updateKids(child)
    }

    override fun onUpdateKids(kids: Child, children: MutableList<Child>) {
        returnChild(kids)
    }

    private fun returnChild(child: Child) {
        val intent = Intent()
        intent.putExtra(EXTRA_CHILD, child)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A child that has bound goes back to the caller even when it was not saved here.
     */
    override fun onBack() {
        val child = newChild
        when {
            child != null -> returnChild(child)
            isBack -> finish()
            else -> Toast.makeText(this, getString(R.string.msg_add_child_required), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    override fun changeAvatar() {
        // The photo belongs to the new child, so it can only be chosen once the child has bound.
        if (newChild == null) return
        hideKeyBoard()
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun performCrop(picUri: Uri) {
        CropImage.activity(picUri).setAspectRatio(1, 1).setFixAspectRatio(true).start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data) ?: return
            imagePath = Utils.getRealPathFromURI(this, result.uri)
            if (imagePath != null) {
                Glide.with(mBinding.imvChildAvatar).load(imagePath).into(mBinding.imvChildAvatar)
            }
        }
    }

    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                performCrop(uri)
            }
        }
}
