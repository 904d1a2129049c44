package app.network

import com.zenlemex.xcapp.model.BasePlatformSuccessBean
import com.zenlemex.xcapp.model.request.AppUserTokenRequestBody
import com.zenlemex.xcapp.model.request.ChangePwdRequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The signed-in user's account calls.
 */
interface UserService {
    @POST
    suspend fun changePwd(
        @Header("Authorization") authorization: String,
        @Body body: ChangePwdRequestBody,
        @Url url: String
    ): ApiResponse<String>

    @POST
    suspend fun updateAppUserToken(
        @Header("Authorization") authorization: String,
        @Body body: AppUserTokenRequestBody,
        @Url url: String
    ): ApiResponse<BasePlatformSuccessBean>
}
