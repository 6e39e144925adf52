/*
 * Runs the KYC flow for two verification levels. fetchKycRecordList fills level1List and
 * level2List from the server. uploadFile sends a compressed image and returns its id, and
 * setUploadedImageData writes that id and the local uri into one list entry. submitKyc then
 * serializes the chosen level's list. Because the lists are held in the ViewModel and changed in
 * place, a submit only carries what an earlier fetch loaded and later uploads set. Each network
 * call returns its own LiveData, which emits Loading and then a Success, Error or APIException
 * result.
 */
package com.example.ralranex.viewModel.account.kyc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.kyc.KycRecord
import com.example.ralranex.dataObject.account.kyc.KycVerifyRecord
import com.example.ralranex.dataObject.account.kyc.KycVerifyStatus
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class KycViewModel @Inject constructor(private val repository: HttpApi) : ViewModel() {

    /**
     * Reused request parameters. fetchKycRecordList clears the map before each call, so the
     * request body is built from an empty map.
     */
    private val apiParamMap = mutableMapOf<String, String>()

    /**
     * Level-1 entries, changed in place by fetch, setUploadedImageData and submitKyc. Callers that
     * show these entries see the same objects.
     */
    val level1List = arrayListOf<KycVerifyRecord>()
    val level2List = arrayListOf<KycVerifyRecord>()
    /**
     * Set to true only when a picked file is over the size limit. That upload's LiveData then
     * emits nothing.
     */
    val uploadedSizeReachedLimitLiveData = MutableLiveData<Boolean>()
    val kycLevelTitleAndDescLiveData = MutableLiveData<KycRecord>()

    /**
     * isRefreshAfterSubmit skips posting the title and description, so a refresh after a submit
     * only updates the lists.
     */
    fun fetchKycRecordList(isRefreshAfterSubmit: Boolean = false): LiveData<Result<KycRecord>> =
        liveData(context = Dispatchers.IO) {
            emit(Result.Loading())
            try {
                apiParamMap.clear()
                val requestBody = apiParamMap.toRequestBody()

                val response = repository.fetchKycRecord(requestBody)

                if (response.isSuccessful && response.body() != null) {
                    val responseData = response.body()!!.data

                    // A list is replaced only when the server sends it non-null. A missing list
                    // keeps its earlier contents.
                    responseData?.let {
                        it.level1VerifyList?.let { list ->
                            level1List.clear()
                            level1List.addAll(list)
                        }

                        it.level2VerifyList?.let { list ->
                            level2List.clear()
                            level2List.addAll(list)
                        }

                        //level 1全部審核通過，二級才可以上傳
                        checkIsLevel1AllApproved()

                        if(!isRefreshAfterSubmit){
                            kycLevelTitleAndDescLiveData.postValue(it)
                        }
                    }

                    // Success is emitted even when data is null. In that case the lists are left
                    // unchanged.
                    emit(Result.Success(responseData))
                } else {
                    val errorResponse = response.getErrorResponse()
                    emit(
                        Result.Error(
                            message = errorResponse?.message ?: "",
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData
                        )
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    /**
     * Checks the size before emitting Loading. An oversized file therefore gives observers no
     * Result at all, only the separate limit flag.
     */
    fun uploadFile(context: Context, uri: Uri): LiveData<Result<Int>> =
        liveData(context = Dispatchers.IO) {
            try {
                //限制上傳檔案大小
                val filSize = getFileSizeFromUri(context, uri)
                if(checkUploadFileSizeLimit(filSize)){
                    uploadedSizeReachedLimitLiveData.postValue(true)
                    return@liveData
                }

                emit(Result.Loading())
                // Any failure while decoding becomes a null bitmap. The throw below turns that
                // into an APIException result.
                val imageBitmap = try {
                    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                (imageBitmap ?: throw IllegalStateException("Image could not be decoded")).let {
                    val baos = ByteArrayOutputStream()
                    // Re-encodes the image as JPEG at quality 50, whatever its source format,
                    // before it is sent.
                    it.compress(Bitmap.CompressFormat.JPEG, 50, baos)

                    val requestBody = baos.toByteArray().toRequestBody("image/jpg".toMediaType())
                    // The multipart field is named "file" and the filename is always "image.jpg".
                    MultipartBody.Part.createFormData("file", "image.jpg", requestBody)
                }.let {
                    val response = repository.upLoadKycImage(file = it)

                    if (response.isSuccessful && response.body() != null) {
                        val responseData = response.body()!!.data

                        emit(Result.Success(responseData))
                    } else {
                        val errorResponse = response.getErrorResponse()
                        emit(
                            Result.Error(
                                message = errorResponse?.message ?: "",
                                exAction = errorResponse?.exAction,
                                exActionData = errorResponse?.exActionData
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    /**
     * kycLevel 2 selects level2List, and any other value selects level1List. position must be a
     * valid index into that list, or the call throws.
     */
    fun setUploadedImageData(kycLevel :Int, uri: Uri, upLoadedImageId: Int?, position :Int){
        val list = if(kycLevel == 2) level2List else level1List

        with(list[position]){
            //update本地圖片uri
            localImgUri = uri.toString()
            //update圖片id
            imageId = upLoadedImageId
        }
    }

    /**
     * Each record becomes one JSON object that holds only its non-null fields. For example, a
     * record with request id 3, document id 7, no imageId and a status gives
     * {"kycRequestImageVerifyId":"3","kycDocumentId":"7","status":…}. The request body is the
     * array of these objects.
     */
    fun submitKyc(kycLevel :Int): LiveData<Result<Any>> =
        liveData(context = Dispatchers.IO) {
            emit(Result.Loading())
            try {
                val apiQuery = mutableListOf<Map<String, String>>()
                with(if(kycLevel == 2) level2List else level1List){
                    forEach {
                        val subList = mutableMapOf<String, String>()
                        it.kycRequestImageVerifyId?.let { id ->
                            subList["kycRequestImageVerifyId"] = id.toString()
                        }

                        it.kycDocumentId?.let { id ->
                            subList["kycDocumentId"] = id.toString()
                        }

                        it.imageId?.let { id ->
                            subList["imageId"] = id.toString()
                        }

                        it.status?.let { status ->
                            subList["status"] = status.toString()
                        }
                        apiQuery.add(subList)
                    }
                }
                val requestBody = Gson().toJson(apiQuery).toRequestBody("application/json".toMediaType())

                val response = repository.sendKycVerify(requestBody)

                if (response.isSuccessful && response.body() != null) {
                    val responseData = response.body()!!.data

                    emit(Result.Success(responseData))
                } else {
                    val errorResponse = response.getErrorResponse()
                    emit(
                        Result.Error(
                            message = errorResponse?.message ?: "",
                            exAction = errorResponse?.exAction,
                            exActionData = errorResponse?.exActionData
                        )
                    )
                }
            } catch (e: Exception) {
                emit(Result.APIException(e))
            }
        }

    /**
     * Stops at the first level-1 entry that is not APPROVED and sets isEnable false on every
     * level-2 entry. If level1List is empty, or every entry in it is approved, nothing is changed.
     */
    private fun checkIsLevel1AllApproved(){
        level1List.forEach {
            if(it.status != KycVerifyStatus.APPROVED){
                level2List.forEach {
                    it.apply {
                        isEnable = false
                    }
                }
                return
            }
        }
    }

    private fun getFileSizeFromUri(context: Context, uri: Uri): Long {
        var size: Long = 0
        // Queries only the SIZE column of the content uri.
        val cursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
        cursor?.use {
            // A null cursor or an empty result leaves size at 0.
            if (it.moveToFirst()) {
                // Throws if the provider does not return the SIZE column. In uploadFile this
                // surfaces as an APIException.
                val sizeIndex = it.getColumnIndexOrThrow(OpenableColumns.SIZE)
                size = it.getLong(sizeIndex)
            }
        }
        return size
    }

    private fun checkUploadFileSizeLimit(imgSize :Long): Boolean{
        // The limit is inclusive at 5 MB. For example, 5,242,880 bytes gives 5.0 and is allowed,
        // while 6,291,456 bytes gives 6.0 and is rejected.
        val fileSizeInMB = imgSize / 1024.0 / 1024.0
        return fileSizeInMB > 5
    }
}
