/*
 * Carries one scheduling update. The activity checks scheduling, then success, then failure, and
 * shows scheduleExtras as the failure text.
 */
package com.seltevex.recruit.app.actions.schedulelivesession

data class ScheduleLiveSessionState(var scheduling: Boolean = false,
                                    var scheduleSuccess: Boolean = false,
                                    var scheduleFailure: Boolean = false,
                                    var scheduleExtras: Any? = null)
