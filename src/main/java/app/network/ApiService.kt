/*
 * Declares the back end's calls for Retrofit, which builds the implementation. Token calls post
 * form fields and return TokenInfo unwrapped. The rest mostly return ApiResponse, whose code is
 * checked only when data is read, while an HTTP error status ends a suspend call with Retrofit's
 * HttpException instead. Calls that need Authorization take its value from the caller each time;
 * nothing here adds it.
 */
package app.network

import com.zenlemex.xcapp.model.CheckYzmBean
import com.zenlemex.xcapp.model.ContactsRespBean
import com.zenlemex.xcapp.model.OrganizationRespBean
import com.zenlemex.xcapp.model.TokenInfo
import com.zenlemex.xcapp.model.UserBean
import com.zenlemex.xcapp.model.request.CheckVerifyCodeRequestBody
import com.zenlemex.xcapp.model.request.InspUpTrackRequestBody
import com.zenlemex.xcapp.model.request.OrgDeptRequestBody
import com.zenlemex.xcapp.model.request.PersonRequestBody
import com.zenlemex.xcapp.model.request.QrLoginRequestBody
import com.zenlemex.xcapp.model.request.RetrievePwdRequestBody
import com.zenlemex.xcapp.model.request.VerifyCodeRequestBody
import com.zenlemex.xcapp.model.MD5Model
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.UpFilesResponse
import com.zenlemex.xcapp.model.request.GetLatestDataRequestBody
import com.zenlemex.xcapp.model.request.MD5Req
import com.zenlemex.xcapp.model.FileListModel
import com.zenlemex.xcapp.model.request.FileListRequestBody
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody
import com.zenlemex.xcapp.model.request.UpdateRiverRecordRequestBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 * The back end's calls. Paths without [Url] are relative to the Retrofit base (the stored base
 * address).
 */
interface ApiService {
    /** Password token. */
    @FormUrlEncoded
    @POST
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("scope") scope: String,
        @Field("grant_type") grantType: String,
        @Url url: String
    ): TokenInfo

    /** SMS-code token: the code goes as the password. */
    @FormUrlEncoded
    @POST
    suspend fun getToken(
        @Field("username") mobile: String,
        @Field("password") code: String,
        @Field("scope") scope: String,
        @Field("grant_type") grantType: String,
        @Field("auth_type") authType: String,
        @Url url: String
    ): TokenInfo

    /**
     * Not suspend: the returned Call sends nothing until the caller runs execute or enqueue, so it
     * can be used on a thread outside any coroutine. The answer is TokenInfo without a wrapper.
     */
    @FormUrlEncoded
    @POST
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String,
        @Url url: String
    ): Call<TokenInfo>

    /**
     * No body or query; the Authorization value is sent exactly as passed.
     */
    @GET("rs/baseInfo/user/queryByToken")
    suspend fun getUser(@Header("Authorization") authorization: String): ApiResponse<UserBean>

    /**
     * Same GET and header as getUser, so the two are interchangeable.
     */
    @GET("rs/baseInfo/user/queryByToken")
    suspend fun queryByToken(@Header("Authorization") authorization: String): ApiResponse<UserBean>

    /**
     * A third declaration of that same GET; any of the three returns the same
     * ApiResponse<UserBean>.
     */
    @GET("rs/baseInfo/user/queryByToken")
    suspend fun getUserByToken(@Header("Authorization") authorization: String): ApiResponse<UserBean>

    /**
     * Sent without an Authorization header, as are checkVerifyCode and changePwd.
     */
    @POST("app/userLoginCtrl/sendVerifyCode")
    suspend fun sendVerifyCode(@Body body: VerifyCodeRequestBody): ApiResponse<String>

    @POST("app/userLoginCtrl/checkVerifyCode")
    suspend fun checkVerifyCode(@Body body: CheckVerifyCodeRequestBody): ApiResponse<CheckYzmBean>

    /** Sets a new password after a verify-code check (retrieve password). */
    @POST
    suspend fun changePwd(@Body body: RetrievePwdRequestBody, @Url url: String): ApiResponse<String>

    /**
     * The whole list goes as one request body, so an empty list still makes a request; the
     * answer's data is a single Boolean for the batch.
     */
    @POST
    suspend fun insertTrackList(
        @Header("Authorization") authorization: String,
        @Body body: List<InspUpTrackRequestBody>,
        @Url url: String
    ): ApiResponse<Boolean>

    /**
     * Posts with no body, so everything sent is in url and the header.
     */
    @POST
    suspend fun pauseRiverRecord(@Header("Authorization") authorization: String, @Url url: String): ApiResponse<com.zenlemex.xcapp.model.RiverRecordResponse.RiverRecordBean>

    /**
     * Same shape as pauseRiverRecord: no body, and one RiverRecordBean back.
     */
    @POST
    suspend fun continueRiverRecord(@Header("Authorization") authorization: String, @Url url: String): ApiResponse<com.zenlemex.xcapp.model.RiverRecordResponse.RiverRecordBean>

    /**
     * Unlike pause and continue, finish also sends a FinishRiverRecordRequestBody.
     */
    @POST
    suspend fun finishRiverRecord(
        @Header("Authorization") authorization: String,
        @Body body: com.zenlemex.xcapp.model.request.FinishRiverRecordRequestBody,
        @Url url: String
    ): ApiResponse<com.zenlemex.xcapp.model.RiverRecordResponse.RiverRecordBean>

    /**
     * A fixed path, unlike pause, continue and finish, whose address the caller supplies in url.
     */
    @POST("rs/xcwt/hzzPatrolRiverRecord/insert")
    suspend fun insertRiverRecord(
        @Header("Authorization") authorization: String,
        @Body body: com.zenlemex.xcapp.model.request.RiverRecordRequestBody
    ): ApiResponse<com.zenlemex.xcapp.model.RiverRecordResponse.RiverRecordBean>

    /**
     * Its data is a whole RiverRecordResponse, not the single RiverRecordBean that the other
     * record calls return.
     */
    @POST("rs/xcwt/hzzPatrolRiverRecord/getLatest")
    suspend fun getLatestPatrolData(
        @Header("Authorization") authorization: String,
        @Body body: com.zenlemex.xcapp.model.request.GetLatestDataRequestBody
    ): ApiResponse<com.zenlemex.xcapp.model.RiverRecordResponse>

    /**
     * HzzQSlMatterList is one generic wrapper reused with a different row type per call. Retrofit
     * keeps the full generic return type of each method, so the converter builds rows of that
     * type.
     */
    @POST
    suspend fun dealtWithList(
        @Header("Authorization") authorization: String,
        @Body body: com.zenlemex.xcapp.model.request.DealtWithListReq,
        @Url url: String
    ): ApiResponse<com.zenlemex.xcapp.model.HzzQSlMatterList<com.zenlemex.xcapp.model.DealtWithListModel>>

    @POST
    suspend fun postHzzQslMatterList(
        @Header("Authorization") authorization: String,
        @Body body: com.zenlemex.xcapp.model.request.HzzQslMatterListReq,
        @Url url: String
    ): ApiResponse<com.zenlemex.xcapp.model.HzzQSlMatterList<com.zenlemex.xcapp.model.HzzQSlMatterListModel>>

    @POST
    suspend fun postHzzQslVerifyList(
        @Header("Authorization") authorization: String,
        @Body body: com.zenlemex.xcapp.model.request.HzzQslVerifyListReq,
        @Url url: String
    ): ApiResponse<com.zenlemex.xcapp.model.HzzQSlMatterList<com.zenlemex.xcapp.model.HzzQsVerifyListModel>>

    /**
     * Answers with a plain list rather than the HzzQSlMatterList wrapper.
     */
    @POST
    suspend fun postRelGmReaLksRer(
        @Header("Authorization") authorization: String,
        @Body body: com.zenlemex.xcapp.model.request.RelGmReaLksRerRequestBody,
        @Url url: String
    ): ApiResponse<List<com.zenlemex.xcapp.model.RelGmReaLksRerBean>>

    /**
     * Same body and answer types as postRelGmStaffReaLksRerList below; only the name and the url
     * passed differ.
     */
    @POST
    suspend fun getHHkByGmStaffId(
        @Header("Authorization") authorization: String,
        @Body body: com.zenlemex.xcapp.model.request.RelGmStaffReaLksRerRequestBody,
        @Url url: String
    ): ApiResponse<List<com.zenlemex.xcapp.model.RelGmReaLksRerBean>>

    @POST
    suspend fun postRelGmStaffReaLksRerList(
        @Header("Authorization") authorization: String,
        @Body body: com.zenlemex.xcapp.model.request.RelGmStaffReaLksRerRequestBody,
        @Url url: String
    ): ApiResponse<List<com.zenlemex.xcapp.model.RelGmReaLksRerBean>>

    @POST
    suspend fun postWrPdoBList(
        @Header("Authorization") authorization: String,
        @Body body: com.zenlemex.xcapp.model.request.WrPdoBListReq,
        @Url url: String
    ): ApiResponse<com.zenlemex.xcapp.model.HzzQSlMatterList<com.zenlemex.xcapp.model.WrPdoBListModel>>

    /**
     * Sends a WaterQualityReq and gets a plain list back, unlike waterQualityReal below, which is
     * a GET with query parameters.
     */
    @POST
    suspend fun postHzzWqStaCtrlList(
        @Header("Authorization") authorization: String,
        @Body body: com.zenlemex.xcapp.model.request.WaterQualityReq,
        @Url url: String
    ): ApiResponse<List<com.zenlemex.xcapp.model.HzzWqStaCtrlListModel>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so lgtd and lttd are sent only
     * when given, while the Int parameters are always sent. Example: pageNo 1, pageSize 10,
     * stWqType "a", radius 500 and both doubles null give
     * ?pageNo=1&pageSize=10&stWqType=a&radius=500.
     */
    @GET("szslyb/waterQuality/real")
    suspend fun waterQualityReal(
        @retrofit2.http.Query("pageNo") pageNo: Int,
        @retrofit2.http.Query("pageSize") pageSize: Int,
        @retrofit2.http.Query("stWqType") stWqType: String,
        @retrofit2.http.Query("lgtd") lgtd: Double?,
        @retrofit2.http.Query("lttd") lttd: Double?,
        @retrofit2.http.Query("radius") radius: Int
    ): ApiResponse<com.zenlemex.xcapp.model.WaterQualityReal>

    // Patrol record screens: stored files, uploads, MD5 counts, river records
    @POST("rs/common.service/dseCommonAttachement/getListByRecordId")
    suspend fun getFiles(
        @Header("Authorization") authorization: String,
        @Body body: FileListRequestBody
    ): ApiResponse<FileListModel>

    /** One file per call: part "file" with its file name, and projectName. */
    @Multipart
    @POST("rs/common.service/dseCommonAttachement/upload")
    suspend fun upFiles(
        @Header("Authorization") authorization: String,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): UpFilesResponse

    /**
     * Goes to the address given in url rather than a fixed path; data is an MD5Model.
     */
    @POST
    suspend fun getMd5AppearCount(
        @Header("Authorization") authorization: String,
        @Body body: MD5Req,
        @Url url: String
    ): ApiResponse<MD5Model>

    @Multipart
    @POST("rs/common.service/dseCommonAttachement/uploadFiles")
    suspend fun uploadFiles(
        @Header("Authorization") authorization: String,
        @PartMap parts: MutableMap<String, RequestBody>
    ): UpFilesResponse
    /** The departments directly under the body's org ids. */
    @POST("rs/baseInfo/org/getOrgDeptList")
    suspend fun getOrgDeptList(
        @Header("Authorization") authorization: String,
        @Body body: OrgDeptRequestBody
    ): ApiResponse<OrganizationRespBean>

    /** The department tree (each department with its childsNode). */
    @POST("rs/baseInfo/org/getDepartmentTree")
    suspend fun postOrgDepartment(
        @Header("Authorization") authorization: String,
        @Body body: OrgDeptRequestBody
    ): ApiResponse<OrganizationRespBean>

    /** The people of one department. */
    @POST
    suspend fun queryUserList(
        @Header("Authorization") authorization: String,
        @Body body: PersonRequestBody,
        @Url url: String
    ): ApiResponse<ContactsRespBean>
    /** Confirms a scanned web login at the code's own address. */
    @POST
    suspend fun qrLogin(
        @Header("Authorization") authorization: String,
        @Body body: QrLoginRequestBody,
        @Url url: String
    ): ApiResponse<String>

    /**
     * Posts an UpdateRiverRecordRequestBody to url; data is one RiverRecordBean, as with pause,
     * continue and finish.
     */
    @POST
    suspend fun updateRiverRecord(
        @Header("Authorization") authorization: String,
        @Body body: UpdateRiverRecordRequestBody,
        @Url url: String
    ): ApiResponse<RiverRecordResponse.RiverRecordBean>
}
