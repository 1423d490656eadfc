/*
 * Joda-Time and User helpers for scheduling: a default end time 30 minutes after a start, fixed
 * date and 12-hour time formats, and a copy of a user list.
 */
package com.seltevex.recruit.app.actions.schedulelivesession

import com.seltevex.recruit.models.user.pojo.User
import java.util.ArrayList
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun DateTime.getDefaultEndTime(): DateTime {
    return this.plusMinutes(30)
}

fun ArrayList<User>.getIdList(): ArrayList<User> {
    val userList = arrayListOf<User>()
    this.forEach {
        // Each copy is built from the original user's id alone.
        userList.add(User(it.id))
    }
    return userList
}

fun DateTime.toDefaultDateString(): String = DateTimeFormat.forPattern("EEE, dd MMM yyyy").print(this)

fun DateTime.toDefaultTimeString(): String = DateTimeFormat.forPattern("hh:mm aa").print(this)
