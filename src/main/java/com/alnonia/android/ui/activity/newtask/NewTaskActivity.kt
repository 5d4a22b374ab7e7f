/*
 * Builds a form for creating a task for a child, or for editing a task passed in through the
 * intent, and sends the result through NewTaskViewModel. In onCreate the child list loads into a
 * horizontal selector, and in edit mode the fields are pre-filled from the task. The day chips
 * (today, tomorrow, a picked day), the deadline and notify switches, the reward counter and the
 * message all call updateUI. In edit mode updateUI enables the submit button only when something
 * differs from the loaded task. The submit click builds a fresh TaskObj from the views, and the
 * navigator callbacks return the selected child to the caller and finish.
 */
package com.alnonia.android.ui.activity.newtask

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.databinding.ActivityNewTaskBinding
import com.alnonia.android.model.Child
import com.alnonia.android.model.TaskObj
import com.alnonia.android.ui.activity.home.ChildSelectorAdapter
import com.alnonia.android.ui.base.BaseActivity
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.Utils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Create task activity
 */
class NewTaskActivity : BaseActivity<ActivityNewTaskBinding, NewTaskViewModel>(), NewTaskNavigator,
    DatePickerDialog.OnDateSetListener {

    companion object {
        /**
         * Key for the child extra; the same key carries the selected child back in the result
         * intent.
         */
        const val EXTRA_KID = "EXTRA_KID"
        const val EXTRA_TASK = "EXTRA_TASK"
    }

    /**
     * Created in onCreate before the child list is loaded; the submit and result callbacks read
     * its selectedChild.
     */
    private lateinit var childrenAdapter: ChildSelectorAdapter
    /**
     * The task being edited, kept so updateUI and the date handlers can compare the form against
     * it.
     */
    private var todo: TaskObj? = null
    /**
     * Set only by onDateSet, as the picked day at 23:59; submit reads it when the picked-day chip
     * is active.
     */
    private var dateSelected: Date? = null
    /**
     * Assigned only while loading an edited task, so it holds the original deadline choice, not
     * the chip selected now.
     */
    private var typeDeadLine: Int = -1 // 0: today, 1: tomorrow, 2: other day, -1: none
    private var isEditTodo = false
    override fun getLayoutRes(): Int = R.layout.activity_new_task

    override fun getViewModel(): NewTaskViewModel {
        // Registers this activity as the view model's navigator so the create and update callbacks
        // below can reach it.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(NewTaskViewModel::class.java)

        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        mBinding.viewModel = mViewModel
        initComponent()
        addListener()
        mBinding.include.navTvTitle.text = getString(R.string.txt_new_task)
        mBinding.include.navBtnRight.setImageResource(R.mipmap.ic_delete_black)
        // The delete action is given an icon but stays hidden on this screen.
        mBinding.include.navBtnRight.visibility = View.GONE
        mBinding.rcChildren.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Starts empty with a no-op click callback; the observer below fills it once the children
        // load.
        childrenAdapter = ChildSelectorAdapter(ArrayList()) {}


        // The observer is attached only after the reload finishes, so the adapter fills when the
        // list arrives.
        mViewModel.reloadChildList {
            mViewModel.childrenList.observe(this) { children ->
                val showList = ArrayList<Child>()
                // Both extras together mean edit mode: the list is narrowed to the task's child,
                // matched by id. If no id matches, the list stays empty.
                if (intent.hasExtra(EXTRA_KID) && intent.hasExtra(EXTRA_TASK)) {
                    val child = intent.getSerializableExtra(EXTRA_KID) as Child?
                    if (child != null) {
                        for (j in children.indices)
                            if (children[j].id == child.id) {
                                showList.add(children[j])
                                break
                            }
                    }
                } else {
                    showList.addAll(children)
                }


                childrenAdapter.setData(showList)
                if (children.isNotEmpty()) {
                    // A child extra preselects that child even when creating. With no extra, the
                    // list holds every child and is known to be non-empty, so index 0 is always
                    // present.
                    if (intent.hasExtra(EXTRA_KID)) {
                        val child = intent.getSerializableExtra(EXTRA_KID) as Child?
                        if (child != null) childrenAdapter.selectedChild = child
                    } else {
                        childrenAdapter.selectedChild = showList[0]
                    }
                }
                childrenAdapter.notifyDataSetChanged()
            }
        }

        mBinding.rcChildren.adapter = childrenAdapter


        // Notifications start on and the deadline starts off; in edit mode the loaded task
        // overrides both below.
        mBinding.switchNotify.isSelected = true
        mBinding.switchDeadline.isSelected = false

        mBinding.edtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // A blank or whitespace-only message always disables submit. In edit mode a non-blank
            // one goes through updateUI, so the button turns on only when the form differs from
            // the task.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.trim().isNotEmpty()) {
                        if (isEditTodo) {
                            updateUI()
                        } else {
                            mBinding.button.isEnabled = it.trim().isNotEmpty()
                        }
                    } else {
                        mBinding.button.isEnabled = false
                    }
                }
            }

        })

        if (intent.hasExtra(EXTRA_TASK)) {
            val task = intent.getSerializableExtra(EXTRA_TASK) as TaskObj?
            if (task != null) {
                // isEditTodo is set before setText on purpose: setText fires the watcher, which
                // must take the edit branch through updateUI.
                todo = task
                isEditTodo = true
                mBinding.rcChildren.isEnabled = false
                mBinding.rcChildren.isClickable = false
                mBinding.button.isEnabled = false
                mBinding.edtMessage.setText(task.message)
                mBinding.tvNumberReward.text = task.amount.toString()
                mBinding.switchNotify.isSelected = task.isNotify
                // An empty value or the epoch-zero string both mean no deadline. The value is
                // normalised to "" because updateUI tests for exactly that, and Today is
                // preselected as the default if the switch is turned on later.
                if (task.deadlineAt == "" || task.deadlineAt == "1970-01-01 00:00:00 UTC") {
                    task.deadlineAt = ""
                    mBinding.tvToday.isSelected = true
                } else {
                    mBinding.switchDeadline.isSelected = true
                    mBinding.tvToday.isSelected = false
                    mBinding.tvTomorrow.isSelected = false
                    mBinding.tvSelectDay.isSelected = false
                    mBinding.layoutTime.visibility = View.VISIBLE
                    // If parsing returns null, no chip is selected and typeDeadLine stays -1.
                    val dateDeadline = Utils.parseDayTime(task.deadlineAt)
                    dateDeadline?.let {

                        if (DateUtils.isToday(it.time)) {
                            mBinding.tvToday.isSelected = true
                            typeDeadLine = 0
                        } else if (Utils.isTomorrow(dateDeadline)) {
                            mBinding.tvTomorrow.isSelected = true
                            typeDeadLine = 1
                        } else {
                            mBinding.tvSelectDay.isSelected = true
                            mBinding.tvSelectDay.text = Utils.getDateFromTimestamp(dateDeadline.time)
                            typeDeadLine = 2
                        }
                    }
                }

                // Runs once after filling the form, so submit starts disabled until the user
                // changes something.
                updateUI()
            }
        }
    }

    private fun initComponent() {

    }

    private fun addListener() {
        mBinding.include.navBtnBack.setOnClickListener {
            finish()
        }

        Utils.setSingleClickListener(mBinding.button) {
            val userInfo = SharedPreferenceHelper.getInstance(this).userInfo
                ?: return@setSingleClickListener
            val task = TaskObj()
            task.ownerId = userInfo.id
            // The amount is parsed from the counter text, which onPlus and onMinus always keep
            // numeric.
            task.kidId = childrenAdapter.selectedChild.id
            task.message = mBinding.edtMessage.text.toString().trim()
            task.amount = mBinding.tvNumberReward.text.toString().toLong()
            task.isNotify = mBinding.switchNotify.isSelected

            // Deadlines are sent as epoch seconds in a string, for the chosen local day at 23:59.
            // Only the hour and minute are set, so seconds carry over from the current time. With
            // the picked-day chip active but no date picked, deadlineAt is not set on the new
            // task.
            if (mBinding.switchDeadline.isSelected) {
                if (mBinding.tvToday.isSelected) {
                    val calender = Calendar.getInstance()
                    calender[Calendar.HOUR_OF_DAY] = 23
                    calender[Calendar.MINUTE] = 59
                    task.deadlineAt = (calender.time.time / 1000).toString()
                } else if (mBinding.tvTomorrow.isSelected) {
                    val calender = Calendar.getInstance()
                    calender.add(Calendar.DATE, 1)
                    calender[Calendar.HOUR_OF_DAY] = 23
                    calender[Calendar.MINUTE] = 59
                    task.deadlineAt = (calender.time.time / 1000).toString()
                } else {
                    if (dateSelected != null) {
                        task.deadlineAt = (dateSelected!!.time / 1000).toString()
                    }
                }
            }

            // An edit keeps the original owner and id, so the update targets the loaded task and
            // not the current user's id.
            if (isEditTodo) {
                todo?.let {
                    task.ownerId = it.ownerId
                    task.id = it.id
                }

                mViewModel.updateTask(task)
            } else {
                mViewModel.createTask(task)
            }
        }
    }

    private fun updateUI() {
        if (isEditTodo && todo != null) {
            //so sanh deadline
            val change = if (mBinding.switchDeadline.isSelected == (todo!!.deadlineAt == "")) {
                mBinding.switchDeadline.isSelected == (todo!!.deadlineAt == "")
            } else {
                var flag = false
                if (typeDeadLine == 0 && !mBinding.tvToday.isSelected) {
                    flag = true
                }
                if (typeDeadLine == 1 && !mBinding.tvTomorrow.isSelected) {
                    flag = true
                }
                if (typeDeadLine == 2 && !mBinding.tvSelectDay.isSelected) {
                    flag = true
                }
                flag
            }

            // Submit enables if the trimmed message, reward text, notify state or deadline differ
            // from the loaded task.
            mBinding.button.isEnabled = mBinding.edtMessage.text.trim().toString() != todo!!.message ||
                    mBinding.tvNumberReward.text != todo!!.amount.toString() ||
                    mBinding.switchNotify.isSelected != todo!!.isNotify ||
                    change
        }


        // Applies in both modes and after the check above, so an empty message always wins.
        if (mBinding.edtMessage.text.trim().isEmpty()) mBinding.button.isEnabled = false
    }

    /**
     * Creating and updating end the same way: return RESULT_OK with the selected child and close.
     */
    override fun onCreateTask(answer: Services.TodoAnswer) {
        val intent = Intent()
        intent.putExtra(EXTRA_KID, childrenAdapter.selectedChild)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onUpdateTask(answer: Services.TodoAnswer) {
        val intent = Intent()
        intent.putExtra(EXTRA_KID, childrenAdapter.selectedChild)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Selecting Today clears any picked date label back to the "set" text. dateSelected is kept,
     * but submit ignores it unless the picked-day chip is active.
     */
    override fun onTvToday() {
        hideKeyBoard()
        mBinding.tvToday.isSelected = true
        mBinding.tvTomorrow.isSelected = false
        mBinding.tvSelectDay.isSelected = false

        if (isEditTodo) {
            mBinding.tvSelectDay.text = getString(R.string.set)
        } else {
            if (mBinding.tvSelectDay.text != getString(R.string.set))
                mBinding.tvSelectDay.text = getString(R.string.set)
        }
        updateUI()
    }

    override fun onTvTomorrow() {
        hideKeyBoard()
        mBinding.tvToday.isSelected = false
        mBinding.tvTomorrow.isSelected = true
        mBinding.tvSelectDay.isSelected = false

        if (isEditTodo) {
            mBinding.tvSelectDay.text = getString(R.string.set)
        } else {
            mBinding.tvSelectDay.text = getString(R.string.set)
            if (mBinding.tvSelectDay.text != getString(R.string.set))
                mBinding.tvSelectDay.text = getString(R.string.set)
        }
        updateUI()
    }

    override fun onTvSelectDay() {
        hideKeyBoard()
        // When the original deadline was another day and that chip is not active, its date label
        // is restored before the picker opens.
        if (typeDeadLine == 2) {
            todo?.let {
                val deadlineDate = Utils.parseDayTime(it.deadlineAt)
                if (deadlineDate != null && !mBinding.tvSelectDay.isSelected)
                    mBinding.tvSelectDay.text = Utils.getDateFromTimestamp(deadlineDate.time)
            }
        }
        mBinding.tvToday.isSelected = false
        mBinding.tvTomorrow.isSelected = false
        mBinding.tvSelectDay.isSelected = true
        val now = Calendar.getInstance()
        // The picker starts on today, and minDate prevents choosing an earlier day.
        val dpd = DatePickerDialog.newInstance(
            this,
            now[Calendar.YEAR],  // Initial year selection
            now[Calendar.MONTH],  // Initial month selection
            now[Calendar.DAY_OF_MONTH] // Initial day selection
        )
        dpd.minDate = now
        dpd.setOkText(getString(R.string.txt_chose))
        dpd.locale = Constants.DEFAULT_LOCALE
        dpd.setOkColor(resources.getColor(R.color.orangeTextHighLight))
        dpd.setCancelText(getString(R.string.cancel))
        dpd.setCancelColor(resources.getColor(R.color.colorTextSecondary))

        // A label still reading "set" means no day was picked. Create mode falls back to Today.
        // Edit mode restores the chip matching the original deadline type.
        dpd.setOnCancelListener {
            if (mBinding.tvSelectDay.text == getString(R.string.set)) {
                if (isEditTodo) {
                    if (typeDeadLine == 0) {
                        mBinding.tvToday.isSelected = true
                        mBinding.tvTomorrow.isSelected = false
                        mBinding.tvSelectDay.isSelected = false
                    } else if (typeDeadLine == 1) {
                        mBinding.tvToday.isSelected = false
                        mBinding.tvTomorrow.isSelected = true
                        mBinding.tvSelectDay.isSelected = false
                    } else {
                        mBinding.tvToday.isSelected = false
                        mBinding.tvTomorrow.isSelected = false
                        mBinding.tvSelectDay.isSelected = true
                        if (mBinding.tvSelectDay.text != getString(R.string.set))
                            mBinding.tvSelectDay.text = getString(R.string.set)
                    }
                    updateUI()
                } else {
                    mBinding.tvToday.isSelected = true
                    mBinding.tvTomorrow.isSelected = false
                    mBinding.tvSelectDay.isSelected = false
                }
            } else {
                // A date label is present: edit mode with an originally picked day restores that
                // original date, while create mode reverts the chips to Today and leaves the label
                // as it is.
                if (isEditTodo) {
                    if (typeDeadLine == 2) {
                        mBinding.tvToday.isSelected = false
                        mBinding.tvTomorrow.isSelected = false
                        mBinding.tvSelectDay.isSelected = true
                        todo?.let {
                            val deadlineDate = Utils.parseDayTime(it.deadlineAt)
                            if (deadlineDate != null)
                                mBinding.tvSelectDay.text = Utils.getDateFromTimestamp(deadlineDate.time)
                        }
                    }
                    updateUI()
                } else {
                    mBinding.tvToday.isSelected = true
                    mBinding.tvTomorrow.isSelected = false
                    mBinding.tvSelectDay.isSelected = false
                }
            }
        }
        dpd.show(supportFragmentManager, "datePickerDialog")
    }


    override fun onSwitchDeadLine() {
        hideKeyBoard()
        // Toggling shows or hides the day chips. In create mode each toggle also resets the choice
        // to Today.
        mBinding.switchDeadline.isSelected = !mBinding.switchDeadline.isSelected
        if (mBinding.switchDeadline.isSelected) {
            mBinding.layoutTime.visibility = View.VISIBLE
        } else {
            mBinding.layoutTime.visibility = View.GONE
        }

        if (!isEditTodo) {
            mBinding.tvToday.isSelected = true
            mBinding.tvTomorrow.isSelected = false
            mBinding.tvSelectDay.isSelected = false
        }

        updateUI()
    }

    override fun onSwitchNotify() {
        hideKeyBoard()
        mBinding.switchNotify.isSelected = !mBinding.switchNotify.isSelected

        updateUI()
    }

    override fun onPlus() {
        hideKeyBoard()
        // Counter text is always an integer written by these two handlers or loaded from the task
        // amount.
        val numberReward = mBinding.tvNumberReward.text.toString().toInt()
        mBinding.tvNumberReward.text = (numberReward + 1).toString()

        updateUI()
    }

    override fun onMinus() {
        hideKeyBoard()
        val numberReward = mBinding.tvNumberReward.text.toString().toInt()
        // Decrement stops at 1, so the reward never goes below 1 through this button.
        if (numberReward > 1) mBinding.tvNumberReward.text = (numberReward - 1).toString()

        updateUI()
    }


    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Calendar months are zero-based, hence the +1. Parts are not zero-padded, so month index
        // 2, day 5 ends in "-3-5".
        val date = "$year-${monthOfYear + 1}-$dayOfMonth"
        mBinding.tvSelectDay.text = date
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // The picked day's deadline is set to 23:59, matching the Today and Tomorrow cases in the
        // submit handler.
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        dateSelected = cal.time

        updateUI()
        // In edit mode, submit is forced on when the label differs from the original deadline
        // formatted by getDateFromTimestamp, even if updateUI found no change.
        todo?.let {
            val deadlineDate = Utils.parseDayTime(it.deadlineAt)
            if (deadlineDate != null && mBinding.tvSelectDay.text != Utils.getDateFromTimestamp(deadlineDate.time))
                mBinding.button.isEnabled = true
        }
    }
}
