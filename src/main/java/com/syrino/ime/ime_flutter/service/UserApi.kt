/*
 * Declares the Retrofit user endpoints: fetching the current user and binding bank details.
 * Binding sends each value as a form-encoded field whose name matches the field key.
 */
package com.syrino.ime.ime_flutter.service

import com.syrino.ime.ime_flutter.entity.UserInfo
import com.syrino.ime.ime_flutter.net.bean.CupidResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi{

    /**
     * Used by UserManager.apiUpdate to refresh the stored user.
     */
    @GET("/api/user")
    suspend fun userInfo(): CupidResponse<UserInfo>


    /**
     * 绑定银行卡信息
     */
    @FormUrlEncoded
    @POST("/api/user/bindBankInfo")
    suspend fun bindBankInfo(
        @Field("name") name: String,
        @Field("id_card_number") id_card_number: String,
        @Field("phone_number") phone_number: String,
        @Field("bank_name") bank_name: String,
        @Field("bank_phone_number") bank_phone_number: String,
        @Field("bank_card_number") bank_card_number: String,
    ): CupidResponse<Any>




}
