package com.alnonia.android.ui.activity.newtask

import api.v1.Services

interface NewTaskNavigator {
    fun onCreateTask(taskObj: Services.TodoAnswer)
    fun onUpdateTask(taskObj: Services.TodoAnswer)
    fun onTvToday()
    fun onTvTomorrow()
    fun onTvSelectDay()
    fun onSwitchDeadLine()
    fun onSwitchNotify()
    fun onPlus()
    fun onMinus()
}
