/*
 * Groups six action slots by where they appear, each typed as Any.
 */
package com.seltevex.recruit.app.actions.actionresolver

data class Actions(
    val inViewActions: Any,
    val inViewMenuActions: Any,
    val listItemActions: Any,
    val listItemMenuActions: Any,
    val menuOptionActions: Any,
    val menuOptionItemActions: Any
)
