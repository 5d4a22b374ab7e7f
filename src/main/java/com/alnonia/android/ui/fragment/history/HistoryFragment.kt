/*
 * Loads a child's location points for a chosen day and time span, pages through them, and turns
 * them into stops for a list and a map. The day buttons, the calendar and the two rulers set day,
 * timeMode and the ruler positions. Each finished change calls loadPoints, which cancels the
 * pending request, records a key built from child and span, and asks the view model for the first
 * page. onGetPoint collects pages whose key still matches and asks for more while full pages with
 * a cursor arrive. It then lets showGroups rebuild the stops and both views. loadIfChanged reloads
 * on resume, or when the children or the selection change, but only if the key differs from the
 * one last loaded.
 */
package com.alnonia.android.ui.fragment.history

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.v1.Services
import com.alnonia.android.R
import com.alnonia.android.databinding.FragmentHistoryBinding
import com.alnonia.android.databinding.LayoutMarkerHistoryBinding
import com.alnonia.android.model.Child
import com.alnonia.android.model.LocationGroup
import com.alnonia.android.model.Place
import com.alnonia.android.ui.activity.home.HomeActivity
import com.alnonia.android.ui.base.BaseHomeFragment
import com.alnonia.android.utils.Constants
import com.alnonia.android.utils.Utils
import com.alnonia.android.views.RulerView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import kotlinx.coroutines.Job
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline

/**
 * The history tab: a child's points over a chosen day and time, grouped into stops, as a numbered
 * list and as numbered markers on the map.
 */
class HistoryFragment : BaseHomeFragment<FragmentHistoryBinding, HistoryViewModel>(), HistoryNavigation,
    DatePickerDialog.OnDateSetListener {

    override val layoutRes: Int = R.layout.fragment_history

    /**
     * Each read gets this fragment's single view model through ViewModelProvider, so repeated
     * reads return the same instance. Each read also re-attaches this fragment as navigator, which
     * is how onGetPoint gets called.
     */
    override val viewModel: HistoryViewModel
        get() {
            val viewModel = ViewModelProvider(this, viewModelFactory)[HistoryViewModel::class.java]
            viewModel.setNavigator(this)
            return viewModel
        }

    /**
     * Null when the fragment is not attached to a HomeActivity. Every use goes through ?., so it
     * is skipped in that case.
     */
    private val home: HomeActivity? get() = activity as? HomeActivity

    private lateinit var adapter: HistoryMovementsAdapter
    private var children: List<Child> = ArrayList()
    private val places = ArrayList<Place>()

    // The chosen day (midnight, local time) and time span in minutes of that day
    private val day: Calendar = startOfDay(0)
    private var isCalendarDay = false
    private var timeMode = TIME_ALL_DAY
    /**
     * Ruler positions counted in steps of Constants.SPACE_RULER minutes from midnight; span and
     * showTimeLabel turn them into times.
     */
    private var exactPosition = 36
    private var intervalStart = 32
    private var intervalEnd = 72

    // The request whose pages are being collected; a page for another request is dropped
    private var requestKey = ""
    /**
     * Key of the last load started, compared by loadIfChanged. It is null until the first load, so
     * the first check always loads.
     */
    private var loadedKey: String? = null
    /**
     * Cancelled by loadPoints before a new request. Pages that still arrive afterwards are
     * filtered out by the requestKey check in onGetPoint.
     */
    private var pointsJob: Job? = null
    /**
     * Points from all pages received so far for requestKey, cleared at each new load.
     */
    private val points = ArrayList<Services.Point>()
    private val groups = ArrayList<LocationGroup>()
    /**
     * The overlays this fragment added to the map, kept so the next draw removes only these.
     */
    private val mapOverlays = ArrayList<org.osmdroid.views.overlay.Overlay>()
    private var isShowMap = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mViewModel

        // Loads osmdroid's configuration from the app's default shared preferences before the map
        // view is set up.
        Configuration.getInstance().load(requireContext(), PreferenceManager.getDefaultSharedPreferences(requireContext()))
        mBinding.mapView.setTileSource(TileSourceFactory.MAPNIK)
        mBinding.mapView.setBuiltInZoomControls(false)
        mBinding.mapView.setMultiTouchControls(true)
        mBinding.mapView.controller.setZoom(15.0)

        adapter = HistoryMovementsAdapter(requireContext(), places, groups)
        mBinding.rcHistoryMovements.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rcHistoryMovements.adapter = adapter

        mBinding.rulerView.setMode(RulerView.MODE_SINGLE)
        // The start positions are placed before the listener is attached, so placing them starts
        // no load.
        mBinding.rulerView.setSelectedValue1NotChange(exactPosition)
        mBinding.rulerView.setListener { pos1, _, onDrag ->
            exactPosition = pos1
            showTimeLabel()
            // While a handle is dragged only the label follows it; the load starts when the drag
            // ends and onDrag is false.
            if (!onDrag) loadPoints()
        }
        mBinding.rulerViewInterval.setMode(RulerView.MODE_RANGE)
        mBinding.rulerViewInterval.setSelectedValue2NotChange(intervalEnd)
        mBinding.rulerViewInterval.setSelectedValue1NotChange(intervalStart)
        mBinding.rulerViewInterval.setListener { pos1, pos2, onDrag ->
            intervalStart = pos1
            intervalEnd = pos2
            showTimeLabel()
            if (!onDrag) loadPoints()
        }

        // selectDay and selectTimeMode only set state and views. The first load waits for the
        // children, the selection or onResume, each going through loadIfChanged.
        addListeners()
        selectDay(0)
        selectTimeMode(TIME_ALL_DAY)
        showMap(false)

        // The list is observed only inside reloadChildList's callback, and only if the view still
        // exists, because viewLifecycleOwner cannot be read without a view.
        mViewModel.reloadChildList {
            if (this@HistoryFragment.view == null) return@reloadChildList
            mViewModel.childrenList.observe(viewLifecycleOwner) {
                children = it
                loadIfChanged()
            }
        }
        // A new selection changes the key, so loadIfChanged reloads; choosing the same child again
        // changes nothing.
        home?.selectedChildData?.observe(viewLifecycleOwner) { loadIfChanged() }
        // The list is refilled in place because the adapter was given this same list at
        // construction.
        home?.myPlacesData?.observe(viewLifecycleOwner) {
            places.clear()
            places.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
        // Returning to the tab reloads only when the key differs from the last load.
        loadIfChanged()
    }

    override fun onPause() {
        mBinding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Releases the map view's resources together with the fragment's view.
        mBinding.mapView.onDetach()
        super.onDestroyView()
    }

    private fun addListeners() {
        mBinding.btnSetting.setOnClickListener { home?.openDrawer() }
        // Each day or time-mode button sets its state and then loads at once, without the key
        // check that loadIfChanged makes.
        mBinding.btnToday.setOnClickListener { selectDay(0); loadPoints() }
        mBinding.btnYesterday.setOnClickListener { selectDay(-1); loadPoints() }
        mBinding.btnCalendar.setOnClickListener { openCalendar() }
        mBinding.btnTextCalendar.setOnClickListener { openCalendar() }
        mBinding.imvDeleteCalendar.setOnClickListener { selectDay(0); loadPoints() }
        mBinding.btnAllDay.setOnClickListener { selectTimeMode(TIME_ALL_DAY); loadPoints() }
        mBinding.btnExactTime.setOnClickListener { selectTimeMode(TIME_EXACT); loadPoints() }
        mBinding.btnInterval.setOnClickListener { selectTimeMode(TIME_INTERVAL); loadPoints() }
        mBinding.btnShowMap.setOnClickListener { showMap(true) }
        mBinding.btnShowList.setOnClickListener { showMap(false) }
    }

    /**
     * The child whose history is shown: the selected one, or the first child when none is.
     */
    private fun currentChild(): Child? {
        // An id of 0 or less counts as no selection. For example, a selection with id 0 and
        // children [7, 9] gives child 7. The result is null when there are no children either.
        val selected = home?.selectedChild
        if (selected != null && selected.id > 0L) return selected
        return children.firstOrNull()
    }

    /**
     * Hidden pages load when they come to the front, so only the visible tab asks the server.
     */
    private fun loadIfChanged() {
        // A fragment that is not resumed is hidden or in the background, and onResume runs this
        // check again.
        if (!isResumed) return
        if (loadedKey != makeKey()) loadPoints()
    }

    private fun selectDay(offset: Int) {
        // day is a val, so the new midnight is copied into the same Calendar that span and the
        // picker read.
        day.timeInMillis = startOfDay(offset).timeInMillis
        isCalendarDay = false
        mBinding.tvToday.isSelected = offset == 0
        mBinding.btnToday.isSelected = offset == 0
        mBinding.tvYesterday.isSelected = offset == -1
        mBinding.btnYesterday.isSelected = offset == -1
        mBinding.btnCalendar.visibility = View.VISIBLE
        mBinding.btnTextCalendar.visibility = View.GONE
    }

    private fun openCalendar() {
        val dpd = DatePickerDialog.newInstance(this, day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // No day after today can be picked.
        dpd.maxDate = Calendar.getInstance()
        dpd.locale = Constants.DEFAULT_LOCALE
        dpd.setOkText(getString(R.string.txt_chose))
        dpd.setCancelText(getString(R.string.cancel))
        dpd.show(childFragmentManager, "historyDatePicker")
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picked date is set to midnight. Milliseconds are cleared separately because the
        // six-field Calendar.set leaves them as they were.
        day.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
        day.set(Calendar.MILLISECOND, 0)
        isCalendarDay = true
        mBinding.tvToday.isSelected = false
        mBinding.btnToday.isSelected = false
        mBinding.tvYesterday.isSelected = false
        mBinding.btnYesterday.isSelected = false
        mBinding.btnCalendar.visibility = View.GONE
        mBinding.btnTextCalendar.visibility = View.VISIBLE
        // The label sits inside the calendar button; if it is not found, nothing is written.
        mBinding.btnTextCalendar.findViewById<TextView>(R.id.tvCalendarDay)?.text =
            Utils.getDateFromTimestamp(day.timeInMillis)
        loadPoints()
    }

    private fun selectTimeMode(mode: Int) {
        timeMode = mode
        mBinding.btnAllDay.isSelected = mode == TIME_ALL_DAY
        mBinding.tvAllDay.isSelected = mode == TIME_ALL_DAY
        mBinding.btnExactTime.isSelected = mode == TIME_EXACT
        mBinding.tvExacTime.isSelected = mode == TIME_EXACT
        mBinding.btnInterval.isSelected = mode == TIME_INTERVAL
        mBinding.tvInterval.isSelected = mode == TIME_INTERVAL
        mBinding.viewTimerPicker.visibility = if (mode == TIME_EXACT) View.VISIBLE else View.GONE
        mBinding.viewTimerPickerInterval.visibility = if (mode == TIME_INTERVAL) View.VISIBLE else View.GONE
        showTimeLabel()
    }

    private fun showTimeLabel() {
        // getLabel receives the position multiplied by SPACE_RULER, the same product that span
        // converts to seconds for the request.
        val step = Constants.SPACE_RULER
        mBinding.tvTime.text = when (timeMode) {
            TIME_EXACT -> mBinding.rulerView.getLabel(exactPosition * step)
            TIME_INTERVAL -> mBinding.rulerViewInterval.getLabel(intervalStart * step) + " - " +
                    mBinding.rulerViewInterval.getLabel(intervalEnd * step)
            else -> getString(R.string.home_txt_all_day)
        }
    }

    /**
     * The span in epoch seconds: the whole day, one ruler step from the exact time, or the
     * interval.
     */
    private fun span(): Pair<Long, Long> {
        // Local midnight of the chosen day, in epoch seconds.
        val dayStart = day.timeInMillis / 1000
        val step = Constants.SPACE_RULER * 60L
        return when (timeMode) {
            // For example, with a SPACE_RULER of 10 and position 36, the span runs from dayStart +
            // 21600 to dayStart + 22200, one step wide.
            TIME_EXACT -> Pair(dayStart + exactPosition * step, dayStart + (exactPosition + 1) * step)
            TIME_INTERVAL -> Pair(dayStart + intervalStart * step, dayStart + intervalEnd * step)
            else -> Pair(dayStart, dayStart + 24 * 60 * 60L)
        }
    }

    /**
     * Joins child id (0 when there is none), start and end with colons, giving the form
     * 7:<start>:<end> for child 7. onGetPoint rebuilds the same form to match incoming pages.
     */
    private fun makeKey(): String {
        val (start, end) = span()
        return "${currentChild()?.id ?: 0}:$start:$end"
    }

    private fun loadPoints() {
        // When isBindingRead is false, nothing changes, loadedKey included, so a later
        // loadIfChanged still loads.
        if (!isBindingRead) return
        pointsJob?.cancel()
        val child = currentChild()
        val key = makeKey()
        requestKey = key
        // Both keys are set before the request, so a repeated loadIfChanged while the request runs
        // does not start it twice.
        loadedKey = key
        points.clear()
        // With no valid child, the cleared points produce an empty list and an empty map.
        if (child == null || child.id <= 0L) {
            showGroups()
            return
        }
        val (start, end) = span()
        // An empty cursor asks for the first page. Start and end are sent as decimal strings of
        // epoch seconds.
        pointsJob = mViewModel.getPoints("", child.id, start.toString(), end.toString())
    }

    override fun onGetPoint(points: List<Services.Point>, cursor: String, start: String, end: String) {
        if (!isBindingRead) return
        // A page of an older request (another child, day or time) is dropped.
        if (requestKey != "${currentChild()?.id ?: 0}:$start:$end") return
        this.points.addAll(points)
        // A page counts as full when it holds at least PAGE_MAX_HISTORY points. Only a full page
        // with a non-empty cursor asks for more, and the follow-up reuses the same start and end
        // strings so its key still matches. A short page or an empty cursor ends the paging and
        // draws the result.
        if (cursor.isNotEmpty() && points.size.toLong() >= Constants.PAGE_MAX_HISTORY) {
            pointsJob = mViewModel.getPoints(cursor, currentChild()?.id ?: 0L, start, end)
        } else {
            showGroups()
        }
    }

    /**
     * Consecutive points within GROUP_RADIUS_M of a group's first point form one stop.
     */
    private fun buildGroups(): ArrayList<LocationGroup> {
        val result = ArrayList<LocationGroup>()
        var current: LocationGroup? = null
        // Points are sorted by logAt first, so each stop is a run of points in time order. Points
        // whose lat or lon is not a number are skipped.
        for (point in points.sortedBy { it.logAt }) {
            val lat = point.lat.toDoubleOrNull() ?: continue
            val lon = point.lon.toDoubleOrNull() ?: continue
            val group = current
            // Distance is measured to the group's first point, not its latest one. For example,
            // points at 0 m, 30 m and 60 m along a street give two stops, since 60 is more than
            // 50. A return to an earlier place after leaving it starts a new stop, because only
            // the current group is checked.
            if (group != null && Utils.distanceInMeter(group.lat, group.lon, lat, lon) <= GROUP_RADIUS_M) {
                group.items.add(point)
            } else {
                val newGroup = LocationGroup()
                // A new group takes the time, position and displayName of its first point.
                newGroup.createdAt = point.logAt
                newGroup.lat = lat
                newGroup.lon = lon
                newGroup.name = point.displayName
                newGroup.items.add(point)
                result.add(newGroup)
                current = newGroup
            }
        }
        return result
    }

    private fun showGroups() {
        groups.clear()
        groups.addAll(buildGroups())
        adapter.updateData(groups)
        val isEmpty = groups.isEmpty()
        // viewTemp takes the list's place when no stops were found.
        mBinding.viewTemp.visibility = if (isEmpty) View.VISIBLE else View.GONE
        mBinding.rcHistoryMovements.visibility = if (isEmpty) View.GONE else View.VISIBLE
        showGroupsOnMap()
    }

    private fun showGroupsOnMap() {
        val mapView = mBinding.mapView
        // Only this fragment's own overlays are removed, leaving any other overlays on the map.
        mapView.overlays.removeAll(mapOverlays)
        mapOverlays.clear()
        val geoPoints = groups.map { GeoPoint(it.lat, it.lon) }
        // A line needs at least two stops, and it joins them in time order.
        if (geoPoints.size > 1) {
            val line = Polyline(mapView)
            line.setPoints(geoPoints)
            line.outlinePaint.color = ContextCompat.getColor(requireContext(), R.color.colorHistoryLine)
            mapOverlays.add(line)
        }
        groups.forEachIndexed { index, group ->
            val marker = Marker(mapView)
            marker.position = GeoPoint(group.lat, group.lon)
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            // Numbers start at 1 and match the order of the list.
            marker.icon = numberIcon(index + 1)
            marker.title = (index + 1).toString()
            marker.snippet = group.name
            mapOverlays.add(marker)
        }
        mapView.overlays.addAll(mapOverlays)
        mapView.invalidate()
        if (geoPoints.isNotEmpty()) {
            // Posted so the fit runs after the map is laid out. A single stop is centred at zoom
            // 16, and several stops are fitted into their bounding box enlarged by a scale of 1.3.
            mapView.post {
                if (geoPoints.size == 1) mapView.controller.animateTo(geoPoints[0], 16.0, 10)
                else mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(geoPoints).increaseByScale(1.3f), true)
            }
        }
    }

    /**
     * The numbered marker of layout_marker_history drawn into a bitmap.
     */
    private fun numberIcon(number: Int): BitmapDrawable {
        // Each call inflates a fresh marker layout, measures it at its natural size, lays it out,
        // and draws it into a bitmap of that size.
        val markerBinding = LayoutMarkerHistoryBinding.inflate(layoutInflater)
        markerBinding.tvNumber.text = number.toString()
        val root = markerBinding.root
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        root.measure(spec, spec)
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        // Width and height are kept at least 1, since Bitmap.createBitmap rejects sizes of zero.
        val bitmap = Bitmap.createBitmap(root.measuredWidth.coerceAtLeast(1), root.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return BitmapDrawable(resources, bitmap)
    }

    private fun showMap(show: Boolean) {
        isShowMap = show
        mBinding.btnShowMap.isSelected = show
        mBinding.imvShowMap.isSelected = show
        mBinding.btnShowList.isSelected = !show
        mBinding.imvShowList.isSelected = !show
        // The map and the list share the same space, and only one of them is visible.
        mBinding.mapView.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.viewHistoryMovements.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * offset counts days from today; for example, -1 gives yesterday at 00:00:00.000 local time.
     */
    private fun startOfDay(offset: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, offset)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    companion object {
        private const val TIME_ALL_DAY = 0
        private const val TIME_EXACT = 1
        private const val TIME_INTERVAL = 2
        /**
         * Distance in metres that buildGroups compares against each point's distance from its
         * group's first point.
         */
        private const val GROUP_RADIUS_M = 50.0
    }
}
