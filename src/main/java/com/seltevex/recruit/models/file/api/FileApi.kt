/*
 * Describes Retrofit endpoints for reading file records and posting uploads. Each method returns
 * an unexecuted Call that runs only once it is executed or enqueued.
 */
package com.seltevex.recruit.models.file.api

import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.models.file.pojo.PostUploadFile
import com.seltevex.recruit.models.file.pojo.UploadFileResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface FileApi {

    @GET
    fun getFilesRaw(@Url url: String): Call<List<File>>

    @GET
    fun getFileRaw(@Url url: String): Call<List<File>>

    @GET("models/file")
    fun getFileByTypeAndId(@QueryMap map: HashMap<String, Any>): Call<List<File>>

    @GET("models/file/{id}")
    fun getFileById(@Path("id") fileId: Int): Call<File>

    @POST("models/file-upload")
    fun uploadFile(@Body postUploadFile: PostUploadFile): Call<UploadFileResponse>

    /**
     * Retrofit repeats the key for each list element, so ids 3 and 7 give ids[]=3&ids[]=7.
     */
    @GET("models/file")
    fun getFilesByIds(@Query("ids[]") filesIds: List<Long>): Call<List<File>>

    @GET("models/file")
    fun getFiles(@QueryMap map: HashMap<String, Any>): Call<List<File>>
}
