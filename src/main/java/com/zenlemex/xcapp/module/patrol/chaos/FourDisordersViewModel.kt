/*
 * Holds a matter's text fields as LiveData for two-way binding, the matter's stored files, and
 * video compression. Compression runs in FourDisordersRepo on viewModelScope, so it is cancelled
 * when the view model is cleared. Progress and results come back only through compressProgress and
 * compressResult.
 */
package com.zenlemex.xcapp.module.patrol.chaos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.patrol.chaos.FourDisordersRepo
import com.zenlemex.base_library.base.BaseViewModel
import com.zenlemex.xcapp.model.UpFilesToDbBean
import java.io.File

/**
 * The four-disorders matter: its ten texts (text0 subject name, text1 area, text2..4 the river
 * chiefs, text5 important, text6 completed, text7 report date, text8 finish date, text9 notes), its
 * stored files and the compression of picked videos.
 */
class FourDisordersViewModel : BaseViewModel() {
    @JvmField val text0 = MutableLiveData<String>()
    @JvmField val text1 = MutableLiveData<String>()
    @JvmField val text2 = MutableLiveData<String>()
    @JvmField val text3 = MutableLiveData<String>()
    @JvmField val text4 = MutableLiveData<String>()
    @JvmField val text5 = MutableLiveData<String>()
    @JvmField val text6 = MutableLiveData<String>()
    @JvmField val text7 = MutableLiveData<String>()
    @JvmField val text8 = MutableLiveData<String>()
    @JvmField val text9 = MutableLiveData<String>()

    /**
     * The repository is built eagerly with the base view model's loadState as its error sink.
     */
    val repo = FourDisordersRepo(viewModelScope, loadState)
    val fileList = MutableLiveData<List<UpFilesToDbBean>>()
    val compressResult = MutableLiveData<List<File>>()
    val compressProgress = MutableLiveData<Int>()

    /** Compresses the video at [path]; progress and the compressed file arrive in the LiveData above. */
    fun compressVideo(path: String) {
        // A single path is wrapped in a one-element list, so compressResult receives a list that
        // normally holds one file.
        repo.compressVideos(listOf(path), compressProgress, compressResult)
    }
}
