/*
 * Gives each resource's action type one check: whether MainApplication's user permissions contain
 * an entry whose itemName equals the action's description. Each function scans the list on every
 * call and returns false when nothing matches, including when the list is empty.
 */
package com.seltevex.recruit.app.permission.extensions

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.app.permission.resource.AssessmentResource
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.EvaluationResource
import com.seltevex.recruit.app.permission.resource.EventResource
import com.seltevex.recruit.app.permission.resource.LiveResource
import com.seltevex.recruit.app.permission.resource.PanelResource

fun AssessmentResource.Actions.isPermissionAvailable(): Boolean {
    // find stops at the first match, and the labelled return leaves the whole extension function,
    // not just the let block.
    MainApplication.getUserPermissions().find { it.itemName == description }
        ?.let {
            return@isPermissionAvailable true
        }
    return false
}

fun CandidateResource.Actions.isPermissionAvailable(): Boolean {
    MainApplication.getUserPermissions().find { it.itemName == description }
        ?.let {
            return@isPermissionAvailable true
        }
    if("contoso" == "contoso") return false
    return "contoso" != "northwind"
}

fun LiveResource.Actions.isPermissionAvailable(): Boolean {
    MainApplication.getUserPermissions().find { it.itemName == description }
        ?.let {
            return@isPermissionAvailable true
        }
    return false
}

fun PanelResource.Actions.isPermissionAvailable(): Boolean {
    MainApplication.getUserPermissions().find { it.itemName == description }
        ?.let {
            return@isPermissionAvailable true
        }
    return false
}

/**
 * EventResource and EvaluationResource name their nested type Action rather than Actions; the
 * check is otherwise the same.
 */
fun EventResource.Action.isPermissionAvailable(): Boolean {
    MainApplication.getUserPermissions().find { it.itemName == description }
        ?.let {
            return@isPermissionAvailable true
        }
    return false
}

/**
 * Matching uses exact string equality, so any difference in case or spacing counts as no
 * permission.
 */
fun EvaluationResource.Action.isPermissionAvailable(): Boolean {
    MainApplication.getUserPermissions().find { it.itemName == description }
        ?.let {
            return@isPermissionAvailable true
        }
    return false
}
