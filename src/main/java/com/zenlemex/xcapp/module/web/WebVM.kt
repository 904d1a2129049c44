/*
 * Backs a web container screen. It holds the loading bar state as ObservableFields for binding,
 * and keeps upload, duplicate-check and compression results in LiveData the fragment observes. It
 * also holds a lazily built WebRepo that writes into them. savedState comes from SavedStateHandle,
 * so values stored in it survive recreation.
 */
package com.zenlemex.xcapp.module.web

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zenlemex.base_library.base.BaseViewModel
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.MD5Model
import com.zenlemex.xcapp.model.UpFilesResponse
import java.io.File

/**
 * The web container's state: the loading bar (its chrome client drives it), the upload and
 * compression results the fragment observes, and the start address kept across recreation.
 */
class WebVM(@JvmField val savedState: SavedStateHandle) : BaseViewModel() {
    @JvmField
    val params = mutableMapOf<String, String>()

    @JvmField
    val visible = ObservableField(false)
    /**
     * This is the same ObservableField object as visible, not a copy, so setting either one
     * changes both.
     */
    @JvmField
    val progressVisible = visible
    @JvmField
    val max = ObservableField(100)
    /**
     * This is the same object as max, so the bar's maximum starts at 100 under both names.
     */
    @JvmField
    val progressMax = max
    @JvmField
    val progress = ObservableField(0)

    @JvmField
    val compressErrorLiveData = MutableLiveData<ApiException>()
    @JvmField
    val uploadErrorLiveData = MutableLiveData<ApiException>()
    @JvmField
    val fileListLiveData = MutableLiveData<List<UpFilesResponse.UpFilesBean>>()
    @JvmField
    val duplicateFileLiveData = MutableLiveData<MD5Model>()
    @JvmField
    val cameraCallbackLiveData = MutableLiveData<List<File>>()
    @JvmField
    val compressProgressLiveData = MutableLiveData<Int>()
    @JvmField
    val uploadProgressLiveData = MutableLiveData<String>()

    /**
     * Built on first use with loadState as the shared error sink. Each call still passes its own
     * error LiveData.
     */
    val repo by lazy { WebRepo(viewModelScope, loadState) }

    /** Compresses a recorded video; the result reaches cameraCallbackLiveData. */
    fun handleVideo(path: String) {
        // The single path is wrapped in a list. Progress goes to compressProgressLiveData and
        // errors go to compressErrorLiveData.
        repo.compressVideos(listOf(path), compressProgressLiveData, cameraCallbackLiveData, compressErrorLiveData)
    }
}
