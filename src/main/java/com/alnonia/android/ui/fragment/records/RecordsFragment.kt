package com.alnonia.android.ui.fragment.records

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.FragmentRecordsBinding
import com.alnonia.android.enums.OnlineMinutePackages
import com.alnonia.android.model.Child
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.ui.base.BaseHomeFragment
import com.alnonia.android.utils.Constants
import com.alnonia.android.views.CustomDialogRealTimeListening
import com.alnonia.android.views.CustomDialogRecording

/**
 * The records tab: record the sound around the child, listen to it online, the past recordings,
 * and buying listening minutes.
 */
class RecordsFragment : BaseHomeFragment<FragmentRecordsBinding, RecordsViewModel>(), RecordsNavigator {

    override val layoutRes: Int = R.layout.fragment_records

    override val viewModel: RecordsViewModel
        get() {
            val viewModel = ViewModelProvider(this, viewModelFactory)[RecordsViewModel::class.java]
            viewModel.setNavigator(this)
            return viewModel
        }

    private val home: HomeActivity? get() = activity as? HomeActivity

    private lateinit var adapter: RecordingHistoryAdapter
    private var children: List<Child> = ArrayList()
    private var loadedChildId: Long? = null
    private val handler = Handler(Looper.getMainLooper())

    private var recordingKidId = 0L
    private var recordingDialog: CustomDialogRecording? = null
    private var listeningKidId = 0L
    private var pendingListeningId: Long? = null
    private var listeningDialog: CustomDialogRealTimeListening? = null
    private var selectedPackage = OnlineMinutePackages.PACK_200

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // The child's phone has started the listening asked for
                Constants.BROADCAST_COMMAND_UPDATED -> {
                    val commandId = intent.getStringExtra(Constants.EXTRA_COMMAND_ID)?.toLongOrNull()
                    val pending = pendingListeningId
                    if (pending != null && (commandId == null || pending == 0L || commandId == pending)) {
                        onListeningStarted()
                    }
                }
                // A new recording, or a command's state changed
                Constants.BROADCAST_RELOAD_RECORD, Constants.BROADCAST_SOS_FROM_KID -> {
                    loadedChildId = null
                    if (isResumed) loadRecords()
                }
            }
        }
    }

    // No answer from the child's phone: the listening is given up
    private val listeningTimeout = Runnable {
        if (pendingListeningId != null) {
            pendingListeningId = null
            showConnecting(false)
            mViewModel.sendCommand(listeningKidId, Constants.COMMAND_STOP_LISTENING, false)
            showError(getString(R.string.home_txt_listening_no_answer))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two buttons reach the view model through the binding
        mBinding.viewModel = mViewModel

        adapter = RecordingHistoryAdapter(ArrayList())
        mBinding.rcRecordingHistory.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rcRecordingHistory.adapter = adapter
        (mBinding.rcRecordingHistory.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        mBinding.imvMenu.setOnClickListener { home?.openDrawer() }
        mBinding.swipeRefresh.setOnRefreshListener { loadRecords() }

        val online = mBinding.onlinerecordingLayout1
        online.btnBalance.setOnClickListener { showBuyMinutes(true) }
        showConnecting(false)

        val buy = mBinding.onlinerecordingLayout2
        buy.root.visibility = View.GONE
        buy.ivBack.setOnClickListener { showBuyMinutes(false) }
        buy.btnOption1.setOnClickListener { selectPackage(OnlineMinutePackages.PACK_200) }
        buy.btnOption2.setOnClickListener { selectPackage(OnlineMinutePackages.PACK_UNLIMIT) }
        buy.btnBuy.setOnClickListener { mViewModel.getPayLink(selectedPackage.value) }
        buy.webView.settings.javaScriptEnabled = true
        buy.webView.settings.domStorageEnabled = true
        buy.webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // The payment service's success page: the minutes are bought
                if (view?.url?.startsWith(Constants.PAYMENT_SUCCESS_URL) == true) {
                    showBuyMinutes(false)
                    home?.refreshSubscription()
                }
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
        selectPackage(selectedPackage)

        mViewModel.reloadChildList {
            if (this@RecordsFragment.view == null) return@reloadChildList
            mViewModel.childrenList.observe(viewLifecycleOwner) {
                children = it
                loadIfChanged()
            }
        }
        home?.selectedChildData?.observe(viewLifecycleOwner) { loadIfChanged() }

        val filter = IntentFilter()
        filter.addAction(Constants.BROADCAST_COMMAND_UPDATED)
        filter.addAction(Constants.BROADCAST_RELOAD_RECORD)
        filter.addAction(Constants.BROADCAST_SOS_FROM_KID)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
        showRecords(ArrayList())
    }

    override fun onResume() {
        super.onResume()
        showBalance()
        if (home?.isOpenBuyMinutes == true) {
            home?.isOpenBuyMinutes = false
            showBuyMinutes(true)
        }
        loadIfChanged()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        handler.removeCallbacksAndMessages(null)
        adapter.release()
        recordingDialog?.dismiss()
        listeningDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * The selected child, or the first child when none is selected.
     */
    private fun currentChild(): Child? {
        val selected = home?.selectedChild
        if (selected != null && selected.id > 0L) return selected
        return children.firstOrNull()
    }

    // Hidden pages load when they come to the front, so only the visible tab asks the server.
    private fun loadIfChanged() {
        if (!isResumed) return
        if (loadedChildId != (currentChild()?.id ?: 0L)) loadRecords()
    }

    private fun loadRecords() {
        if (!isBindingRead) return
        val child = currentChild()
        loadedChildId = child?.id ?: 0L
        if (child == null || child.id <= 0L) {
            mBinding.swipeRefresh.isRefreshing = false
            showRecords(ArrayList())
            return
        }
        if (!mBinding.swipeRefresh.isRefreshing) mBinding.loadingView.visibility = View.VISIBLE
        mViewModel.getRecords(child.id)
    }

    private fun showRecords(records: List<Services.Command>) {
        mBinding.loadingView.visibility = View.GONE
        mBinding.swipeRefresh.isRefreshing = false
        adapter.updateData(records)
        mBinding.tvNoData.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Recording and listening are paid: they need a subscription or a running trial.
     */
    private fun childForCommand(): Child? {
        val child = currentChild()
        if (child == null || child.id <= 0L) {
            showError(getString(R.string.home_txt_no_child_selected))
            return null
        }
        if (home?.isPremiumAvailable != true) {
            home?.showSubscriptionRequired()
            return null
        }
        return child
    }

    override fun onStartRecording() {
        val child = childForCommand() ?: return
        recordingKidId = child.id
        val duration = SharedPreferenceHelper.getInstance(requireContext()).maxRecordDuration
        mViewModel.sendCommand(child.id, Constants.COMMAND_START_REALTIME, true, duration / 1000)
    }

    override fun onStartOnlineRecording() {
        val child = childForCommand() ?: return
        listeningKidId = child.id
        pendingListeningId = 0L
        showConnecting(true)
        mViewModel.sendCommand(child.id, Constants.COMMAND_START_LISTENING, true)
    }

    override fun onCommandSent(text: String, response: Services.CommandResponse?) {
        if (!isBindingRead) return
        when (text) {
            Constants.COMMAND_START_REALTIME -> if (response != null) showRecordingDialog()
            Constants.COMMAND_START_LISTENING -> if (response == null) {
                pendingListeningId = null
                showConnecting(false)
            } else if (pendingListeningId != null) {
                pendingListeningId = response.command.id
                handler.removeCallbacks(listeningTimeout)
                handler.postDelayed(listeningTimeout, LISTEN_START_TIMEOUT_MS)
            }
            // After a stop the child's phone sends the recording; the list shows it when it comes.
            else -> loadRecords()
        }
    }

    /**
     * Shown while the child's phone records; it ends on stop or after the stored maximum duration.
     */
    private fun showRecordingDialog() {
        val kidId = recordingKidId
        val dialog = CustomDialogRecording(requireContext(), false) {
            stopRecording(kidId)
        }
        recordingDialog = dialog
        dialog.show()
        val maxDuration = SharedPreferenceHelper.getInstance(requireContext()).maxRecordDuration
        handler.postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
                stopRecording(kidId)
            }
        }, maxDuration)
    }

    private fun stopRecording(kidId: Long) {
        recordingDialog = null
        mViewModel.sendCommand(kidId, Constants.COMMAND_STOP_REALTIME, false)
    }

    private fun onListeningStarted() {
        handler.removeCallbacks(listeningTimeout)
        pendingListeningId = null
        showConnecting(false)
        if (listeningDialog?.isShowing == true) return
        val kidId = listeningKidId
        val dialog = CustomDialogRealTimeListening(requireContext(), false) {
            stopListening(kidId)
        }
        // Once a minute the child's commands are read again; a listening the child has ended
        // closes the dialog (onGetRecords).
        dialog.setOnIntervalChangedListener { mViewModel.getRecords(kidId) }
        listeningDialog = dialog
        dialog.show()
        val maxDuration = SharedPreferenceHelper.getInstance(requireContext()).maxOnlineRecordDuration
        handler.postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
                stopListening(kidId)
            }
        }, maxDuration)
    }

    private fun stopListening(kidId: Long) {
        listeningDialog = null
        mViewModel.sendCommand(kidId, Constants.COMMAND_STOP_LISTENING, false)
    }

    /**
     * While the child's phone is asked to start listening: the listening animation and the
     * connecting line.
     */
    private fun showConnecting(show: Boolean) {
        val online = mBinding.onlinerecordingLayout1
        online.tvConnecting.visibility = if (show) View.VISIBLE else View.GONE
        online.progressIndicator.visibility = if (show) View.VISIBLE else View.GONE
        showLoading(show, if (show) LoadingAnimation.Listen else LoadingAnimation.None)
    }

    private fun showBalance() {
        val online = mBinding.onlinerecordingLayout1
        online.tvBalance.text = if (home?.isPremiumAvailable == true) {
            val minutes = SharedPreferenceHelper.getInstance(requireContext()).maxOnlineRecordDuration / 60000
            getString(R.string.home_txt_listening_limit, minutes)
        } else {
            getString(R.string.home_txt_no_listening_minutes)
        }
    }

    private fun showBuyMinutes(show: Boolean) {
        val buy = mBinding.onlinerecordingLayout2
        buy.root.visibility = if (show) View.VISIBLE else View.GONE
        buy.layoutSelection.visibility = View.VISIBLE
        buy.webView.visibility = View.GONE
        if (!show) buy.webView.loadUrl("about:blank")
    }

    private fun selectPackage(pack: OnlineMinutePackages) {
        selectedPackage = pack
        mBinding.onlinerecordingLayout2.btnOption1.isSelected = pack == OnlineMinutePackages.PACK_200
        mBinding.onlinerecordingLayout2.btnOption2.isSelected = pack == OnlineMinutePackages.PACK_UNLIMIT
    }

    override fun onGetPayLink(url: String) {
        if (!isBindingRead) return
        val buy = mBinding.onlinerecordingLayout2
        buy.layoutSelection.visibility = View.GONE
        buy.webView.visibility = View.VISIBLE
        buy.webView.loadUrl(url)
    }

    override fun onGetRecords(records: List<Services.Command>, listening: Services.Command?) {
        if (!isBindingRead) return
        showRecords(records)
        // The child has ended the listening
        if (listening == null && listeningDialog?.isShowing == true) {
            listeningDialog?.dismiss()
            listeningDialog = null
        }
    }

    override fun onErrorGetRecords() {
        if (!isBindingRead) return
        mBinding.loadingView.visibility = View.GONE
        mBinding.swipeRefresh.isRefreshing = false
    }

    companion object {
        private const val LISTEN_START_TIMEOUT_MS = 30 * 1000L
    }
}
