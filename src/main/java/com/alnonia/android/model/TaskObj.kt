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
    var isNotify: Boolean = true
    var doneAt: String = ""
    var deadlineAt: String = ""

    /**
     * Keeps the defaults: amount 1, isNotify true, and empty date strings.
     */
    constructor()

    constructor(t: Services.Todo) {
        id = t.id
        ownerId = t.ownerId
        kidId = t.kidId
        message = t.message
        createdAt = t.createdAt
        amount = t.amount
        isDone = t.isDone
        isArchive = t.isArchive
        isNotify = t.isNotify
        doneAt = t.doneAt
        deadlineAt = t.deadlineAt
    }
}
