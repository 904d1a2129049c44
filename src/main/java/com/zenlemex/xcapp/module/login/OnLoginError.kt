/*
 * Shows a toast for a failed login only when the status code is 400.
 */
package com.zenlemex.xcapp.module.login

import com.zenlemex.base_library.http.ApiException
import app.common.AppContext

suspend fun onLoginError(e: ApiException) {
    if (e.statusCode == 400)
        AppContext.showToast("用户名或密码错误")
}
