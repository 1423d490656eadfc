/*
 * Names the assessment actions a permission can cover, each paired with its permission string.
 */
package com.seltevex.recruit.app.permission.resource

class AssessmentResource {
    enum class Actions(val description: String) {
        CREATE("assessment.create"),
        DELETE("assessment.delete"),
        DUPLICATE("assessment.duplicate"),
        PUBLISH("assessment.publish"),
        SHARE("assessment.share"),
        UPDATE("assessment.update"),
        RESUME_SCORE("resumeMatch"),
    }
}
