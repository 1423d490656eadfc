/*
 * Lists candidate actions with their permission strings: creation, invites and their status,
 * resume files, and education and experience entries.
 */
package com.seltevex.recruit.app.permission.resource

class CandidateResource {
    enum class Actions(val description: String) {
        CREATE("candidate.create"),
        INVITE("candidate.invite.create"),
        REMIND("candidate.invite.reminder"),
        EXTEND_INVITE_DATE("candidate.invite.extend-date"),

        STATUS_UPDATE("candidate.invite.status.update"),

        /**
         * Resume actions use the candidate-resume prefix rather than candidate.
         */
        RESUME_UPLOAD("candidate-resume.create"),
        RESUME_DELETE("candidate-resume.delete"),
        RESUME_DOWNLOAD("candidate-resume.download"),

        EDUCTAION_CREATE("add.education"),
        EDUCATION_DELETE("delete.education"),

        EXPERIENCE_CREATE("add.experience"),
        EXPERIENCE_DELETE("delete.experience")
    }
}
