/*
 * Declares an empty marker interface that action hierarchies such as AssessmentCandidateActions
 * implement.
 */
package com.seltevex.recruit.normalization

interface Action
