/*
 * Wraps the file endpoints of a Retrofit API in RxJava Singles that emit a NetworkResponse. Each
 * method that calls fileApi builds a call, hands it to GenericReqExecutor with a listener, and
 * maps the three outcomes the same way. An API error becomes a successful emission with a false
 * flag, an empty placeholder and the NetworkError. A transport failure, or an exception thrown
 * while building or starting the call, goes to onError. A result becomes a true-flagged response.
 * The three id-based lookups only fill a query map and delegate to getFiles.
 */
package com.seltevex.recruit.models.file.repo

import com.seltevex.recruit.extensions.getRelativeURL
import com.seltevex.recruit.models.file.api.FileApi
import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.models.file.pojo.PostUploadFile
import com.seltevex.recruit.models.file.pojo.UploadFileResponse
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single

class FileRepo(networkClientI: NetworkClientI) : FileRepoI {

  /**
   * Created once per repo from the client's Retrofit instance, so every request here shares that
   * instance's base URL and converters.
   */
  private val fileApi: FileApi = networkClientI.mRetrofit.create(FileApi::class.java)

  override fun getQuestionFiles(questionId: Int): Single<NetworkResponse<List<File>>> {
    val queryMap = HashMap<String, Any>()
    // The Int is boxed into the Any-typed map and sent by getFiles as the single query parameter.
    queryMap["question_id"] = questionId
    return getFiles(queryMap)
  }

  override fun getAnswerAttachments(answerId: Int): Single<NetworkResponse<List<File>>> {
    val queryMap = HashMap<String, Any>()
    queryMap["answer_id"] = answerId
    return getFiles(queryMap)
  }

  override fun getAnswerVideos(answerId: Int): Single<NetworkResponse<List<File>>> {
    val queryMap = HashMap<String, Any>()
    // Builds the same map as getAnswerAttachments, so for one answerId both methods send an
    // identical request.
    queryMap["answer_id"] = answerId
    return getFiles(queryMap)
  }

  override fun uploadFile(postUploadFile: PostUploadFile): Single<NetworkResponse<UploadFileResponse>> {
    // Single.create runs this block on every subscription, so subscribing twice issues two
    // uploads.
    return Single.create { emitter ->
      try {
        val call = fileApi.uploadFile(postUploadFile)
        GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<UploadFileResponse> {
          override fun onApiError(error: NetworkError) {
            // On an API error the caller gets a blank UploadFileResponse with a false flag and the
            // error, not an onError, so subscribers must check the flag.
            val uploadFileResponse = UploadFileResponse()
            emitter.onSuccess(NetworkResponse(false, uploadFileResponse, error = error))
          }

          override fun onFailure(error: Throwable) {
            // Only throwables reported by the executor arrive here; API errors never take this
            // path.
            emitter.onError(error)
          }

          override fun onSuccess(response: UploadFileResponse) {
            emitter.onSuccess(NetworkResponse(true, response))
          }
        })
      } catch (e: Exception) {
        // Catches exceptions thrown synchronously while creating the call or starting its
        // execution.
        emitter.onError(e)
      }
    }
  }

  override fun getFileRaw(url: String): Single<NetworkResponse<File>> {
    return Single.create { emitter ->
      try {
        // The given url is passed through getRelativeURL before it reaches the API.
        val call = fileApi.getFileRaw(url.getRelativeURL())
        // The endpoint returns a list that is reduced to one File below.
        GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<List<File>> {
          override fun onApiError(error: NetworkError) {
            val file = File()
            emitter.onSuccess(NetworkResponse(false, file, error = error))
          }

          override fun onFailure(error: Throwable) {
            emitter.onError(error)
          }

          override fun onSuccess(response: List<File>) {
            // Only the first element is kept: [a, b] emits a; [] emits a blank File() with a true
            // flag, so a true flag does not prove a file was found.
            if (response.isNotEmpty()) {
              emitter.onSuccess(NetworkResponse(true, response[0]))
            } else {
              emitter.onSuccess(NetworkResponse(true, File()))
            }
          }
        })
      } catch (e: Exception) {
        emitter.onError(e)
      }
    }
  }

  override fun getFilesRaw(url: String): Single<NetworkResponse<List<File>>> {
    return Single.create { emitter ->
      try {
        val call = fileApi.getFilesRaw(url.getRelativeURL())
        GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<List<File>> {
          override fun onApiError(error: NetworkError) {
            // A failed request and an empty successful one both carry an empty list, so only the
            // flag tells them apart.
            val filesList = emptyList<File>()
            emitter.onSuccess(NetworkResponse(false, filesList, error = error))
          }

          override fun onFailure(error: Throwable) {
            emitter.onError(error)
          }

          override fun onSuccess(response: List<File>) {
            emitter.onSuccess(NetworkResponse(true, response))
          }
        })
      } catch (e: Exception) {
        emitter.onError(e)
      }
    }
  }

  override fun getFileByTypeAndId(queryMap: HashMap<String, Any>): Single<NetworkResponse<File>> {
    return Single.create { emitter ->
      try {
        val call = fileApi.getFileByTypeAndId(queryMap)
        GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<List<File>> {
          override fun onApiError(error: NetworkError) {
            val file = File()
            emitter.onSuccess(NetworkResponse(false, file, error = error))
          }

          override fun onFailure(error: Throwable) {
            emitter.onError(error)
          }

          override fun onSuccess(response: List<File>) {
            // Applies the same first-element rule as getFileRaw; an empty result still reports
            // success with a blank File().
            val file = if (response.isNotEmpty()) {
              response[0]
            } else {
              File()
            }
            emitter.onSuccess(NetworkResponse(true, file))
          }
        })
      } catch (e: Exception) {
        emitter.onError(e)
      }
    }
  }

  /**
   * Shared by getQuestionFiles, getAnswerAttachments and getAnswerVideos. The map goes to fileApi
   * unchanged, so its keys decide the filter.
   */
  override fun getFiles(queryMap: HashMap<String, Any>): Single<NetworkResponse<List<File>>> {
    return Single.create { emitter ->
      try {
        val call = fileApi.getFiles(queryMap)
        GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<List<File>> {
          override fun onApiError(error: NetworkError) {
            val questionsAndCommentsList = emptyList<File>()
            emitter.onSuccess(NetworkResponse(false, questionsAndCommentsList, error = error))
          }

          override fun onFailure(error: Throwable) {
            emitter.onError(error)
          }

          override fun onSuccess(response: List<File>) {
            emitter.onSuccess(NetworkResponse(true, response))
          }
        })
      } catch (e: Exception) {
        emitter.onError(e)
      }
    }
  }

  override fun getFilesByIds(listOfIds: List<Long>): Single<NetworkResponse<List<File>>> {
    return Single.create { emitter ->
      try {
        val call = fileApi.getFilesByIds(listOfIds)
        GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<List<File>> {
          override fun onApiError(error: NetworkError) {
            val questionsAndCommentsList = emptyList<File>()
            emitter.onSuccess(NetworkResponse(false, questionsAndCommentsList, error = error))
          }

          override fun onFailure(error: Throwable) {
            emitter.onError(error)
          }

          override fun onSuccess(response: List<File>) {
            emitter.onSuccess(NetworkResponse(true, response))
          }
        })
      } catch (e: Exception) {
        emitter.onError(e)
      }

    }
  }

  override fun getFileById(id: Int): Single<NetworkResponse<File>> {
    return Single.create { emitter ->
      try {
        val call = fileApi.getFileById(id)
        // This endpoint returns a single File rather than a list, so no first-element reduction is
        // needed here.
        GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<File> {
          override fun onApiError(error: NetworkError) {
            val file = File()
            emitter.onSuccess(NetworkResponse(false, file, error = error))
          }

          override fun onFailure(error: Throwable) {
            emitter.onError(error)
          }

          override fun onSuccess(response: File) {
            emitter.onSuccess(NetworkResponse(true, response))
          }
        })
      } catch (e: Exception) {
        emitter.onError(e)
      }
    }
  }

}
