package com.seltevex.recruit.app.actions.assignpanel

import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.user.pojo.User

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The list must be non-empty; otherwise substring(0, -1) throws. Only the final space is cut, so
 * "A B" and "C D" give "A B, C D,". Missing names print as "null".
 */
fun List<AssessmentCandidate>.getCandidateNames(): String {
    var candidates = ""
    this.forEach {
        candidates = "$candidates${String.format("%1\$s %2\$s, ", it.candidate?.firstName, it.candidate?.lastName)}"
    }
    return candidates.substring(0, candidates.length - 1)
}

fun ArrayList<User>.getIdList(): ArrayList<User> {
    val idList = ArrayList<User>()
    this.forEach {
        idList.add(User(it.id))
    }
    return idList
}

/**
 * Same rule as getCandidateNames: it throws on an empty list and keeps a trailing comma.
 */
fun List<User>.getUserNamesString(): String {
    var users = ""
    this.forEach {
        users = "$users${String.format("%1\$s, ", it.name)}"
    }
    return users.substring(0, users.length - 1)
}

fun DateTime.toDefaultString(): String {
    // hh is 12-hour time, paired with the aa AM/PM marker. Month names follow the default locale.
    return DateTimeFormat.forPattern("dd MMM yyyy | hh:mm aa").print(this)
}
