package com.alnonia.android.ui.fragment.tasks

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.databinding.FragmentTasksBinding
import com.alnonia.android.model.Child
import com.alnonia.android.model.TaskObj
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.ui.activity.newtask.NewTaskActivity
import com.alnonia.android.ui.base.BaseHomeFragment
import com.alnonia.android.utils.Constants

/**
 * The tasks tab: the child's current tasks and the ones it has done. A deleted task is archived on
 * the server and shown in neither list.
 */
class TasksFragment : BaseHomeFragment<FragmentTasksBinding, TasksViewModel>(), TasksNavigation {

    override val layoutRes: Int = R.layout.fragment_tasks

    /**
     * Each read goes through ViewModelProvider, which returns the same instance for this fragment,
     * and sets this fragment as its navigator again.
     */
    override val viewModel: TasksViewModel
        get() {
            val viewModel = ViewModelProvider(this, viewModelFactory)[TasksViewModel::class.java]
            viewModel.setNavigator(this)
            return viewModel
        }

    private val home: HomeActivity? get() = activity as? HomeActivity

    /**
     * Both lists are the adapters' own backing lists. onGetAllTask and loadTasks change them in
     * place, and showLists then notifies the adapters.
     */
    private val topical = ArrayList<TaskObj>()
    private val archive = ArrayList<TaskObj>()
    private lateinit var topicalAdapter: TasksAdapter
    private lateinit var archiveAdapter: ArchiveAdapter
    private var children: List<Child> = ArrayList()
    /**
     * Holds the id of the child whose tasks were last requested, or 0 when there was no usable
     * child. Null means nothing counts as loaded.
     */
    private var loadedChildId: Long? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The push names the child whose tasks changed, as text
            val kidId = intent?.getStringExtra(Constants.EXTRA_KID_ID)?.toLongOrNull()
            // A missing or non-numeric id is treated as a match. When the tab is not resumed, only
            // the marker is cleared, so loadIfChanged in onResume does the load.
            if (kidId == null || kidId == currentChild()?.id) {
                loadedChildId = null
                if (isResumed) loadTasks(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mViewModel

        // The delete callbacks also carry the list, so confirmDelete reads the task from the list
        // the tapped row belongs to.
        topicalAdapter = TasksAdapter(topical, { task -> openTask(task) }, { position ->
            confirmDelete(topical, position)
        })
        archiveAdapter = ArchiveAdapter(archive) { position -> confirmDelete(archive, position) }
        mBinding.rcTopical.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rcTopical.adapter = topicalAdapter
        mBinding.rcArchive.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rcArchive.adapter = archiveAdapter

        mBinding.appCompatImageView.setOnClickListener { home?.openDrawer() }
        mBinding.btnAddNewTask.setOnClickListener { openTask(null) }
        mBinding.swipeRefresh.setOnRefreshListener { loadTasks(false) }

        // The child list observer is attached only after reloadChildList calls back. It is skipped
        // if the view is gone by then, because viewLifecycleOwner needs a view.
        mViewModel.reloadChildList {
            if (this@TasksFragment.view == null) return@reloadChildList
            mViewModel.childrenList.observe(viewLifecycleOwner) {
                children = it
                loadIfChanged()
            }
        }
        home?.selectedChildData?.observe(viewLifecycleOwner) { loadIfChanged() }

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter(Constants.BROADCAST_RELOAD_TASK_LIST))
        // Applies the lists' current contents to the new views before any server answer arrives.
        // The lists are fields, so they can still hold data from an earlier view.
        showLists()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        loadIfChanged()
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
        // With no child, this compares against 0, the same value loadTasks stores. So an empty
        // child list does not trigger a reload on every call.
        if (loadedChildId != (currentChild()?.id ?: 0L)) loadTasks(true)
    }

    private fun loadTasks(withLoading: Boolean) {
        if (!isBindingRead) return
        val child = currentChild()
        loadedChildId = child?.id ?: 0L
        // Without a usable child, the lists are cleared locally and the refresh spinner is
        // stopped, with no server call.
        if (child == null || child.id <= 0L) {
            topical.clear()
            archive.clear()
            showLists()
            mBinding.swipeRefresh.isRefreshing = false
            return
        }
        mViewModel.getAllTask(child.id, withLoading)
    }

    private fun openTask(task: TaskObj?) {
        val child = currentChild() ?: return
        if (child.id <= 0L) return
        val intent = Intent(requireContext(), NewTaskActivity::class.java)
        intent.putExtra(NewTaskActivity.EXTRA_KID, child)
        if (task != null) intent.putExtra(NewTaskActivity.EXTRA_TASK, task)
        startActivityForResult(intent, REQUEST_CODE_TASK)
    }

    private fun confirmDelete(list: ArrayList<TaskObj>, position: Int) {
        // The position may be stale, or -1 when the row no longer has one, so it is checked
        // against the list first.
        if (position < 0 || position >= list.size) return
        val task = list[position]
        ConfirmDeleteDialog(position, getString(R.string.home_txt_delete_task_title)) {
            // The id is captured here, so the dialog deletes this task even if the list is
            // reloaded while the dialog is open.
            mViewModel.deleteTask(task.id)
        }.show(childFragmentManager, "confirmDeleteTask")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_TASK && resultCode == Activity.RESULT_OK) {
            // The task may have been given to another child: show that child's tasks.
            val child = data?.getSerializableExtra(NewTaskActivity.EXTRA_KID) as Child?
            if (child != null && child.id > 0L && child.id != currentChild()?.id) {
                home?.selectChild(child)
            }
            // Cleared so the load runs even when the child did not change.
            loadedChildId = null
            loadTasks(true)
        }
    }

    private fun showLists() {
        topicalAdapter.notifyDataSetChanged()
        archiveAdapter.notifyDataSetChanged()
        mBinding.tvTopical.visibility = if (topical.isEmpty()) View.GONE else View.VISIBLE
        mBinding.rcTopical.visibility = if (topical.isEmpty()) View.GONE else View.VISIBLE
        mBinding.tvArchive.visibility = if (archive.isEmpty()) View.GONE else View.VISIBLE
        mBinding.rcArchive.visibility = if (archive.isEmpty()) View.GONE else View.VISIBLE
        mBinding.tvNoData.visibility = if (topical.isEmpty() && archive.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onGetAllTask(response: Services.TodosAnswer) {
        if (!isBindingRead) return
        mBinding.swipeRefresh.isRefreshing = false
        topical.clear()
        archive.clear()
        for (todo in response.todosList) {
            if (todo.isArchive) continue
            if (todo.isDone) archive.add(TaskObj(todo)) else topical.add(TaskObj(todo))
        }
        showLists()
    }

    override fun onErrorGetTask(message: String) {
        if (!isBindingRead) return
        mBinding.swipeRefresh.isRefreshing = false
        showError(message)
    }

    override fun onDelete(res: Services.TodoAnswer) {
        // Reloads without the loading indicator. The next answer no longer lists the deleted task
        // among the shown ones.
        loadTasks(false)
    }

    override fun onErrorDelete(message: String) {
        showError(message)
    }

    companion object {
        const val REQUEST_CODE_TASK = 30
    }
}
