/*
 * Orders live-session files by id, ascending, through compareValues, so sorting with it lists the
 * lowest id first.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail

import com.seltevex.recruit.models.livesession.pojo.LiveSessionFile

import java.util.Comparator

class LiveSessionFileIdComparator : Comparator<LiveSessionFile> {
    override fun compare(o1: LiveSessionFile, o2: LiveSessionFile): Int {
        return compareValues(o1.id, o2.id)
    }
}
