package com.seltevex.recruit.app.actions.invitetoassessment

import com.seltevex.recruit.models.candidate.pojo.Candidate
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun List<Candidate>.getNamesString(): String {
    var namesString = ""
    for (candidate in this) {
        namesString += "%1\$s %2\$s, ".format(candidate.firstName, candidate.lastName)
    }
    // Removes the trailing separator, so names "A B" and "C D" give "A B, C D".
    namesString = namesString.removeSuffix(", ")
    return namesString
}

fun DateTime.toDefaultString(): String {
    val formatter = DateTimeFormat.forPattern("dd MMM yyyy | hh:mm aa")
    val dateFormatted = formatter.print(this)
    return dateFormatted
}
