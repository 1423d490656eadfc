/*
 * Joda-Time and user-list helpers shaped like those of the action package, except that the default
 * end is thirty minutes after the start and a combined date-and-time pattern is added.
 */
package com.seltevex.recruit.app.livesession.action.invitationmanager

import com.seltevex.recruit.models.user.pojo.User
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun DateTime.getDefaultEndTime() : DateTime{
    return this.plusMinutes(30)
}

fun DateTime.getTimeAfterMinutes(minutes: Int): DateTime {
    return DateTime()
}

fun  DateTime.toDefaultDateString(): String{
    return DateTimeFormat.forPattern("EEE, dd MMM yyyy").print(this)
}

fun  DateTime.toDefaultTimeString(): String{
    return DateTimeFormat.forPattern("hh:mm aa").print(this)
}

fun DateTime.toDefaultDateTimeString(): String{
    // The date and the 12-hour time are joined by a bar, so a start at 14:30 ends with "| 02:30
    // PM" after its day, month and year.
    return DateTimeFormat.forPattern("dd MMM yyyy | hh:mm aa").print(this)
}

fun  ArrayList<User>.getIdList(): ArrayList<User>{
    val list=ArrayList<User>()
    for(it in this){
        list.add(User(it.id))
    }
    return list
}
