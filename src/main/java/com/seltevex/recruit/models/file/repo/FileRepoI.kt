package com.seltevex.recruit.models.file.repo

import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.models.file.pojo.PostUploadFile
import com.seltevex.recruit.models.file.pojo.UploadFileResponse
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

/**
 * Every call returns a Single of NetworkResponse. API errors arrive as normal emissions with the
 * success flag false and an empty File or list, so subscribers must check the flag as well as
 * handling onError, which only receives transport failures.
 */
interface FileRepoI {

  /**
   * Get all attachments of the question.
   */
  fun getQuestionFiles(questionId:Int):Single<NetworkResponse<List<File>>>

  /**
   * Get all attachments of the answer.
   */
  fun getAnswerAttachments(answerId:Int):Single<NetworkResponse<List<File>>>

  /**
   * Get all videos for the answer.
   */
  fun getAnswerVideos(answerId: Int): Single<NetworkResponse<List<File>>>

  /**
   * Upload the file passed
   */
  fun uploadFile(postUploadFile: PostUploadFile): Single<NetworkResponse<UploadFileResponse>>

  /**
   * Get file info from the url passed.
   */
  fun getFileRaw(url: String): Single<NetworkResponse<File>>

  /**
   * get files info of any type from the url passed.
   */
  fun getFilesRaw(url: String): Single<NetworkResponse<List<File>>>

  /**
   * Get the first file matching the query params.
   */
  fun getFileByTypeAndId(queryMap: HashMap<String, Any>): Single<NetworkResponse<File>>

  /**
   * Get all files by just using the info in the queryParams.
   */
  fun getFiles(queryMap: HashMap<String, Any>): Single<NetworkResponse<List<File>>>


  /**
   * Get files info using file ids
   */
  fun getFilesByIds(listOfIds:List<Long>): Single<NetworkResponse<List<File>>>

  /**
   * Get file info using fileId
   */
  fun getFileById(id: Int): Single<NetworkResponse<File>>

}
