package com.zenlemex.xcapp.model

/** The files of a record. */
class FileListModel(val list: List<UpFilesToDbBean>)
