/*
 * Holds the single evaluation action with its permission string.
 */
package com.seltevex.recruit.app.permission.resource

class EvaluationResource {
    enum class Action(val description: String) {
        EVALUATE("evaluate.create")
    }
}
