package com.zenlemex.xcapp.module.app

import com.zenlemex.base_library.http.ApiException

// 上传失败时不做处理
suspend fun updateAppUserTokenFailure(it: ApiException){
}
