/*
 * An immutable snapshot of the count request: a loading flag, a success flag, and the fetched
 * counts.
 */
package com.seltevex.recruit.app.dashboard

import com.seltevex.recruit.models.assessmentcandidate.pojo.ClassificationCounts

data class DashboardState(
    val isLoading: Boolean = false,
    val coutSucess: Boolean = false,
    val countExtras: ClassificationCounts? = null
    )
