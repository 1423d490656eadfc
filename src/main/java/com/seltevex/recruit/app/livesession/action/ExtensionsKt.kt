/*
 * Joda-Time helpers that put a default session end fifteen minutes after a start and format dates
 * and times with fixed patterns, plus a copy of a user list rebuilt from each user's id.
 */
package com.seltevex.recruit.app.livesession.action

import com.seltevex.recruit.models.user.pojo.User
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun DateTime.getDefaultEndTime() : DateTime{
    return this.plusMinutes(15)
}

fun DateTime.toDefaultTimeString() : String {
    // hh is the 12-hour clock and aa the half-day marker, so 13:05 prints as 01:05 PM in an
    // English locale.
    return DateTimeFormat.forPattern("hh:mm aa").print(this)
}

fun DateTime.getTimeAfterMinutes(minutes: Int): DateTime {
    return DateTime()
}

fun  DateTime.toDefaultDateString(): String{
    return DateTimeFormat.forPattern("EEE, dd MMM yyyy").print(this)
}

fun  ArrayList<User>.getIdList(): ArrayList<User>{
    val list=ArrayList<User>()
    for(it in this){
        list.add(User(it.id))
    }
    return list
}
