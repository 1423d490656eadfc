/*
 * Builds fixed sample data for assessment candidates in two forms. sampleArray is a list of
 * AssessmentCandidate objects created directly in Kotlin, each with its Candidate attached.
 * acSampleArray is a JSON text of assessment-candidate records with their candidates nested
 * inside. Both are top-level vals, so each is built once and then shared by every reader. Only one
 * record, assessment candidate 1594110 for candidate 5762223, appears in both sets.
 */
package com.seltevex.recruit.app.actions.assignpanel

import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate

/**
 * run evaluates the block once, and its last expression, the arrayListOf call, becomes the value,
 * so the locals stay inside the block. The declared type is the mutable ArrayList, so a caller
 * that adds or removes entries changes the list every later reader sees.
 */
val sampleArray: ArrayList<AssessmentCandidate> = run {
    // Each AssessmentCandidate below repeats its Candidate's id as candidateId. Keep the two equal
    // when editing an entry; for candidate1 both are 5762223.
    val candidate1 = Candidate(
        id = 5762223,
        email = "test.user+34@recruit.example",
        firstName = "TEST",
        lastName = "USER"
    )
    // a1 matches the first object in acSampleArray (id 1594110, assessment 731043, candidate
    // 5762223), so the Kotlin and JSON forms can be checked against each other on this entry.
    val a1 = AssessmentCandidate(
        id = 1594110,
        assessmentId = 731043,
        candidateId = 5762223,
        candidate = candidate1
    )

    // candidate2 and candidate3 differ from candidate1 only in id and in the number after the plus
    // sign in the email. The first and last names are the same.
    val candidate2 = Candidate(
        id = 5762766,
        email = "test.user+35@recruit.example",
        firstName = "TEST",
        lastName = "USER"
    )
    // a2 is in the same assessment as a1, 731043, so that assessment now holds two distinct
    // candidates.
    val a2 = AssessmentCandidate(
        id = 1594752,
        assessmentId = 731043,
        candidateId = 5762766,
        candidate = candidate2
    )

    val candidate3 = Candidate(
        id = 5763433,
        email = "test.user+36@recruit.example",
        firstName = "TEST",
        lastName = "USER"
    )
    // a3 adds a third distinct candidate, 5763433, to assessment 731043.
    val a3 = AssessmentCandidate(
        id = 1594804,
        assessmentId = 731043,
        candidateId = 5763433,
        candidate = candidate3
    )

    // candidate4 is a separate instance with the same id and email as candidate3, 5763433. Code
    // that groups by candidate id will therefore see one candidate with two assessment records, a3
    // and a4.
    val candidate4 = Candidate(
        id = 5763433,
        email = "test.user+36@recruit.example",
        firstName = "TEST",
        lastName = "USER"
    )
    // a4 is the only entry outside assessment 731043. Filtering the list by 731043 leaves four
    // entries (a1, a2, a3, a5), and filtering by 690327 leaves only this one.
    val a4 = AssessmentCandidate(
        id = 1595002,
        assessmentId = 690327,
        candidateId = 5763433,
        candidate = candidate4
    )

    // candidate5 uses single-letter names and a different email prefix, so it stands apart from
    // the four TEST USER entries.
    val candidate5 = Candidate(
        id = 5764908,
        email = "demo.user+1@recruit.example",
        firstName = "D",
        lastName = "U"
    )
    // a5 brings the count for assessment 731043 to four records covering four distinct candidates.
    val a5 = AssessmentCandidate(
        id = 1596327,
        assessmentId = 731043,
        candidateId = 5764908,
        candidate = candidate5
    )

    // The list keeps insertion order, so index 0 is assessment candidate 1594110 and index 3 is
    // the entry in assessment 690327. The assessment-candidate ids run from 1594110 to 1596327
    // with no repeats, even though candidate id 5763433 appears twice.
    arrayListOf(a1, a2, a3, a4, a5)
}

/**
 * A raw string keeps the quotes and line breaks as written, and JSON parsers ignore the leading
 * indentation. It holds three records, all for assessment 731043, in descending id order: 1594110,
 * 1593147, 1593087. Each record nests the full candidate and a _links object whose href paths
 * embed that record's own ids, so changing an id means updating those paths as well. Most keys are
 * snake_case, but proviewRating and customFields are camelCase. cf and education are empty arrays,
 * while many other fields are null.
 */
val acSampleArray = """[
    {
        "id": 1594110,
        "assessment_id": 731043,
        "candidate_id": 5762223,
        "status_id": 2,
        "invited_by": null,
        "proviewRating": null,
        "invited_at": "2019-01-21 09:20:37+00",
        "attended_at": null,
        "evaluated_at": null,
        "created_at": "2019-01-21 09:20:37+00",
        "updated_at": "2019-01-21 09:20:37+00",
        "candidate": {
            "id": 5762223,
            "email": "test.user+34@recruit.example",
            "first_name": "TEST",
            "middle_name": null,
            "last_name": "USER",
            "phone": "5550000001",
            "external_id": null,
            "assigned_to": null,
            "status_id": 25,
            "profile_pic": null,
            "bio": null,
            "cf": [],
            "organization_id": 2,
            "customFields": [],
            "industry": null,
            "currentLocation": null,
            "currentCompany": null,
            "education": [],
            "experience": null,
            "icard": null,
            "created_at": "2019-01-21 09:13:28+00",
            "updated_at": "2019-01-21 09:13:28+00",
            "_links": {
                "image": {
                    "href": "/models/candidate-image/5762223"
                },
                "resume": {
                    "href": "/models/file?candidate_id=5762223&file_type_id=11"
                },
                "calendar": {
                    "href": "/models/candidate-calendar?candidate_id=5762223"
                },
                "assessmentCandidates": {
                    "href": "/models/assessment-candidate?candidate_id=5762223"
                },
                "candidateFileAttachments": {
                    "href": "/models/candidate-file-attachment?candidate_id=5762223"
                }
            }
        },
        "_links": {
            "assessmentSectionCandidates": {
                "href": "/models/assessment-section-candidate?assessment_candidate_id=1594110"
            },
            "evaluations": {
                "href": "/models/evaluation?assessment_candidate_id=1594110"
            },
            "assessment": {
                "href": "/models/assessment/731043"
            },
            "candidate": {
                "href": "/models/candidate/5762223"
            },
            "files": {
                "href": "/models/file?assessment_candidate_id=1594110"
            },
            "tbiReport": {
                "href": "/models/file?assessment_candidate_id=1594110&file_type_id=40"
            }
        }
    },
    {
        "id": 1593147,
        "assessment_id": 731043,
        "candidate_id": 5759552,
        "status_id": 2,
        "invited_by": null,
        "proviewRating": null,
        "invited_at": "2019-01-21 07:13:59+00",
        "attended_at": null,
        "evaluated_at": null,
        "created_at": "2019-01-21 07:13:59+00",
        "updated_at": "2019-01-21 07:13:59+00",
        "candidate": {
            "id": 5759552,
            "email": "test.user+33@recruit.example",
            "first_name": "TEST",
            "middle_name": null,
            "last_name": "USER",
            "phone": "5550000002",
            "external_id": null,
            "assigned_to": null,
            "status_id": 25,
            "profile_pic": null,
            "bio": null,
            "cf": [],
            "organization_id": 2,
            "customFields": [],
            "industry": null,
            "currentLocation": null,
            "currentCompany": null,
            "education": [],
            "experience": null,
            "icard": null,
            "created_at": "2019-01-21 07:12:56+00",
            "updated_at": "2019-01-21 07:12:56+00",
            "_links": {
                "image": {
                    "href": "/models/candidate-image/5759552"
                },
                "resume": {
                    "href": "/models/file?candidate_id=5759552&file_type_id=11"
                },
                "calendar": {
                    "href": "/models/candidate-calendar?candidate_id=5759552"
                },
                "assessmentCandidates": {
                    "href": "/models/assessment-candidate?candidate_id=5759552"
                },
                "candidateFileAttachments": {
                    "href": "/models/candidate-file-attachment?candidate_id=5759552"
                }
            }
        },
        "_links": {
            "assessmentSectionCandidates": {
                "href": "/models/assessment-section-candidate?assessment_candidate_id=1593147"
            },
            "evaluations": {
                "href": "/models/evaluation?assessment_candidate_id=1593147"
            },
            "assessment": {
                "href": "/models/assessment/731043"
            },
            "candidate": {
                "href": "/models/candidate/5759552"
            },
            "files": {
                "href": "/models/file?assessment_candidate_id=1593147"
            },
            "tbiReport": {
                "href": "/models/file?assessment_candidate_id=1593147&file_type_id=40"
            }
        }
    },
    {
        "id": 1593087,
        "assessment_id": 731043,
        "candidate_id": 5759350,
        "status_id": 2,
        "invited_by": null,
        "proviewRating": null,
        "invited_at": "2019-01-21 07:10:04+00",
        "attended_at": null,
        "evaluated_at": null,
        "created_at": "2019-01-21 07:10:04+00",
        "updated_at": "2019-01-21 07:10:04+00",
        "candidate": {
            "id": 5759350,
            "email": "test.user+32@recruit.example",
            "first_name": "TEST",
            "middle_name": null,
            "last_name": "USER",
            "phone": "5550000003",
            "external_id": null,
            "assigned_to": null,
            "status_id": 25,
            "profile_pic": null,
            "bio": null,
            "cf": [],
            "organization_id": 2,
            "customFields": [],
            "industry": null,
            "currentLocation": null,
            "currentCompany": null,
            "education": [],
            "experience": null,
            "icard": null,
            "created_at": "2019-01-21 07:02:48+00",
            "updated_at": "2019-01-21 07:02:48+00",
            "_links": {
                "image": {
                    "href": "/models/candidate-image/5759350"
                },
                "resume": {
                    "href": "/models/file?candidate_id=5759350&file_type_id=11"
                },
                "calendar": {
                    "href": "/models/candidate-calendar?candidate_id=5759350"
                },
                "assessmentCandidates": {
                    "href": "/models/assessment-candidate?candidate_id=5759350"
                },
                "candidateFileAttachments": {
                    "href": "/models/candidate-file-attachment?candidate_id=5759350"
                }
            }
        },
        "_links": {
            "assessmentSectionCandidates": {
                "href": "/models/assessment-section-candidate?assessment_candidate_id=1593087"
            },
            "evaluations": {
                "href": "/models/evaluation?assessment_candidate_id=1593087"
            },
            "assessment": {
                "href": "/models/assessment/731043"
            },
            "candidate": {
                "href": "/models/candidate/5759350"
            },
            "files": {
                "href": "/models/file?assessment_candidate_id=1593087"
            },
            "tbiReport": {
                "href": "/models/file?assessment_candidate_id=1593087&file_type_id=40"
            }
        }
    } ]"""
