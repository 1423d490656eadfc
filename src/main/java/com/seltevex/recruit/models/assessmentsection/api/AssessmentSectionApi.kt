/*
 * Declares Retrofit GET calls that fetch assessment sections, mostly from one endpoint, with
 * overloads that differ only in which query parameters go on the URL. Each method builds a Call
 * without sending it, so the caller must execute or enqueue it to get the list or single section.
 */
package com.seltevex.recruit.models.assessmentsection.api

import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

interface  AssessmentSectionApi{

    companion object

    @GET("models/assessment-section")
    fun getAssessmentSections(
        @QueryMap map: HashMap<String, Any>? = null
    ): Call<List<AssessmentSection>>


    @GET("models/assessment-section")
    fun getAssessmentSections(@Query("assessment_id" ) assessment_id: Int):  Call<List<AssessmentSection>>

    @GET("models/assessment-section")
    fun getAssessmentSections(
        @Query("assessment_id" ) assessment_id: Int,
        @QueryMap queryMap: HashMap<String, Any>? = null
    ):  Call<List<AssessmentSection>>

    /**
     * Retrofit sends each element of sortKeys as its own section_type_id[] parameter, so [2, 5]
     * adds two of them; a null list adds none.
     */
    @GET("models/assessment-section")
    fun getAssessmentSectionsRaw(
        @Query("assessment_id")  assessmentId: Int,
        @Query("section_type_id[]") sortKeys: List<Int>?
    ): Call<List<AssessmentSection>>


    @GET("models/assessment-section")
    fun getAssessmentSections(
        @Query("assessment_id") assessmentId: Int,
        @Query("section_type_id[]") sortKeys: List<Int>?,
        @QueryMap map: HashMap<String, Any>? = null
    ): Call<List<AssessmentSection>>


    @GET("models/assessment-section")
    fun getAssessmentSections(
        @QueryMap map: HashMap<String, Any>?,
        @Query("section_type_id[]") sortKeys: List<Int>?
    ):  Call<List<AssessmentSection>>

    /**
     * The given url is used in place of the relative path, so any query string must already be
     * part of it.
     */
    @GET
    fun getAssessmentSections(
        @Url url: String
    ): Call<List<AssessmentSection>>

    /**
     * The id is put into the path, so 7 requests models/assessment-section/7.
     */
    @GET("models/assessment-section/{id}")
    fun getAssessmentSection(
        @Path("id") assessmentSectionId: Int,
        @QueryMap queryMap: HashMap<String, Any>? = null
    ): Call<AssessmentSection>
}
