/*
 * Holds an organization's profile, contact details and feature switches as mapped to and from JSON
 * with Gson. Each property is a constructor parameter whose @field: annotations land on the
 * backing field, where Gson's reflection looks for them; the SerializedName value is the JSON key,
 * so renaming a Kotlin property keeps the wire format as long as its annotation is unchanged.
 * Every field carries @Expose, so a Gson configured to skip unexposed fields still reads and
 * writes all of them.
 */
package com.seltevex.recruit.models.user.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. A
 * deserializer can therefore start from these defaults, and a key missing from the JSON leaves its
 * property null. The exceptions are isBfiEnabled and isBpmEnabled, the only non-nullable
 * properties, which stay false. Reading any other flag needs a null check, for example isLive ==
 * true. Only candidateRegionConsent is a var, so it is the one value that can be changed after
 * construction; all the others are fixed once the object is built.
 */
class Organization(

    @field:Expose
    @field:SerializedName("id")
    val id: Int? = null,

    @field:Expose
    @field:SerializedName("name")
    val name: String? = null,

    @field:Expose
    @field:SerializedName("external_id")
    val external_id: String? = null,

    @field:Expose
    @field:SerializedName("domain")
    val domain: String? = null,

    @field:Expose
    @field:SerializedName("address1")
    val address1: String? = null,

    @field:Expose
    @field:SerializedName("address2")
    val address2: String? = null,

    @field:Expose
    @field:SerializedName("city")
    val city: String? = null,

    @field:Expose
    @field:SerializedName("state")
    val state: String? = null,

    @field:Expose
    @field:SerializedName("country")
    val country: String? = null,

    @field:Expose
    @field:SerializedName("pincode")
    val pincode: String? = null,

    @field:Expose
    @field:SerializedName("phone")
    val phone: String? = null,

    @field:Expose
    @field:SerializedName("isInterview")
    val isInterview: Boolean? = null,

    @field:Expose
    @field:SerializedName("isLive")
    val isLive: Boolean? = null,

    @field:Expose
    @field:SerializedName("isObjective")
    val isObjective: Boolean? = null,

    @field:Expose
    @field:SerializedName("isEssay")
    val isEssay: Boolean? = null,

    @field:Expose
    @field:SerializedName("isCode")
    val isCode: Boolean? = null,

    @field:Expose
    @field:SerializedName("isEvaluation")
    val isEvaluation: Boolean? = null,

    @field:Expose
    @field:SerializedName("promo")
    val promo: String? = null,

    @field:Expose
    @field:SerializedName("isTyping")
    val isTyping: Boolean? = null,

    @field:Expose
    @field:SerializedName("isSimulation")
    val isSimulation: Boolean? = null,

    @field:Expose
    @field:SerializedName("logo")
    val logo: String? = null,

    @field:Expose
    @field:SerializedName("advancedProctorV3Enabled")
    val advancedProctorV3Enabled: Boolean? = null,

    @field:Expose
    @field:SerializedName("isUploadPreForm")
    val isUploadPreForm: String? = null,

    @field:Expose
    @field:SerializedName("defaultFont")
    val defaultFont: String? = null,

    @field:Expose
    @field:SerializedName("isPearsonEnabled")
    val isPearsonEnabled: Boolean? = null,

    @field:Expose
    @field:SerializedName("created_by")
    val created_by: Int? = null,

    @field:Expose
    @field:SerializedName("updated_by")
    val updated_by: String? = null,

    @field:Expose
    @field:SerializedName("senderEmailEnabled")
    val senderEmailEnabled: String? = null,

    @field:Expose
    @field:SerializedName("mailDateTimeFormat")
    val mailDateTimeFormat: String? = null,

    @field:Expose
    @field:SerializedName("isPublicAttachment")
    val isPublicAttachment: Boolean? = null,

    @field:Expose
    @field:SerializedName("updated_at")
    val updated_at: String? = null,

    @field:Expose
    @field:SerializedName("theme")
    val theme: String? = null,

    @field:Expose
    @field:SerializedName("hideCandidateInfoPanel")
    val hideCandidateInfoPanel: Boolean? = null,

    @field:Expose
    @field:SerializedName("termsLink")
    val termsLink: String? = null,

    @field:Expose
    @field:SerializedName("hasAssessmentCreate")
    val hasAssessmentCreate: Boolean? = null,

    @field:Expose
    @field:SerializedName("logoutUrl")
    val logoutUrl: String? = null,

    @field:Expose
    @field:SerializedName("timeZone")
    val timeZone: String? = null,

    @field:Expose
    @field:SerializedName("isAdhocLive")
    val isAdhocLive: Boolean? = null,

    @field:Expose
    @field:SerializedName("isIconEvaluation")
    val isIconEvaluation: Boolean? = null,

    @field:Expose
    @field:SerializedName("created_at")
    val created_at: String? = null,

    @field:Expose
    @field:SerializedName("isBfiEnabled")
    val isBfiEnabled: Boolean = false,

    @field:Expose
    @field:SerializedName("isBpmEnabled")
    val isBpmEnabled: Boolean = false,

    @field:Expose
    @field:SerializedName("candidateRegionConsent")
    var candidateRegionConsent: Boolean? = null
)
