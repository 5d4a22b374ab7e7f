package com.alnonia.android.model

import api.v1.Services
import java.io.Serializable

class TaskObj: Serializable {
    var id: Long = 0
    var ownerId: Long = 0
    var kidId: Long = 0
    var message = ""
    var createdAt = ""
    var amount: Long = 1
    var isDone: Boolean = false
    var isArchive: Boolean = false
    /**
     * New tasks notify by default, and amount defaults to 1.
     */
    var isNotify: Boolean = true
    var doneAt: String = ""
    var deadlineAt: String = ""

    constructor()

    constructor(todo: Services.Todo) {
        id = todo.id
        ownerId = todo.ownerId
        kidId = todo.kidId
        message = todo.message
        createdAt = todo.createdAt
        amount = todo.amount
        isDone = todo.isDone
        isArchive = todo.isArchive
        isNotify = todo.isNotify
        doneAt = todo.doneAt
        deadlineAt = todo.deadlineAt
    }
}
