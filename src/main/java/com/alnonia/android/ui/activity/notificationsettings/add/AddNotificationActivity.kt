/*
 * Lets the user create a new location alert for a child, or edit one passed in through the intent,
 * and saves it through the view model after checking that the child has no identical alert. A
 * non-null fencingObj switches every step into edit mode: controls are pre-filled from it, the
 * place cannot be changed and the update call is used instead of create. Toggle buttons and ruler
 * listeners write into the mode fields and the epoch-second strings, which stay the source of
 * truth until save. The view model calls back through the navigator methods with places, stored
 * fencings, the child list and save results. On save, the ruler strings are normalised by mode, a
 * comparison key is built and matched against the stored fencings, and only then is a FencingObj
 * sent.
 */
package com.alnonia.android.ui.activity.notificationsettings.add

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.lujun.androidtagview.TagView
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivityAddNotificationBinding
import com.alnonia.android.model.Child
import com.alnonia.android.model.FencingObj
import com.alnonia.android.model.Place
import com.alnonia.android.ui.activity.home.ChildSelectorAdapter
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.Utils
import com.alnonia.android.views.RulerView
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class AddNotificationActivity : BaseActivity<ActivityAddNotificationBinding, AddNotificationViewModel>(),
    AddNotificationNavigator {

    /**
     * Entrance alert mode set by the three entrance buttons: 0 for all day, 1 for an exact time, 2
     * for an interval; any stored value other than 0 or 1 is shown as an interval.
     */
    var entranceMode: Long = 0
    /**
     * Exit alert mode, with the same 0, 1 and 2 meanings as entranceMode.
     */
    var exitMode: Long = 0
    /**
     * Non-null means edit mode; it is read from the intent in onCreate and checked by almost every
     * other method.
     */
    var fencingObj: FencingObj? = null
    /**
     * Child the alert is for; set by the adapter callback, the child-list observer or the stored
     * fencing, and unwrapped with !! when saving.
     */
    var kidId: Long? = null
    /**
     * Day views in Sunday-first order, so index i lines up with shortWeekdays[i + 1] in setDay and
     * with day0 to day6 when saving.
     */
    private var listTextView: ArrayList<TextView>? = null
    /**
     * Id of the place whose tag was tapped; only used in create mode, where it is unwrapped with
     * !! on save.
     */
    private var placeId: Long? = null
    /**
     * Tag titles in the same order as arrPlace, so a tag position is also an index into the place
     * list.
     */
    private val placeTitles = ArrayList<String>()
    private val selectedTitles = ArrayList<String>()
    private var arrPlace: ArrayList<Place>? = null
    private var arrFencing = ArrayList<FencingObj>()
    private var arrFencingByKidId = ArrayList<FencingObj>()

    /**
     * Label text for the chosen days, built up by checkDay and cleared whenever the day panel is
     * opened.
     */
    private var weekDays = ""
    /**
     * Time strings are epoch seconds; an empty string means the time is not used for the current
     * mode.
     */
    private var entranceExact = ""
    private var entranceStartAt = ""
    private var entranceFinishAt = ""
    private var exitExact = ""
    private var exitStartAt = ""
    private var exitFinishAt = ""
    var currentChild: Child? = null
    lateinit var childrenAdapter: ChildSelectorAdapter

    companion object {
        /**
         * Intent extra keys: FENCING_OBJ carries the fencing to edit, EXTRA_KID an optional child
         * to preselect in create mode.
         */
        const val FENCING_OBJ = "Fencing"
        const val EXTRA_KID = "EXTRA_KID"
    }

    override fun getLayoutRes(): Int = R.layout.activity_add_notification

    /**
     * Sets the navigator so the view model's callbacks below reach this activity.
     */
    override fun getViewModel(): AddNotificationViewModel {
        val viewModel = ViewModelProvider(this, viewModelFactory)[AddNotificationViewModel::class.java]
        viewModel.navigator = this
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.viewModel = mViewModel
        // The extras must be read before initComponent and setDay, because both branch on
        // fencingObj and currentChild.
        fencingObj = intent.getSerializableExtra(FENCING_OBJ) as FencingObj?
        intent?.let {
            if (it.hasExtra(EXTRA_KID)) {
                currentChild = (it.getSerializableExtra(EXTRA_KID)) as Child
            }
        }

        initComponent()
        addListener()
        // Runs last because it needs listTextView, which initComponent fills.
        setDay()
    }

    private fun addListener() {
        mBinding.navigation.navBtnBack.setOnClickListener { finish() }
        // Save goes to the view model, which calls back into onSaveFencing below.
        Utils.setSingleClickListener(mBinding.btnSaveNotification) {
            mViewModel.onSaveFencing()
        }
        // The three exit buttons work as a radio group: each one sets exitMode, shows only its own
        // picker and note, and clears the other two buttons' selection unless it is already
        // selected.
        mBinding.btnAlwaysExit.setOnClickListener {
            mBinding.viewTimerPickerExit.visibility = View.GONE
            mBinding.viewTimerPickerIntervalExit.visibility = View.GONE
            mBinding.tvNoteExit.visibility = View.GONE
            exitMode = 0
            // Only the selection flags are guarded; visibility and exitMode are reset on every
            // tap.
            if (!mBinding.btnAlwaysExit.isSelected) {
                mBinding.btnAlwaysExit.isSelected = true
                mBinding.tvAllDayExit.isSelected = true
                mBinding.btnExactTimeExit.isSelected = false
                mBinding.tvExactTimeExit.isSelected = false
                mBinding.btnIntervalExit.isSelected = false
                mBinding.tvIntervalExit.isSelected = false
            }
        }

        mBinding.btnExactTimeExit.setOnClickListener {
            mBinding.viewTimerPickerExit.visibility = View.VISIBLE
            mBinding.viewTimerPickerIntervalExit.visibility = View.GONE
            mBinding.tvNoteExit.visibility = View.VISIBLE
            mBinding.tvNoteExit.text = resources.getString(R.string.notification_exact_time_exit)
            exitMode = 1
            if (!mBinding.btnExactTimeExit.isSelected) {
                mBinding.btnExactTimeExit.isSelected = true
                mBinding.tvExactTimeExit.isSelected = true
                mBinding.btnAlwaysExit.isSelected = false
                mBinding.tvAllDayExit.isSelected = false
                mBinding.btnIntervalExit.isSelected = false
                mBinding.tvIntervalExit.isSelected = false
            }
        }

        mBinding.btnIntervalExit.setOnClickListener {
            mBinding.viewTimerPickerExit.visibility = View.GONE
            mBinding.viewTimerPickerIntervalExit.visibility = View.VISIBLE
            mBinding.tvNoteExit.visibility = View.VISIBLE
            mBinding.tvNoteExit.text = resources.getString(R.string.notification_interval_exit)
            exitMode = 2
            if (!mBinding.btnIntervalExit.isSelected) {
                mBinding.btnIntervalExit.isSelected = true
                mBinding.tvIntervalExit.isSelected = true
                mBinding.btnExactTimeExit.isSelected = false
                mBinding.tvExactTimeExit.isSelected = false
                mBinding.btnAlwaysExit.isSelected = false
                mBinding.tvAllDayExit.isSelected = false
            }
        }

        // The entrance buttons mirror the exit ones, writing entranceMode and switching the
        // arrival and interval pickers.
        mBinding.btnAlways.setOnClickListener {
            mBinding.viewTimerPickerArrival.visibility = View.GONE
            mBinding.viewTimerPickerInterval.visibility = View.GONE
            mBinding.tvNoteEntering.visibility = View.GONE
            entranceMode = 0
            if (!mBinding.btnAlways.isSelected) {
                mBinding.btnAlways.isSelected = true
                mBinding.tvAllDay.isSelected = true
                mBinding.btnExactTime.isSelected = false
                mBinding.tvExactTime.isSelected = false
                mBinding.btnInterval.isSelected = false
                mBinding.tvInterval.isSelected = false
            }
        }
        mBinding.btnExactTime.setOnClickListener {
            mBinding.viewTimerPickerArrival.visibility = View.VISIBLE
            mBinding.viewTimerPickerInterval.visibility = View.GONE
            mBinding.tvNoteEntering.visibility = View.VISIBLE
            mBinding.tvNoteEntering.text = resources.getString(R.string.notification_exact_time)
            entranceMode = 1
            if (!mBinding.btnExactTime.isSelected) {
                mBinding.btnExactTime.isSelected = true
                mBinding.tvExactTime.isSelected = true
                mBinding.btnAlways.isSelected = false
                mBinding.tvAllDay.isSelected = false
                mBinding.btnInterval.isSelected = false
                mBinding.tvInterval.isSelected = false
            }
        }
        mBinding.btnInterval.setOnClickListener {
            mBinding.viewTimerPickerArrival.visibility = View.GONE
            mBinding.viewTimerPickerInterval.visibility = View.VISIBLE
            mBinding.tvNoteEntering.visibility = View.VISIBLE
            mBinding.tvNoteEntering.text = resources.getString(R.string.notification_interval)
            entranceMode = 2
            if (!mBinding.btnInterval.isSelected) {
                mBinding.btnInterval.isSelected = true
                mBinding.tvInterval.isSelected = true
                mBinding.btnExactTime.isSelected = false
                mBinding.tvExactTime.isSelected = false
                mBinding.btnAlways.isSelected = false
                mBinding.tvAllDay.isSelected = false
            }
        }
        // Toggles the day panel: closing it rebuilds the label with checkDay, opening it turns the
        // label into the save prompt.
        mBinding.tvEveryday.setOnClickListener {
            if (mBinding.layoutSelectDate.visibility == View.VISIBLE) {
                mBinding.layoutSelectDate.visibility = View.GONE
                checkDay()
            } else {
                mBinding.layoutSelectDate.visibility = View.VISIBLE
                mBinding.tvEveryday.text = getString(R.string.save_date)
                // If no day is selected when the panel opens, all seven are selected, so the panel
                // never opens with an empty choice.
                if (!mBinding.tvMon.isSelected && !mBinding.tvTu.isSelected && !mBinding.tvWe.isSelected && !mBinding.tvTh.isSelected && !mBinding.tvFr.isSelected &&
                    !mBinding.tvSa.isSelected && !mBinding.tvSu.isSelected
                ) {
                    for (i in 0 until listTextView!!.size) {
                        listTextView!![i].isSelected = true
                    }
                }
                // Cleared here so the next checkDay starts from an empty label instead of
                // appending to the previous one.
                weekDays = ""
            }
        }

        // Toggles entrance alerts; turning them on brings back the picker that matches whichever
        // entrance mode button is selected, so an earlier choice is kept.
        mBinding.btnEntering.setOnClickListener {
            mBinding.btnEntering.isSelected = !mBinding.btnEntering.isSelected
            if (mBinding.btnEntering.isSelected) {
                mBinding.viewChooseEntering.visibility = View.VISIBLE
                if (mBinding.btnExactTime.isSelected) {
                    mBinding.viewTimerPickerArrival.visibility = View.VISIBLE
                } else {
                    mBinding.viewTimerPickerArrival.visibility = View.GONE
                }
                if (mBinding.btnInterval.isSelected) {
                    mBinding.viewTimerPickerInterval.visibility = View.VISIBLE
                } else {
                    mBinding.viewTimerPickerInterval.visibility = View.GONE
                }
            } else {
                mBinding.viewChooseEntering.visibility = View.GONE
                mBinding.viewTimerPickerArrival.visibility = View.GONE
                mBinding.viewTimerPickerInterval.visibility = View.GONE
            }
        }

        // Same toggle for exit alerts, bringing back the exit picker that matches the selected
        // exit mode.
        mBinding.btnExit.setOnClickListener {
            mBinding.btnExit.isSelected = !mBinding.btnExit.isSelected
            if (mBinding.btnExit.isSelected) {
                mBinding.viewChooseExit.visibility = View.VISIBLE
                if (mBinding.btnExactTimeExit.isSelected) {
                    mBinding.viewTimerPickerExit.visibility = View.VISIBLE
                } else {
                    mBinding.viewTimerPickerExit.visibility = View.GONE
                }
                if (mBinding.btnIntervalExit.isSelected) {
                    mBinding.viewTimerPickerIntervalExit.visibility = View.VISIBLE
                } else {
                    mBinding.viewTimerPickerIntervalExit.visibility = View.GONE
                }
            } else {
                mBinding.viewChooseExit.visibility = View.GONE
                mBinding.viewTimerPickerExit.visibility = View.GONE
                mBinding.viewTimerPickerIntervalExit.visibility = View.GONE
            }
        }

        // In edit mode the place label gets no click listener, so the stored place cannot be
        // changed from here.
        if (fencingObj != null) {
            mBinding.tvChoosePlaces.isSelected = true
        } else {
            mBinding.tvChoosePlaces.setOnClickListener {
                if (mBinding.mTagContainerLayout.visibility == View.VISIBLE) {
                    mBinding.mTagContainerLayout.visibility = View.GONE
                } else {
                    mBinding.mTagContainerLayout.visibility = View.VISIBLE
                }
            }
        }

        //Click Place
        mBinding.mTagContainerLayout.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {
                selectedTitles.clear()
                // selectedTitles holds only the tapped title. Every tag with the same title is
                // highlighted, and the rest are reset to white.
                selectedTitles.add(placeTitles[position])
                for (i in placeTitles.indices) {
                    if (placeTitles[i] == selectedTitles[0]) {
                        mBinding.mTagContainerLayout.getTagView(i).setTagBackgroundColor(resources.getColor(R.color.colorAccent))
                        mBinding.mTagContainerLayout.visibility = View.GONE
                        mBinding.tvChoosePlaces.text = text
                        // Relies on placeTitles and arrPlace sharing titles. If two places share a title,
                        // the first one's id is used.
                        val result = arrPlace!!.filter { it.title == text }
                        placeId = result[0].id
                    } else {
                        mBinding.mTagContainerLayout.getTagView(i).setTagBackgroundColor(resources.getColor(R.color.white))
                    }
                }
                // Picking a place is what enables saving in create mode; in edit mode the
                // child-list observer enables it.
                mBinding.tvChoosePlaces.isSelected = true
                mBinding.btnSaveNotification.isSelected = true
                mBinding.btnSaveNotification.isEnabled = true
            }

            override fun onTagLongClick(position: Int, text: String) {}
            override fun onSelectedTagDrag(position: Int, text: String) {}
            override fun onTagCrossClick(position: Int) {}
        })

        //Click Time
        mBinding.rulerViewExit.setListener { start, _, _ -> exitExact = valueRuler(start).toString() }
        mBinding.rulerViewExact.setListener { start, _, _ -> entranceExact = valueRuler(start).toString() }
        // The interval ruler also writes entranceExact from its start, so the exact value follows
        // the interval's start.
        mBinding.rulerViewInterval.setListener { start, end, _ ->
            entranceExact = valueRuler(start).toString()
            entranceStartAt = valueRuler(start).toString()
            entranceFinishAt = valueRuler(end).toString()
        }
        mBinding.rulerViewIntervalExit.setListener { start, end, _ ->
            exitExact = valueRuler(start).toString()
            exitStartAt = valueRuler(start).toString()
            exitFinishAt = valueRuler(end).toString()
        }
    }

    /**
     * Turns a ruler position into today's epoch seconds at that time of day: position times
     * SPACE_RULER gives minutes since midnight, split into hour and minute. For example, a product
     * of 510 minutes gives hour 8 and minute 30. Only hour and minute are set, so the date and the
     * seconds come from the moment of the call.
     */
    private fun valueRuler(position: Int): Long {
        val hour = position * Constants.SPACE_RULER / 60
        val minute = position * Constants.SPACE_RULER % 60
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        return calendar.timeInMillis / 1000
    }

    /**
     * Starts the place and fencing loads, builds the Sunday-first day list, selects the all-day
     * buttons by default, sets up the child selector and presets the rulers.
     */
    private fun initComponent() {
        mViewModel.getAllLocation()
        mViewModel.getAllFencing()
        mBinding.navigation.navTvTitle.text = getString(R.string.txt_add_new_notification)
        listTextView = ArrayList()
        listTextView!!.add(mBinding.tvSu)
        listTextView!!.add(mBinding.tvMon)
        listTextView!!.add(mBinding.tvTu)
        listTextView!!.add(mBinding.tvWe)
        listTextView!!.add(mBinding.tvTh)
        listTextView!!.add(mBinding.tvFr)
        listTextView!!.add(mBinding.tvSa)
        mBinding.btnAlways.isSelected = true
        mBinding.btnAlwaysExit.isSelected = true
        mBinding.rcChildrenNotification.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Tapping a child in the selector sets kidId directly.
        this.childrenAdapter = ChildSelectorAdapter(ArrayList()) {
            this.kidId = it.id
        }
        mBinding.rcChildrenNotification.adapter = childrenAdapter
        // The child list comes from LiveData, so this observer runs again on each change and
        // redoes the selection each time.
        mViewModel.reloadChildList {
            mViewModel.childrenList.observe(this) { children ->
                val newList = ArrayList<Child>()
                newList.addAll(children)
                childrenAdapter.setData(newList)
                if (children.isNotEmpty()) {
                    if (fencingObj != null) {
                        // In edit mode the adapter selects the child whose id matches the stored
                        // fencing; if none matches, the selection is left as it was.
                        var targetPosition = -1
                        for (i in newList.indices) {
                            if (newList[i].id == (fencingObj as FencingObj).kidId) {
                                targetPosition = i
                                break
                            }
                        }
                        if (targetPosition != -1) {
                            this.kidId = newList[targetPosition].id
                            this.childrenAdapter.selectedChild = newList[targetPosition]
                        }
                    } else {
                        // In create mode a child passed through EXTRA_KID takes priority over the
                        // first one in the list.
                        if (currentChild != null) {
                            this.childrenAdapter.selectedChild = currentChild!!
                            this.kidId = this.childrenAdapter.selectedChild.id
                        } else {
                            this.childrenAdapter.selectedChild = newList[0]
                        }
                    }
                } else {
                    // With no children a placeholder child is selected, so selectedChild is always
                    // set.
                    this.childrenAdapter.selectedChild = Child(0, "", "")
                }
                childrenAdapter.notifyDataSetChanged()
                // This runs after the selection above. In edit mode kidId and the modes come from
                // the stored fencing. In create mode with no passed-in child the first child is
                // selected and kidId is set.
                if (fencingObj != null) {
                    this.kidId = fencingObj!!.kidId
                    mBinding.btnSaveNotification.isEnabled = true
                    mBinding.btnSaveNotification.isSelected = true
                    entranceMode = fencingObj!!.entranceMode
                    exitMode = fencingObj!!.exitMode
                    if (newList.isNotEmpty()) {
                        // Leaves the observer early if the stored child is not in the list,
                        // keeping the earlier selection.
                        val item = newList.firstOrNull { it.id == fencingObj!!.kidId } ?: return@observe
                        this.childrenAdapter.selectedChild = item
                    }
                } else if (currentChild == null && newList.isNotEmpty()) {
                    this.kidId = newList[0].id
                    this.childrenAdapter.selectedChild = newList[0]
                }
            }
        }
        // Runs after the observer is registered but doesn't depend on it; it sets ruler defaults
        // and, in edit mode, loads the stored times.
        timeRulerInit()
        mBinding.mTagContainerLayout.setTagTypeface(ResourcesCompat.getFont(this, R.font.bw_quinta_pro_medium))
    }

    /**
     * Exposes the adapter's current selection through the navigator interface.
     */
    override fun getSelectedChild(): Child {
        return this.childrenAdapter.selectedChild
    }

    /**
     * Stores the places and shows their titles as tags; tag i stands for place i, which onTagClick
     * relies on to look up the place.
     */
    override fun getLocationComplete(place: ArrayList<Place>) {
        this.arrPlace = place
        for (i in place.indices) {
            placeTitles.add(place[i].title)
        }
        mBinding.mTagContainerLayout.tags = placeTitles
        if (fencingObj != null) {
            val result = arrPlace!!.filter { it.id == fencingObj!!.locationId }
            // In edit mode the label shows the title of the stored location, if it is still there.
            mBinding.tvChoosePlaces.text = result.firstOrNull()?.title ?: getString(R.string.txt_chose)
        } else {
            mBinding.tvChoosePlaces.text = getString(R.string.txt_chose)
        }
    }

    /**
     * A response of 0 returns RESULT_OK and closes the screen; any other code leaves the screen
     * open.
     */
    override fun createFencing(response: Int) {
        if (response == 0) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun updateFencing(response: Int) {
        if (response == 0) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Order matters: validateTimeRulerView must run before the duplicate check and before the
     * FencingObj is built, because both read the start and finish strings it normalises.
     */
    override fun onSaveFencing() {
        val userInfo = SharedPreferenceHelper.getInstance(this).userInfo
        // The user id comes from stored preferences, not from the fencing being edited.
        val userId = userInfo!!.id

        // Edit mode keeps the stored id and uses updateFencing; create mode sends a null id with
        // the tapped place.
        if (fencingObj != null) {
            validateTimeRulerView()
            if (validateUpdateFencing()) {
                mViewModel.updateFencing(
                    FencingObj(
                        id = fencingObj!!.id,
                        userId = userId,
                        kidId = kidId!!,
                        onEntrance = mBinding.btnEntering.isSelected,
                        onExit = mBinding.btnExit.isSelected,
                        entranceMode = entranceMode,
                        entranceStartAt = entranceStartAt,
                        entranceFinishAt = entranceFinishAt,
                        exitStartAt = exitStartAt,
                        exitFinishAt = exitFinishAt,
                        exitMode = exitMode,
                        day0 = mBinding.tvSu.isSelected,
                        day1 = mBinding.tvMon.isSelected,
                        day2 = mBinding.tvTu.isSelected,
                        day3 = mBinding.tvWe.isSelected,
                        day4 = mBinding.tvTh.isSelected,
                        day5 = mBinding.tvFr.isSelected,
                        day6 = mBinding.tvSa.isSelected,
                        locationId = 0
                    )
                )
            } else {
                showErrorDialog(getString(R.string.this_notification_already_exists))
            }
        } else {
            validateTimeRulerView()
            if (validateCreateFencing()) {
                mViewModel.createFencing(
                    FencingObj(
                        id = null,
                        userId = userId,
                        kidId = kidId!!,
                        onEntrance = mBinding.btnEntering.isSelected,
                        onExit = mBinding.btnExit.isSelected,
                        entranceMode = entranceMode,
                        entranceStartAt = entranceStartAt,
                        entranceFinishAt = entranceFinishAt,
                        exitStartAt = exitStartAt,
                        exitFinishAt = exitFinishAt,
                        exitMode = exitMode,
                        day0 = mBinding.tvSu.isSelected,
                        day1 = mBinding.tvMon.isSelected,
                        day2 = mBinding.tvTu.isSelected,
                        day3 = mBinding.tvWe.isSelected,
                        day4 = mBinding.tvTh.isSelected,
                        day5 = mBinding.tvFr.isSelected,
                        day6 = mBinding.tvSa.isSelected,
                        locationId = placeId!!)
                )
            } else {
                showErrorDialog(getString(R.string.this_notification_already_exists))
            }
        }
    }

    /**
     * Keeps the stored fencings for the duplicate checks; until this arrives the list is empty and
     * every save passes the check.
     */
    override fun getAllFencing(response: Int, arrFencing: ArrayList<FencingObj>) {
        this.arrFencing.clear()
        this.arrFencing = arrFencing
    }

    // Time part of the duplicate-check key for the settings on screen
    private fun checkTimeRuler() : String{
        // Each non-empty epoch-second string is turned into milliseconds and formatted with
        // Utils.getTimeFromTimestamp, so the key holds formatted times rather than raw seconds.
        // Empty strings add nothing.
        val entrance = if (entranceStartAt != "") Utils.getTimeFromTimestamp(entranceStartAt.toLong() * 1000) else ""
        val entranceFinish = if (entranceFinishAt != "") Utils.getTimeFromTimestamp(entranceFinishAt.toLong() * 1000) else ""
        val exitFinish = if (exitFinishAt != "") Utils.getTimeFromTimestamp(exitFinishAt.toLong() * 1000) else ""
        val exitStart = if (exitStartAt != "") Utils.getTimeFromTimestamp(exitStartAt.toLong() * 1000) else ""
        return entrance + entranceFinish + exitStart + exitFinish
    }

    // Time part of the duplicate-check key for a stored fencing
    private fun checkTimeStamp(i: Int): String {
        val entrance = if (arrFencingByKidId[i].entranceStartAt != "") Utils.getTimeFromTimestamp(arrFencingByKidId[i].entranceStartAt.toLong() * 1000) else ""
        val entranceFinish = if (arrFencingByKidId[i].entranceFinishAt != "") Utils.getTimeFromTimestamp(arrFencingByKidId[i].entranceFinishAt.toLong() * 1000) else ""
        val exitFinish = if (arrFencingByKidId[i].exitFinishAt != "") Utils.getTimeFromTimestamp(arrFencingByKidId[i].exitFinishAt.toLong() * 1000) else ""
        val exitStart = if (arrFencingByKidId[i].exitStartAt != "") Utils.getTimeFromTimestamp(arrFencingByKidId[i].exitStartAt.toLong() * 1000) else ""
        // The order here (entrance start, entrance finish, exit start, exit finish) must stay the
        // same as in checkTimeRuler, or matching keys would differ.
        return entrance + entranceFinish + exitStart + exitFinish
    }

    /**
     * Returns false when one of the child's stored fencings has exactly the same settings. Both
     * keys join, with no separators, the kid id, the two on-flags, the entrance mode, the times,
     * the exit mode, the seven day flags and the place id. For example, kid 5, entering on, exit
     * off, mode 0, no times, exit mode 0, all days and place 3 give "5truefalse00" followed by
     * seven "true" and "3".
     */
    private fun validateCreateFencing(): Boolean {
        arrFencingByKidId.clear()
        val createFencingLocal = "" + kidId!! + mBinding.btnEntering.isSelected + mBinding.btnExit.isSelected + entranceMode + checkTimeRuler() + exitMode + mBinding.tvSu.isSelected + mBinding.tvMon.isSelected + mBinding.tvTu.isSelected + mBinding.tvWe.isSelected + mBinding.tvTh.isSelected + mBinding.tvFr.isSelected + mBinding.tvSa.isSelected + placeId!!

        // Only the child's own fencings can match, because the key starts with the kid id anyway.
        for (i in arrFencing.indices) {
            if (kidId == arrFencing[i].kidId) {
                arrFencingByKidId.add(arrFencing[i])
            }
        }
        for (i in arrFencingByKidId.indices) {
            val createFencingServer = "" + arrFencingByKidId[i].kidId + arrFencingByKidId[i].onEntrance + arrFencingByKidId[i].onExit + arrFencingByKidId[i].entranceMode + checkTimeStamp(i) + arrFencingByKidId[i].exitMode + arrFencingByKidId[i].day0 + arrFencingByKidId[i].day1 + arrFencingByKidId[i].day2 + arrFencingByKidId[i].day3 + arrFencingByKidId[i].day4 + arrFencingByKidId[i].day5 + arrFencingByKidId[i].day6 + arrFencingByKidId[i].locationId

            if (createFencingLocal == createFencingServer) {
                return false
            }
        }
        return true
    }

    private fun validateUpdateFencing(): Boolean {
        arrFencingByKidId.clear()
        // Unlike the create key, this one leaves out the place id: only the child's other alerts at
        // the same place are compared.
        val updateFencingLocal = "" + kidId!! + mBinding.btnEntering.isSelected + mBinding.btnExit.isSelected + entranceMode + checkTimeRuler() + exitMode + mBinding.tvSu.isSelected + mBinding.tvMon.isSelected + mBinding.tvTu.isSelected + mBinding.tvWe.isSelected + mBinding.tvTh.isSelected + mBinding.tvFr.isSelected + mBinding.tvSa.isSelected

        for (i in arrFencing.indices) {
            // The fencing being edited is skipped, so saving it unchanged does not count as a
            // duplicate of itself.
            if (kidId == arrFencing[i].kidId && arrFencing[i].locationId == fencingObj!!.locationId && arrFencing[i].id != fencingObj!!.id) {
                arrFencingByKidId.add(arrFencing[i])
            }
        }
        for (i in arrFencingByKidId.indices) {
            val updateFencingServer = "" + arrFencingByKidId[i].kidId + arrFencingByKidId[i].onEntrance + arrFencingByKidId[i].onExit + arrFencingByKidId[i].entranceMode + checkTimeStamp(i) + arrFencingByKidId[i].exitMode + arrFencingByKidId[i].day0 + arrFencingByKidId[i].day1 + arrFencingByKidId[i].day2 + arrFencingByKidId[i].day3 + arrFencingByKidId[i].day4 + arrFencingByKidId[i].day5 + arrFencingByKidId[i].day6

            if (updateFencingLocal == updateFencingServer) {
                return false
            }
        }
        return true
    }

    /**
     * Labels the day views and wires their taps. The inner loop stops once j is i + 1, so view i
     * ends up with shortWeekdays[i + 1] with its first letter in upper case. For example, i = 2
     * (tvTu) takes index 3, Tuesday; index 0 of shortWeekdays is never used.
     */
    private fun setDay() {
        val arrWeekdays = DateFormatSymbols(Constants.DEFAULT_LOCALE).shortWeekdays
        for (i in listTextView!!.indices) {
            for (j in 1 until arrWeekdays.size) {
                listTextView!![i].text = arrWeekdays[j].substring(0, 1).uppercase(Locale.ROOT) + arrWeekdays[j].substring(1)
                if (i == j - 1) {
                    break
                }
            }
        }
        for (i in listTextView!!.indices) {
            listTextView!![i].setOnClickListener(dayClickListener)
            // In edit mode the stored day flags are applied on each pass, giving the same result
            // each time; in create mode every day starts selected.
            if (fencingObj != null) {
                updateWeekDays()
            } else {
                listTextView!![i].isSelected = true
            }
        }
    }

    /**
     * Builds the day label. All seven selected shows the every-day text. Otherwise the selected
     * day names are joined in Sunday-first order and cut at the last comma. For example, Monday
     * and Wednesday give "Mon, Wed, ", then "Mon, Wed". No day selected also shows the every-day
     * text.
     */
    private fun checkDay() {
        if (mBinding.tvMon.isSelected && mBinding.tvTu.isSelected && mBinding.tvWe.isSelected && mBinding.tvTh.isSelected && mBinding.tvFr.isSelected &&
            mBinding.tvSa.isSelected && mBinding.tvSu.isSelected
        ) {
            mBinding.tvEveryday.text = getString(R.string.every_day)
        } else {
            for (i in listTextView!!.indices) {
                if (listTextView!![i].isSelected) {
                    weekDays += listTextView!![i].text.toString() + ", "
                }
            }
            weekDays.trim()
            val index = weekDays.lastIndexOf(",")
            if (weekDays == "") {
                mBinding.tvEveryday.text = getString(R.string.every_day)
            } else {
                val selectedDays = weekDays.substring(0, index)
                mBinding.tvEveryday.text = selectedDays.trim()
            }
        }
    }

    /**
     * Fills the start and finish strings that get saved from the mode. Mode 0 clears both. Mode 1
     * puts the exact time in start and clears finish. Mode 2 leaves the interval ruler's values
     * unchanged.
     */
    private fun validateTimeRulerView() {
        if (entranceMode == 0L) {
            entranceStartAt = ""
            entranceFinishAt = ""
        } else if (entranceMode == 1L) {
            entranceStartAt = entranceExact
            entranceFinishAt = ""
        }
        if (exitMode == 0L) {
            exitStartAt = ""
            exitFinishAt = ""
        } else if (exitMode == 1L) {
            exitStartAt = exitExact
            exitFinishAt = ""
        }

    }

    /**
     * Each tap flips one day's selection; the views' selected state is itself the data that
     * checkDay and the save read.
     */
    private val dayClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.tvFr -> mBinding.tvFr.isSelected = !mBinding.tvFr.isSelected
            R.id.tvMon -> mBinding.tvMon.isSelected = !mBinding.tvMon.isSelected
            R.id.tvSa -> mBinding.tvSa.isSelected = !mBinding.tvSa.isSelected
            R.id.tvSu -> mBinding.tvSu.isSelected = !mBinding.tvSu.isSelected
            R.id.tvTh -> mBinding.tvTh.isSelected = !mBinding.tvTh.isSelected
            R.id.tvTu -> mBinding.tvTu.isSelected = !mBinding.tvTu.isSelected
            R.id.tvWe -> mBinding.tvWe.isSelected = !mBinding.tvWe.isSelected
        }
    }

    /**
     * Sets defaults so a save without touching a ruler still has times: the exact times are
     * today's midnight and the intervals cover today's midnight to hour 24. Because Calendar is
     * lenient by default, hour 24 rolls over to the next day's midnight.
     */
    private fun timeRulerInit() {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 24
        calendar[Calendar.MINUTE] = 0
        val dateEnd = calendar.timeInMillis / 1000

        val calendarStart = Calendar.getInstance()
        calendarStart[Calendar.HOUR_OF_DAY] = 0
        calendarStart[Calendar.MINUTE] = 0
        val dateStart = calendarStart.timeInMillis / 1000
        exitExact = dateStart.toString()
        entranceExact = dateStart.toString()
        exitStartAt = dateStart.toString()
        exitFinishAt = dateEnd.toString()
        entranceStartAt = dateStart.toString()
        entranceFinishAt = dateEnd.toString()
        mBinding.rulerViewExact.setMode(RulerView.MODE_SINGLE)
        mBinding.rulerViewInterval.setMode(RulerView.MODE_RANGE)
        mBinding.rulerViewExit.setMode(RulerView.MODE_SINGLE)
        mBinding.rulerViewIntervalExit.setMode(RulerView.MODE_RANGE)
        // In edit mode the stored times then replace these defaults.
        if (fencingObj != null) {
            updateEntrance()
            updateExit()
        }
    }


    //update Week Day
    private fun updateWeekDays() {
        mBinding.layoutSelectDate.visibility = View.VISIBLE
        mBinding.tvEveryday.text = getString(R.string.save_date)
        mBinding.tvSu.isSelected = fencingObj!!.day0
        mBinding.tvMon.isSelected = fencingObj!!.day1
        mBinding.tvTu.isSelected = fencingObj!!.day2
        mBinding.tvWe.isSelected = fencingObj!!.day3
        mBinding.tvTh.isSelected = fencingObj!!.day4
        mBinding.tvFr.isSelected = fencingObj!!.day5
        mBinding.tvSa.isSelected = fencingObj!!.day6
    }

    //update Exit
    private fun updateExit() {
        mBinding.btnExit.isSelected = fencingObj!!.onExit
        if (mBinding.btnExit.isSelected) {
            mBinding.viewChooseExit.visibility = View.VISIBLE
            // Mode 0 keeps the all-day button, which initComponent already selected.
            if (fencingObj!!.exitMode.toString() == "0") {
                mBinding.btnAlwaysExit.isSelected = true
            } else if (fencingObj!!.exitMode.toString() == "1") {
                mBinding.btnExactTimeExit.isSelected = true
                mBinding.btnAlwaysExit.isSelected = false
                mBinding.viewTimerPickerExit.visibility = View.VISIBLE
                // For an exact time, the stored start goes into exitExact because
                // validateTimeRulerView copies exitExact back into exitStartAt on save.
                exitExact = fencingObj!!.exitStartAt
                mBinding.rulerViewExit.setSelectedValue1(updateValueRuler(fencingObj!!.exitStartAt.toLong()))
            } else {
                mBinding.btnIntervalExit.isSelected = true
                mBinding.btnAlwaysExit.isSelected = false
                mBinding.viewTimerPickerIntervalExit.visibility = View.VISIBLE
                exitStartAt = fencingObj!!.exitStartAt
                exitFinishAt = fencingObj!!.exitFinishAt
                val exitFinishAt = fencingObj!!.exitFinishAt.toLong()
                val exitStartAt = fencingObj!!.exitStartAt.toLong()
                mBinding.rulerViewIntervalExit.setSelectedValue1(updateValueRuler(exitStartAt))
                mBinding.rulerViewIntervalExit.setSelectedValue2(updateValueRuler(exitFinishAt))
            }
        }
    }

    //update Entrance
    private fun updateEntrance() {
        mBinding.btnEntering.isSelected = fencingObj!!.onEntrance
        if (mBinding.btnEntering.isSelected) {
            mBinding.viewChooseEntering.visibility = View.VISIBLE
            if (fencingObj!!.entranceMode.toString() == "0") {
                mBinding.btnAlways.isSelected = true
            } else if (fencingObj!!.entranceMode.toString() == "1") {
                mBinding.btnExactTime.isSelected = true
                mBinding.btnAlways.isSelected = false
                mBinding.viewTimerPickerArrival.visibility = View.VISIBLE
                entranceExact = fencingObj!!.entranceStartAt
                mBinding.rulerViewExact.setSelectedValue1(updateValueRuler(fencingObj!!.entranceStartAt.toLong()))
            } else {
                mBinding.btnInterval.isSelected = true
                mBinding.btnAlways.isSelected = false
                mBinding.viewTimerPickerInterval.visibility = View.VISIBLE
                entranceStartAt = fencingObj!!.entranceStartAt
                entranceFinishAt = fencingObj!!.entranceFinishAt
                val entranceFinishAt = fencingObj!!.entranceFinishAt.toLong()
                val entranceStartAt = fencingObj!!.entranceStartAt.toLong()
                mBinding.rulerViewInterval.setSelectedValue1(updateValueRuler(entranceStartAt))
                mBinding.rulerViewInterval.setSelectedValue2(updateValueRuler(entranceFinishAt))
            }
        }
    }

    /**
     * Reverse of valueRuler: it takes the local hour and minute of the epoch-second value and
     * divides the minutes since midnight by SPACE_RULER. Integer division rounds down, so a time
     * between two ruler steps snaps to the earlier one. The date is ignored.
     */
    private fun updateValueRuler(timeSeconds: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeSeconds * 1000
        val min = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
        return min / Constants.SPACE_RULER
    }
}
