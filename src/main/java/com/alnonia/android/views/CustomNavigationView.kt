/*
 * A bottom navigation bar that inflates a menu layout into itself, keeps one child item in the
 * selected state and reports clicks to a listener. Each constructor adds the inflated group as a
 * child, caches five menu items by id, selects the group's first child and gives every child a
 * click handler. That handler moves the selected state and calls onItemSelectedChanged for a new
 * item or onItemReselected for the current one. The setSelected methods move the highlight without
 * calling the listener. setSelectedItemPositionBefore uses indexSelected to return to the last
 * remembered item.
 */
package com.alnonia.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alnonia.android.R

class CustomNavigationView : FrameLayout {
    private lateinit var menuLocation: FrameLayout
    private lateinit var menuHistory: FrameLayout
    private lateinit var menuSignal: FrameLayout
    private lateinit var menuTask: FrameLayout
    private lateinit var menuRecording: FrameLayout
    /**
     * The item the click handler and the setSelected methods treat as selected; it is first
     * assigned inside the constructor loop, so the layout needs at least one child before any
     * click or setter runs.
     */
    private lateinit var selectedItem: View
    private var selectedItemTag: String? = null
    private var firstFragmentTag: String? = null
    /**
     * Position of the last clicked item other than index 2; it starts at 0, matching the initial
     * selection.
     */
    private var indexSelected: Int = 0
    private var isOnFirstFragment: Boolean = selectedItemTag == firstFragmentTag

    /**
     * When null, clicks still move the selection, but nothing is notified.
     */
    var navigationListener: CustomNavigationListener? = null

    constructor(context: Context) : super(context) {
        // Inflated with attachToRoot false and then added by hand, so the returned value is the
        // menu group itself and not this FrameLayout, which is what the child loop and the setters
        // at getChildAt(0) rely on.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_navigation_menu, this, false) as ViewGroup
        this.addView(view)

        menuLocation = findViewById(R.id.menuLocation)
        menuHistory = findViewById(R.id.menuHistory)
        menuSignal = findViewById(R.id.menuSignal)
        menuTask = findViewById(R.id.menuTask)
        menuRecording = findViewById(R.id.menuRecording)

        // With five items, index 0 starts selected and all five get the same handler, which reads
        // the clicked position at click time through indexOfChild.
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (i == 0) {
                selectedItem = child
                child.isSelected = true
            }

            child.setOnClickListener {
                // Compared by reference, so clicking the current item counts as a reselect and
                // leaves all state unchanged.
                if (selectedItem != it) {
                    selectedItem.run {
                        isSelected = false
                    }

                    selectedItem = it
                    selectedItem.run {
                        isSelected = true
                    }

                    // The item at index 2 is not remembered as the previous selection
                    if (view.indexOfChild(it) != 2) {
                        // Example: clicking index 3 and then index 2 leaves indexSelected at 3, so
                        // setSelectedItemPositionBefore later returns to index 3.
                        indexSelected = view.indexOfChild(it)
                    }
                    // The listener receives the clicked view's id after the selected state has
                    // already moved.
                    navigationListener?.onItemSelectedChanged(it.id)
                } else {
                    navigationListener?.onItemReselected(it.id)
                }
            }
        }
    }

    /**
     * Same setup as the single-argument constructor, so layout inflation also happens when the
     * view is created from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_navigation_menu, this, false) as ViewGroup
        this.addView(view)

        menuLocation = findViewById(R.id.menuLocation)
        menuHistory = findViewById(R.id.menuHistory)
        menuSignal = findViewById(R.id.menuSignal)
        menuTask = findViewById(R.id.menuTask)
        menuRecording = findViewById(R.id.menuRecording)

        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (i == 0) {
                selectedItem = child
                child.isSelected = true
            }

            child.setOnClickListener {
                if (selectedItem != it) {
                    selectedItem.run {
                        isSelected = false
                    }

                    selectedItem = it
                    selectedItem.run {
                        isSelected = true
                    }

                    // The item at index 2 is not remembered as the previous selection
                    if (view.indexOfChild(it) != 2) {
                        indexSelected = view.indexOfChild(it)
                    }
                    navigationListener?.onItemSelectedChanged(it.id)
                } else {
                    navigationListener?.onItemReselected(it.id)
                }
            }
        }
    }

    /**
     * Same setup again, for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_navigation_menu, this, false) as ViewGroup
        this.addView(view)

        menuLocation = findViewById(R.id.menuLocation)
        menuHistory = findViewById(R.id.menuHistory)
        menuSignal = findViewById(R.id.menuSignal)
        menuTask = findViewById(R.id.menuTask)
        menuRecording = findViewById(R.id.menuRecording)

        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (i == 0) {
                selectedItem = child
                child.isSelected = true
            }

            child.setOnClickListener {
                if (selectedItem != it) {
                    selectedItem.run {
                        isSelected = false
                    }

                    selectedItem = it
                    selectedItem.run {
                        isSelected = true
                    }

                    // The item at index 2 is not remembered as the previous selection
                    if (view.indexOfChild(it) != 2) {
                        indexSelected = view.indexOfChild(it)
                    }
                    navigationListener?.onItemSelectedChanged(it.id)
                } else {
                    navigationListener?.onItemReselected(it.id)
                }
            }
        }
    }

    /**
     * Scans the menu group for a child with this id; the last match wins, and an unknown id leaves
     * the selection unchanged. The listener is not called, and indexSelected is not updated.
     */
    fun setSelectedItem(id: Int) {
        val viewGroup = this.getChildAt(0) as ViewGroup
        var view: View? = null
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child.id == id) {
                view = child
            }
        }
        if (view != null) {
            selectedItem.run {
                isSelected = false
            }
            selectedItem = view
            selectedItem.run {
                isSelected = true
            }
        }
    }

    /**
     * A position equal to or above the child count is ignored; as with setSelectedItem, this
     * neither notifies the listener nor changes indexSelected.
     */
    fun setSelectedItemPosition(position: Int) {
        val viewGroup = this.getChildAt(0) as ViewGroup
        if (position < viewGroup.childCount) {
            selectedItem.run {
                isSelected = false
            }
            selectedItem = viewGroup.getChildAt(position)
            selectedItem.run {
                isSelected = true
            }
        }
    }

    /**
     * Reselects the item at indexSelected, for example index 3 after index 2 was shown, without
     * notifying the listener.
     */
    fun setSelectedItemPositionBefore() {
        val viewGroup = this.getChildAt(0) as ViewGroup
        if (indexSelected < viewGroup.childCount) {
            selectedItem.run {
                isSelected = false
            }
            selectedItem = viewGroup.getChildAt(indexSelected)
            selectedItem.run {
                isSelected = true
            }
        }
    }

    /**
     * Implemented by the screen that swaps content; both callbacks receive the menu item's view
     * id.
     */
    interface CustomNavigationListener {
        fun onItemSelectedChanged(id: Int)
        fun onItemReselected(id: Int)
    }

    /**
     * Reads the cached location item directly, so the value also reflects state set through
     * setLocationSelected.
     */
    fun isLocationSelected(): Boolean {
        return menuLocation.isSelected
    }

    /**
     * These setters change only the item's own state and not selectedItem, so a later click
     * deselects whatever selectedItem holds and not this item.
     */
    fun setLocationSelected(isSelected: Boolean) {
        menuLocation.isSelected = isSelected
    }

    fun setHistorySelected(isSelected: Boolean) {
        menuHistory.isSelected = isSelected
    }

    fun setSignalSelected(isSelected: Boolean) {
        menuSignal.isSelected = isSelected
    }

    fun setTaskSelected(isSelected: Boolean) {
        menuTask.isSelected = isSelected
    }

    fun setRecordingSelected(isSelected: Boolean) {
        menuRecording.isSelected = isSelected
    }
}
