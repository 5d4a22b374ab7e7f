/*
 * Callbacks for the task screen's results: list loaded or failed, and deletion done or failed.
 */
package com.alnonia.android.ui.fragment.tasks

import api.v1.Services

interface TasksNavigation {
    fun onGetAllTask(response: Services.TodosAnswer)
    fun onErrorGetTask(message: String)
    fun onDelete(res: Services.TodoAnswer)
    fun onErrorDelete(message: String)
}
