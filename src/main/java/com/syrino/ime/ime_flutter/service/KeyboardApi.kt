/*
 * Declares the Retrofit endpoints for keyboard categories, roles, custom entries, identities,
 * config, tips and sort order. Retrofit builds the implementation from these annotations. Each
 * call is a suspend function, so it must run inside a coroutine, and it returns its payload
 * wrapped in CupidResponse. Several write calls return a list, so the caller gets a collection
 * back from the same request instead of a single item.
 */
package com.syrino.ime.ime_flutter.service

import com.syrino.ime.ime_flutter.entity.KeyboardCateItem
import com.syrino.ime.ime_flutter.entity.KeyboardCheckPermissionBean
import com.syrino.ime.ime_flutter.entity.KeyboardConfigBean
import com.syrino.ime.ime_flutter.entity.KeyboardCustomBean
import com.syrino.ime.ime_flutter.entity.KeyboardIdentityBean
import com.syrino.ime.ime_flutter.entity.KeyboardTipBean
import com.syrino.ime.ime_flutter.entity.ModelDetailResp
import com.syrino.ime.ime_flutter.entity.UpdateKeyboardSortReq
import com.syrino.ime.ime_flutter.net.bean.CupidResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface  KeyboardApi {
    @GET("/api/keyboard/class/list")
    suspend fun category(): CupidResponse<List<KeyboardCateItem>>

    @GET("/api/keyboard/role/list")
    suspend fun roleList(
        @Query("type_id") typeId: Int?,
        @Query("classify_id") classifyId: Int?,
    ): CupidResponse<List<ModelDetailResp.Detail>>

    @GET("/api/keyboard/check")
    suspend fun checkPermission(): CupidResponse<KeyboardCheckPermissionBean>

    @GET("/api/keyboard/custom/list")
    suspend fun customList(): CupidResponse<List<KeyboardCustomBean>>

    /**
     * Sends the whole list in the request body, using the same path that customList reads.
     */
    @PUT("/api/keyboard/custom/list")
    suspend fun updateCustomList(
        @Body list: List<KeyboardCustomBean>,
    ): CupidResponse<List<KeyboardCustomBean>>


    @POST("/api/keyboard/custom/add")
    suspend fun addCustomList(
        @Body bean: KeyboardCustomBean,
    ): CupidResponse<List<KeyboardCustomBean>>

    /**
     * The id argument is placed in the {id} segment of the path.
     */
    @DELETE("/api/keyboard/custom/list/{id}")
    suspend fun deleteCustom(
        @Path("id") id: Int,
    ): CupidResponse<List<KeyboardCustomBean>>

    @POST("/api/keyboard/identity/add")
    suspend fun addIdentity(
        @Body data: KeyboardIdentityBean,
    ): CupidResponse<List<KeyboardIdentityBean>>

    /**
     * Calling this without an argument sends type=0. Passing null explicitly leaves the query
     * parameter out.
     */
    @GET("/api/keyboard/identity/list")
    suspend fun identityList(
        @Query("type") type: Int? = 0,
    ): CupidResponse<List<KeyboardIdentityBean>>

    @GET("/api/keyboard/config")
    suspend fun getConfig(): CupidResponse<KeyboardConfigBean>

    /**
     * Uses the same path as getConfig. GET reads the config, and POST sends a full
     * KeyboardConfigBean and receives a config back.
     */
    @POST("/api/keyboard/config")
    suspend fun saveConfig(
        @Body bean: KeyboardConfigBean,
    ): CupidResponse<KeyboardConfigBean>

    @GET("/api/keyboard/tip/list")
    suspend fun tips(): CupidResponse<List<KeyboardTipBean>>

    /**
     * The payload type is Any, so the response body is not mapped to a specific type.
     */
    @POST("/api/keyboard/sort/update")
    suspend fun updateSort(
        @Body data: UpdateKeyboardSortReq,
    ): CupidResponse<Any>
}
