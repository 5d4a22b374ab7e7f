/*
 * Runs the signed-in parent's home screen. It waits until a session exists, then loads children,
 * places and the subscription through HomeViewModel, and passes the results to the tabs through
 * selectedChildData and myPlacesData and to the drawer header. The session starts at once when the
 * intent comes from login, and otherwise once the view model's token request ends in onGetProfile.
 * Until then, broadcasts and resumes do not reload anything. The selected child lives in
 * ChildSelectorAdapter and is resolved again on each list update, and pendingKidId holds a child
 * asked for before it shows up in the list.
 */
package com.alnonia.android.ui.activity.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import api.v1.ApiServiceGrpcKt
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivityHomeBinding
import com.alnonia.android.enums.TrialResultCode
import com.alnonia.android.model.Child
import com.alnonia.android.model.MenuItem
import com.alnonia.android.model.Place
import com.alnonia.android.ui.activity.about.AboutActivity
import com.alnonia.android.ui.activity.addchild.AddChildActivity
import com.alnonia.android.ui.activity.childaccountsettings.ChildSettingsActivity
import com.alnonia.android.ui.activity.devices.DevicesActivity
import com.alnonia.android.ui.activity.faq.FaqActivity
import com.alnonia.android.ui.activity.myplaces.MyPlacesActivity
import com.alnonia.android.ui.activity.notification.NotificationActivity
import com.alnonia.android.ui.activity.profile.ProfileActivity
import com.alnonia.android.ui.activity.subscription.SubscriptionActivity
import com.alnonia.android.ui.activity.support.SupportActivity
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.ui.fragment.location.LocationFragment
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.Utils
import com.alnonia.android.views.CustomDialogSoundSignal
import com.alnonia.android.views.CustomNavigationView
import com.alnonia.android.views.MessageSubscriptionDialog
import com.bumptech.glide.Glide
import javax.inject.Inject
import org.osmdroid.util.GeoPoint

/**
 * The main screen: the child selector, the pager of the four tabs with the bottom bar and the
 * signal button, and the drawer with the parent and the menu.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding, HomeViewModel>(), HomeNavigator,
    CustomNavigationView.CustomNavigationListener {

    @Inject
    lateinit var apiService: ApiServiceGrpcKt.ApiServiceCoroutineStub

    @Inject
    lateinit var localDataManager: LocalDataManager

    /**
     * This is the source of the parent's profile, the map's last centre and the record limits
     * written after subscription checks.
     */
    @Inject
    lateinit var sharedPreferenceHelper: SharedPreferenceHelper

    /**
     * The tabs watch these: the selected child (id 0 is "all") and the saved places.
     */
    val selectedChildData = MutableLiveData<Child>()
    val myPlacesData = MutableLiveData<ArrayList<Place>>()

    /**
     * Recording and listening need a subscription or a running trial.
     */
    var isPremiumAvailable = false
        /**
         * Only this activity sets the flag, from the subscription and trial answers; it stays
         * false until one of them arrives.
         */
        private set

    /**
     * Set when the screen is opened to buy listening minutes; the records tab consumes it.
     */
    var isOpenBuyMinutes = false

    /**
     * Assigned in initChildren. selectedChild reads it, so nothing may ask for the selection
     * before initChildren has run.
     */
    private lateinit var childrenAdapter: ChildSelectorAdapter
    /**
     * The latest list from the view model, used to look children up by id and to choose the
     * default child.
     */
    private var children: List<Child> = ArrayList()
    /**
     * A child id asked for by a push or by the add-child result before the list contains it. The
     * children observer selects that child and clears the id once the id appears.
     */
    private var pendingKidId: Long? = null
    /**
     * The loud-signal dialog on screen, or null. It stops a second dialog from opening and lets a
     * broadcast close this one.
     */
    private var soundSignalDialog: CustomDialogSoundSignal? = null
    /**
     * True once a start has been confirmed. It is cleared by a stop, by a change of child, or by a
     * kid broadcast reporting "false", and onGetCommand recomputes it.
     */
    private var isSignalRunning = false
    /**
     * Becomes true once, in onSessionReady. Until then, reloads from broadcasts, resumes, results
     * and delayed posts are skipped.
     */
    private var isSessionReady = false
    /**
     * The first onResume comes right after onCreate, which already loads the data, so only later
     * resumes reload.
     */
    private var hasResumed = false
    /**
     * Never reset, so an empty child list sends the parent to add a child at most once per
     * activity instance.
     */
    private var isAddChildShown = false
    /**
     * The trial-over dialog is shown at most once per activity instance, however often the trial
     * is checked.
     */
    private var isTrialDialogShown = false
    /**
     * On the main looper, so posted reloads run on the UI thread. onDestroy clears its callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only listens while the activity
     * exists.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Constants.BROADCAST_RELOAD_ALL_CHILD,
                Constants.BROADCAST_LOCATION_DISABLE_FROM_KID -> if (isSessionReady) mViewModel.getAllChild()
                Constants.BROADCAST_IN_APP_SUCCESS -> refreshSubscription()
                // A command changed on the child's phone, e.g. the loud signal ended there
                Constants.BROADCAST_SOS_FROM_KID -> {
                    // Only the exact string "false" clears the flag here. Any other value, or a
                    // missing one, leaves it for getCommand's answer to settle.
                    if (intent.getStringExtra(Constants.EXTRA_COMMAND_PROGRESS) == "false") {
                        isSignalRunning = false
                        // Only a dialog in its stop state (isShow false) is closed; one still
                        // offering to start stays open.
                        soundSignalDialog?.let { if (it.isShowing && !it.isShow) it.dismiss() }
                    }
                    // The command history is read again, so isSignalRunning matches the latest
                    // start or stop for the selected child.
                    mViewModel.getCommand(selectedChild)
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_home

    override fun getViewModel(): HomeViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
        viewModel.setNavigator(this)
        return viewModel
    }

    override val selectedChild: Child
        get() = childrenAdapter.selectedChild

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel

        // initChildren must come before initPager, because page changes call updateSelectorMode,
        // which reads childrenAdapter.
        initDrawer()
        initChildren()
        initPager()

        val filter = IntentFilter()
        filter.addAction(Constants.BROADCAST_RELOAD_ALL_CHILD)
        filter.addAction(Constants.BROADCAST_LOCATION_DISABLE_FROM_KID)
        filter.addAction(Constants.BROADCAST_IN_APP_SUCCESS)
        filter.addAction(Constants.BROADCAST_SOS_FROM_KID)
        // Registered on the application context; onDestroy unregisters the same receiver instance.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver, filter)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mBinding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    // When the drawer is closed, this callback disables itself and dispatches
                    // again, so the next handler or the default finish runs.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })

        // Only a true value opens the dialog; null or false are ignored.
        mViewModel.requestReview.observe(this) { if (it == true) showReviewDialog() }

        // Just logged in: the token and the user are fresh. Otherwise the stored session logs in
        // again with the stored phone and password.
        if (intent.getBooleanExtra(Constants.EXTRA_IS_FROM_LOGIN, false)) {
            showProfile(sharedPreferenceHelper.getUserInfo())
            onSessionReady()
        } else {
            mViewModel.getToken()
        }
        // This runs after the session start, but the child list may not be loaded yet, which is
        // why selectChildById can fall back to pendingKidId.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent means later reads of intent see the extras of this push and not
        // the first one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Coming back from another screen: the children's points and settings may have changed.
        if (hasResumed && isSessionReady) mViewModel.getAllChild()
        // Set after the check, so the skip applies only to the very first resume.
        hasResumed = true
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(receiver)
        // Removes a pending delayed reload from onRequestUpdateLocation, so it cannot fire on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Both session paths end here: the login path and onGetProfile. The flag is set before
     * loading, so reloads triggered meanwhile go through.
     */
    private fun onSessionReady() {
        isSessionReady = true
        mViewModel.getAllChild()
        mViewModel.getAllMyPlace()
        mViewModel.getUserSubscription()
        // Huawei phones without Google services get their push token from HMS.
        val user = sharedPreferenceHelper.getUserInfo()
        if (user != null && Build.MANUFACTURER.equals("HUAWEI", true)) mViewModel.updateHuaweiToken(user.id)
    }

    /**
     * Extras of a push tapped in the notification tray, and the records page asked for by the
     * subscription screen.
     */
    private fun handleIntent(intent: Intent?) {
        // A true "isRecordFragment" marks the screen as opened to buy minutes and jumps to the
        // records tab, whatever the collapse key is.
        if (intent == null) return
        if (intent.getBooleanExtra("isRecordFragment", false)) {
            isOpenBuyMinutes = true
            showPage(PAGE_RECORDS)
        }
        // A missing or non-numeric "kid_id" becomes null, and selectChildById then leaves the
        // selection alone.
        val kidId = intent.getStringExtra("kid_id")?.toLongOrNull()
        when (intent.getStringExtra(Constants.COLLAPSE_KEY)) {
            // A dialog id that does not parse as a number opens nothing.
            Constants.COLLAPSE_KEY_DIALOGS -> intent.getStringExtra(Constants.EXTRA_DIALOG_ID)?.toLongOrNull()?.let {
                mViewModel.openConversation(this, it)
            }
            // These three keys select the push's child, if one is given, and then show the
            // matching tab.
            Constants.COLLAPSE_KEY_TODO -> {
                selectChildById(kidId)
                showPage(PAGE_TASKS)
            }
            Constants.COLLAPSE_KEY_SETTINGS -> {
                selectChildById(kidId)
                showPage(PAGE_LOCATION)
            }
            Constants.COLLAPSE_KEY_RECORD -> {
                selectChildById(kidId)
                showPage(PAGE_RECORDS)
            }
        }
    }

    private fun selectChildById(kidId: Long?) {
        if (kidId == null) return
        val child = children.firstOrNull { it.id == kidId }
        // If the list does not have the id yet, the id is kept, and the children observer selects
        // the child when it arrives.
        if (child != null) selectChild(child) else pendingKidId = kidId
    }

    // ---------------------------------------------------------------------------------------------
    // Drawer

    private fun initDrawer() {
        val drawer = mBinding.drawer
        // The ids match the MENU_ constants used by onMenuItem, and the list order is the order
        // shown in the drawer.
        val menuItems = arrayListOf(
            MenuItem(MENU_PROFILE, getString(R.string.home_menu_profile)),
            MenuItem(MENU_CHILD_SETTINGS, getString(R.string.home_menu_child_settings)),
            MenuItem(MENU_MY_PLACES, getString(R.string.home_menu_my_places)),
            MenuItem(MENU_NOTIFICATIONS, getString(R.string.home_menu_notifications)),
            MenuItem(MENU_DEVICES, getString(R.string.home_menu_devices)),
            MenuItem(MENU_SUBSCRIPTION, getString(R.string.home_menu_subscription)),
            MenuItem(MENU_FAQ, getString(R.string.home_menu_faq)),
            MenuItem(MENU_SUPPORT, getString(R.string.home_menu_support)),
            MenuItem(MENU_ABOUT, getString(R.string.home_menu_about))
        )
        drawer.rcMenu.layoutManager = LinearLayoutManager(this)
        drawer.rcMenu.adapter = MenuAdapter(menuItems) { item -> onMenuItem(item) }
        drawer.tvVersionInfo.text = getString(R.string.txt_version_format, Constants.VERSION_INFO)
        drawer.imgEditProfile.setOnClickListener {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
            // The request code makes onActivityResult redraw the drawer header from the stored
            // user on RESULT_OK.
            startActivityForResult(Intent(this, ProfileActivity::class.java), REQUEST_CODE_PROFILE)
        }
        drawer.tvSubscription.setOnClickListener {
            startActivity(Intent(this, SubscriptionActivity::class.java))
        }
    }

    private fun onMenuItem(item: MenuItem) {
        mBinding.drawerLayout.closeDrawer(GravityCompat.START)
        when (item.id) {
            MENU_PROFILE -> startActivityForResult(Intent(this, ProfileActivity::class.java), REQUEST_CODE_PROFILE)
            MENU_CHILD_SETTINGS -> startActivity(Intent(this, ChildSettingsActivity::class.java))
            MENU_MY_PLACES -> startActivityForResult(Intent(this, MyPlacesActivity::class.java), REQUEST_CODE_PLACES)
            MENU_NOTIFICATIONS -> {
                val intent = Intent(this, NotificationActivity::class.java)
                // "All" (id 0) is not passed on, so the notifications screen opens without a
                // child.
                if (selectedChild.id > 0L) intent.putExtra(NotificationActivity.EXTRA_KID, selectedChild)
                startActivity(intent)
            }
            MENU_DEVICES -> startActivity(Intent(this, DevicesActivity::class.java))
            MENU_SUBSCRIPTION -> startActivity(Intent(this, SubscriptionActivity::class.java))
            // The FAQ screen receives the menu item's own title in the "title" extra.
            MENU_FAQ -> startActivity(Intent(this, FaqActivity::class.java).putExtra("title", item.title))
            MENU_SUPPORT -> startActivity(Intent(this, SupportActivity::class.java))
            MENU_ABOUT -> startActivity(Intent(this, AboutActivity::class.java))
        }
    }

    private fun showProfile(user: Child?) {
        if (user == null) return
        val drawer = mBinding.drawer
        drawer.tvName.text = user.name
        // The phone's display form is shown when a phone exists; otherwise the email is shown.
        drawer.tvPhoneOrEmail.text = if (user.phone.isNotEmpty()) user.getDisplayAccount() else user.email
        // The placeholder shows until the thumbnail loads, and also when there is no thumbnail.
        Glide.with(drawer.imgAvatar).load(user.thumbUrl).placeholder(R.mipmap.empty).into(drawer.imgAvatar)
    }

    override fun openDrawer() {
        mBinding.drawerLayout.openDrawer(GravityCompat.START)
    }

    // ---------------------------------------------------------------------------------------------
    // Children

    private fun initChildren() {
        mBinding.rcChildren.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The trailing row is "all" on the map and "add child" on the other tabs.
        childrenAdapter = ChildSelectorAdapter(ArrayList(), isShowOther = true, isShowAdd = false) { child ->
            if (child.id == -1L) openAddChild(true) else onChildSelected(child)
        }
        mBinding.rcChildren.adapter = childrenAdapter
        // The tabs get the adapter's initial selection at once, before any list has loaded.
        selectedChildData.value = childrenAdapter.selectedChild

        // The observer is attached inside the reload callback, so it only starts receiving lists
        // after the view model has reloaded.
        mViewModel.reloadChildList {
            mViewModel.childrenList.observe(this) { list ->
                children = list
                // The adapter gets a copy, so later changes to its list do not touch the view
                // model's list.
                childrenAdapter.setData(ArrayList(list))
                val current = childrenAdapter.selectedChild
                val pending = pendingKidId
                // A pending id that is now present wins and is consumed. For example, with
                // pendingKidId 42 and 42 in the list, child 42 is selected and pendingKidId
                // becomes null.
                val target = if (pending != null && list.any { it.id == pending }) {
                    pendingKidId = null
                    list.first { it.id == pending }
                } else if (current.id > 0L) {
                    list.firstOrNull { it.id == current.id } ?: defaultChild()
                } else {
                    defaultChild()
                }
                // A different id goes through selectChild so the tabs and the command check hear
                // of it. With the same id, the adapter just takes the fresh object without
                // notifying the tabs.
                if (target.id != current.id) selectChild(target) else childrenAdapter.selectedChild = target
            }
        }
    }

    /**
     * "All" on the map; the first child on the other tabs.
     */
    private fun defaultChild(): Child {
        // On the map the default is "all", an empty child with id 0.
        if (mBinding.viewPager.currentItem == PAGE_LOCATION) return Child(0L, "", "")
        // On the other tabs the default is the first child, or "all" when the list is empty.
        return children.firstOrNull() ?: Child(0L, "", "")
    }

    /**
     * Makes child the selection and tells the tabs.
     */
    fun selectChild(child: Child) {
        childrenAdapter.selectedChild = child
        onChildSelected(child)
    }

    private fun onChildSelected(child: Child) {
        selectedChildData.value = child
        // A new child starts with no running signal until getCommand reports otherwise.
        isSignalRunning = false
        mViewModel.getCommand(child)
    }

    private fun openAddChild(isBack: Boolean) {
        val intent = Intent(this, AddChildActivity::class.java)
        intent.putExtra(AddChildActivity.EXTRA_IS_BACK, isBack)
        startActivityForResult(intent, REQUEST_CODE_ADD_CHILD)
    }

    /**
     * A null list is ignored; only a list that arrives empty opens the add-child screen.
     */
    override fun onGetAllChild(listChild: ArrayList<Child>?, isClickRefresh: Boolean) {
        // With no child bound yet the parent is sent to bind one.
        if (listChild != null && listChild.isEmpty() && !isAddChildShown) {
            isAddChildShown = true
            openAddChild(true)
        }
    }

    override fun onGetProfile(child: Child?) {
        showProfile(child)
        // This ends the stored-session path. The flag guard means the session starts once, even if
        // the profile arrives again.
        if (!isSessionReady) onSessionReady()
    }

    override fun onGetAllMyPlace(listAllMyPlace: ArrayList<Place>?) {
        // A null answer becomes an empty list, so observers of myPlacesData always receive a list.
        myPlacesData.value = listAllMyPlace ?: ArrayList()
    }

    fun requestUpdateLocation(child: Child) {
        // Sends the update-location command for this child's id; onRequestUpdateLocation gets the
        // answer.
        mViewModel.requestUpdateLocationKid(child.id)
    }

    override fun onRequestUpdateLocation(response: Services.CommandResponse?) {
        // A null response ends here, with no toast and no reload.
        if (response == null) return
        Toast.makeText(this, R.string.home_txt_update_location_sent, Toast.LENGTH_SHORT).show()
        mViewModel.getAllChild()
        // The child's phone answers with a new point a little later.
        handler.postDelayed({ if (isSessionReady) mViewModel.getAllChild() }, UPDATE_LOCATION_DELAY_MS)
    }

    /**
     * The map's last centre, from which the places screens start.
     */
    fun saveLatestLocation(point: GeoPoint) {
        // Stored as a pair of latitude and longitude.
        sharedPreferenceHelper.latestLocation = Pair(point.latitude, point.longitude)
    }

    // ---------------------------------------------------------------------------------------------
    // Tabs and bottom bar

    private fun initPager() {
        mBinding.viewPager.adapter = HomePagerAdapter(supportFragmentManager)
        // With three pages kept off-screen beside the current one, all four tabs stay alive while
        // the user switches.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A swipe keeps the bottom bar and the child selector in step with the page shown.
                mBinding.navigationView.setSelectedItem(menuIdOf(position))
                updateSelectorMode(position)
            }
        })
        mBinding.navigationView.navigationListener = this
        // The pager starts on page 0, so the bar starts on the location item.
        mBinding.navigationView.setSelectedItem(menuIdOf(PAGE_LOCATION))
    }

    /**
     * Any page number that is not matched falls back to the location item.
     */
    private fun menuIdOf(page: Int): Int = when (page) {
        PAGE_HISTORY -> R.id.menuHistory
        PAGE_RECORDS -> R.id.menuRecording
        PAGE_TASKS -> R.id.menuTask
        else -> R.id.menuLocation
    }

    private fun showPage(page: Int) {
        // setCurrentItem does not call onPageSelected for the page already shown, so the bar and
        // the selector are updated directly here too.
        mBinding.viewPager.setCurrentItem(page, false)
        mBinding.navigationView.setSelectedItem(menuIdOf(page))
        updateSelectorMode(page)
    }

    /**
     * The map can show every child; the other tabs need one, so "all" gives way to the first child
     * there and the trailing row adds a child.
     */
    private fun updateSelectorMode(page: Int) {
        val isLocation = page == PAGE_LOCATION
        // isShowAdd must equal !isLocation. The adapter is only changed and refreshed when it does
        // not. For example, going from the map (isShowAdd false) to history sets it to true and
        // redraws once.
        if (childrenAdapter.isShowAdd == isLocation) {
            childrenAdapter.isShowAdd = !isLocation
            childrenAdapter.notifyDataSetChanged()
        }
        // Leaving the map with "all" selected switches to the first child. With no children the
        // selection stays as it is.
        if (!isLocation && selectedChild.id <= 0L) children.firstOrNull()?.let { selectChild(it) }
    }

    override fun onItemSelectedChanged(id: Int) {
        when (id) {
            R.id.menuLocation -> showPage(PAGE_LOCATION)
            R.id.menuHistory -> showPage(PAGE_HISTORY)
            R.id.menuRecording -> showPage(PAGE_RECORDS)
            R.id.menuTask -> showPage(PAGE_TASKS)
            // The signal item opens a dialog instead of a page. The dialog's dismiss listener puts
            // the bar back on the current page's item.
            R.id.menuSignal -> showSoundSignal()
        }
    }

    override fun onItemReselected(id: Int) {
        // Tapping the signal item again reopens the dialog, because a reselection does not count
        // as a change.
        if (id == R.id.menuSignal) showSoundSignal()
    }

    // ---------------------------------------------------------------------------------------------
    // Loud signal

    private fun showSoundSignal() {
        // A second tap while the dialog is open does nothing.
        if (soundSignalDialog?.isShowing == true) return
        val child = selectedChild
        // Ids of 0 or below mean "all": the dialog then only asks the parent to pick one child.
        val isAll = child.id <= 0L
        // lateinit lets the callbacks read dialog.isShow when the button is tapped, after the
        // dialog has been built.
        lateinit var dialog: CustomDialogSoundSignal
        dialog = CustomDialogSoundSignal(this, isAll, {
            // With "all" the button only closes the dialog: the signal goes to one child.
            if (!isAll) mViewModel.startSignal(child.id)
        }, {
            // Stops the signal for the child chosen when the dialog opened, even if the selection
            // has changed since.
            mViewModel.stopCommandSignal(child.id)
        }, {
            // After the start this button reads "stop signal"
            if (!isAll && !dialog.isShow) mViewModel.stopCommandSignal(child.id)
        })
        dialog.title = getString(R.string.home_txt_sound_signal_title)
        dialog.message = if (isAll) getString(R.string.home_txt_sound_signal_choose_child)
        else getString(R.string.home_txt_sound_signal_message, child.name)
        dialog.titleBtn = getString(R.string.cancel)
        if (!isAll && isSignalRunning) {
            // A signal started earlier still sounds: the next tap stops it.
            dialog.isShow = false
            dialog.title = getString(R.string.txt_sound_is_sent_kid)
            dialog.titleBtn = getString(R.string.txt_stop_signal)
        }
        // Clearing the reference lets the next tap open a new dialog. The bar moves off the signal
        // item and back to the page shown.
        dialog.setOnDismissListener {
            soundSignalDialog = null
            mBinding.navigationView.setSelectedItem(menuIdOf(mBinding.viewPager.currentItem))
        }
        soundSignalDialog = dialog
        dialog.show()
    }

    override fun onCreateSignal(response: Services.CommandResponse?, type: String?) {
        if (response == null) return
        // A null response means no command was created, and the flag keeps its value.
        isSignalRunning = true
        Toast.makeText(this, R.string.txt_sound_is_sent_kid, Toast.LENGTH_SHORT).show()
    }

    override fun onStopSignal(response: Services.CommandResponse?) {
        if (response == null) return
        // Cleared only when the stop request got a response; a null response leaves the running
        // state and the dialog wording as they were.
        isSignalRunning = false
        Toast.makeText(this, R.string.home_txt_signal_stopped, Toast.LENGTH_SHORT).show()
    }

    /**
     * Whether the last loud-sound command of the selected child still sounds.
     */
    override fun onGetCommand(command: Services.CommandsResponse?) {
        // Takes this child's loud-sound starts and stops and keeps the newest one, ordered by
        // createdAt × 1000 + id. For example, (100, 7) gives 100007 and (100, 9) gives 100009, so
        // within one createdAt the larger id wins. If there are no such commands, the flag is left
        // as it is.
        val last = command?.commandsList
            ?.filter { it.kidId == selectedChild.id && (it.text == Constants.START_LOUD_SOUND || it.text == Constants.STOP_LOUD_SOUND) }
            ?.maxByOrNull { it.createdAt * 1000 + it.id } ?: return
        // The signal counts as running only when the newest command is a start that is in progress
        // and neither finished nor rejected.
        isSignalRunning = last.text == Constants.START_LOUD_SOUND && last.inProgress && !last.isFinished && !last.isRejected
    }

    // ---------------------------------------------------------------------------------------------
    // Subscription and trial

    fun refreshSubscription() {
        mViewModel.getUserSubscription()
    }

    override fun onGetSubscriptionScreen(purchase: Services.SubscriptionResponse?) {
        val drawer = mBinding.drawer
        if (purchase?.hasSubscription() == true) {
            isPremiumAvailable = true
            // Each known plan slug picks its own record limit, and any other slug gets the trial's
            // limit.
            val recordDuration = when (purchase.subscription.plan.slugName) {
                "1_month" -> Constants.MAX_RECORD_DURATION_1MONTH
                "3_months_plan" -> Constants.MAX_RECORD_DURATION_3MONTH
                "1_year" -> Constants.MAX_RECORD_DURATION_1YEAR
                else -> Constants.MAX_RECORD_DURATION_TRIAL
            }
            sharedPreferenceHelper.maxRecordDuration = recordDuration
            // The streaming limit is the same for every plan.
            sharedPreferenceHelper.maxOnlineRecordDuration = Constants.MAX_STREAMING_DURATION
            drawer.tvBasic.text = getString(R.string.home_txt_plan_premium)
            drawer.tvSubscription.text = getString(
                R.string.home_txt_subscription_until,
                Utils.getDateFromTimestampWithFormat(purchase.subscription.finishAt * 1000)
            )
        } else if (purchase != null) {
            // A response without a subscription leads on to the trial check. A null response
            // changes nothing, so the drawer keeps its last state.
            mViewModel.getTrialFinishTime()
        }
    }

    override fun onGetTrialFinishTime(finishTimeResponse: Services.TrialFinishTimeResponse?) {
        if (finishTimeResponse == null) return
        val drawer = mBinding.drawer
        when (finishTimeResponse.resultCode) {
            // A running trial unlocks recording like a plan does, with the trial's record limit.
            TrialResultCode.TRIAL_IS_IN_PROGRESS.value -> {
                isPremiumAvailable = true
                sharedPreferenceHelper.maxRecordDuration = Constants.MAX_RECORD_DURATION_TRIAL
                sharedPreferenceHelper.maxOnlineRecordDuration = Constants.MAX_STREAMING_DURATION
                drawer.tvBasic.text = getString(R.string.home_txt_plan_trial)
                drawer.tvSubscription.text = getString(
                    R.string.home_txt_trial_until,
                    Utils.getDateFromTimestampWithFormat(finishTimeResponse.finishAt * 1000)
                )
            }
            TrialResultCode.TRIAL_IS_OVER.value -> {
                isPremiumAvailable = false
                drawer.tvBasic.text = getString(R.string.home_txt_plan_basic)
                drawer.tvSubscription.text = getString(R.string.home_txt_get_premium)
                // Only the first trial-over answer in this activity opens the dialog.
                if (!isTrialDialogShown) {
                    isTrialDialogShown = true
                    showSubscriptionRequired()
                }
            }
            else -> {
                // Any other result code counts as basic, without the dialog.
                isPremiumAvailable = false
                drawer.tvBasic.text = getString(R.string.home_txt_plan_basic)
                drawer.tvSubscription.text = getString(R.string.home_txt_get_premium)
            }
        }
    }

    /**
     * Tells the parent that the paid part needs a subscription, then opens the subscription screen.
     */
    fun showSubscriptionRequired() {
        val dialog = MessageSubscriptionDialog(this)
        // The subscription screen opens however the dialog is closed, whether by a button or by
        // cancelling.
        dialog.setOnDismissListener { startActivity(Intent(this, SubscriptionActivity::class.java)) }
        dialog.show()
    }

    // ---------------------------------------------------------------------------------------------
    // Review

    private fun showReviewDialog() {
        // Reported as soon as the dialog is shown; onReviewAccepted follows only when the parent
        // taps the rate button.
        mViewModel.onReviewRequested()
        AlertDialog.Builder(this)
            .setTitle(R.string.home_txt_review_title)
            .setMessage(R.string.home_txt_review_message)
            .setPositiveButton(R.string.home_txt_review_rate) { _, _ ->
                mViewModel.onReviewAccepted()
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    // With no app for the market scheme, the same listing opens as a web page.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            }
            .setNegativeButton(R.string.home_txt_review_later, null)
            .show()
    }

    // ---------------------------------------------------------------------------------------------

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_PROFILE -> showProfile(sharedPreferenceHelper.getUserInfo())
            REQUEST_CODE_ADD_CHILD -> {
                (data?.getSerializableExtra(AddChildActivity.EXTRA_CHILD) as Child?)?.let { pendingKidId = it.id }
                // Before the session is ready, onSessionReady will load the list and the pending
                // id will be applied then.
                if (isSessionReady) mViewModel.getAllChild()
            }
            // The location tab's add-place request comes back here, so both places flows reload
            // the same list.
            REQUEST_CODE_PLACES, LocationFragment.REQUEST_CODE_ADD_PLACE -> mViewModel.getAllMyPlace()
        }
    }

    companion object {
        /**
         * Pager positions used by showPage, menuIdOf and the page checks.
         */
        const val PAGE_LOCATION = 0
        const val PAGE_HISTORY = 1
        const val PAGE_RECORDS = 2
        const val PAGE_TASKS = 3

        /**
         * Drawer item ids, matched by onMenuItem.
         */
        private const val MENU_PROFILE = 1
        private const val MENU_CHILD_SETTINGS = 2
        private const val MENU_MY_PLACES = 3
        private const val MENU_NOTIFICATIONS = 4
        private const val MENU_DEVICES = 5
        private const val MENU_SUBSCRIPTION = 6
        private const val MENU_FAQ = 7
        private const val MENU_SUPPORT = 8
        private const val MENU_ABOUT = 9

        /**
         * The request codes must differ from one another and from
         * LocationFragment.REQUEST_CODE_ADD_PLACE, because onActivityResult tells them apart in
         * one when.
         */
        private const val REQUEST_CODE_PROFILE = 101
        private const val REQUEST_CODE_ADD_CHILD = 102
        private const val REQUEST_CODE_PLACES = 103
        private const val UPDATE_LOCATION_DELAY_MS = 15 * 1000L
    }
}
