/*
 * Declares SectionCombined with an empty companion object, usable as an extension receiver.
 */
package com.seltevex.recruit.models.questionskill.pojo

class SectionCombined {
    companion object
}
