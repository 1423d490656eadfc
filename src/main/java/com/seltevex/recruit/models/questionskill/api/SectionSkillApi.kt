/*
 * Declares the SectionSkillApi interface, which defines no request methods.
 */
package com.seltevex.recruit.models.questionskill.api

interface SectionSkillApi {
}
