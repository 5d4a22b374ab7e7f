/*
 * Callbacks for task save results and for the task form's day, deadline, notify and plus/minus
 * controls.
 */
package com.alnonia.android.ui.activity.newtask

import api.v1.Services

interface NewTaskNavigator {
    fun onCreateTask(answer: Services.TodoAnswer)
    fun onUpdateTask(answer: Services.TodoAnswer)
    fun onTvToday()
    fun onTvTomorrow()
    fun onTvSelectDay()
    fun onSwitchDeadLine()
    fun onSwitchNotify()
    fun onPlus()
    fun onMinus()
}
