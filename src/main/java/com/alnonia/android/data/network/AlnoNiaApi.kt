package com.alnonia.android.data.network

import com.alnonia.android.model.UploadImageResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AlnoNiaApi {
    /**
     * Uploads a user's photo (jpeg) as multipart parts "user" and "image" (or "body"); a null part
     * is left out. The token is the stored access token: the OkHttp client sends it as "Bearer".
     */
    @Multipart
    @POST("upload")
    suspend fun uploadImage(
        @Header("Authorization") token: String,
        @Part("user") user: Long,
        @Part("body") body: RequestBody? = null,
        @Part("image") image: RequestBody? = null
    ): Response<UploadImageResponse>
}
