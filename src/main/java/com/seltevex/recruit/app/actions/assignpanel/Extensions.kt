package com.seltevex.recruit.app.actions.assignpanel

import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.user.pojo.User

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * An empty list gives an empty string. The final separator is cut, so
 * "A B" and "C D" give "A B, C D". Missing names print as "null".
 */
fun List<AssessmentCandidate>.getCandidateNames(): String {
    var candidates = ""
    this.forEach {
        candidates = "$candidates${String.format("%1\$s %2\$s, ", it.candidate?.firstName, it.candidate?.lastName)}"
    }
    return candidates.removeSuffix(", ")
}

fun ArrayList<User>.getIdList(): ArrayList<User> {
    val idList = ArrayList<User>()
    this.forEach {
        idList.add(User(it.id))
    }
    return idList
}

/**
 * Same rule as getCandidateNames: an empty list gives an empty string and no trailing comma is kept.
 */
fun List<User>.getUserNamesString(): String {
    var users = ""
    this.forEach {
        users = "$users${String.format("%1\$s, ", it.name)}"
    }
    return users.removeSuffix(", ")
}

fun DateTime.toDefaultString(): String {
    // hh is 12-hour time, paired with the aa AM/PM marker. Month names follow the default locale.
    return DateTimeFormat.forPattern("dd MMM yyyy | hh:mm aa").print(this)
}
