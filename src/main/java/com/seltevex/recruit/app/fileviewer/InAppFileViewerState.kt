/*
 * Models the viewer's screen states as a sealed hierarchy, Init, Loading, ShowFile and Error,
 * where every case is Parcelable and so can be written to a Parcel or Bundle.
 */
package com.seltevex.recruit.app.fileviewer

import android.os.Parcelable
import com.seltevex.recruit.app.fileviewer.files.SeltevexFileType
import kotlinx.android.parcel.Parcelize

sealed class InAppFileViewerState {
    @Parcelize
    object Init : InAppFileViewerState(), Parcelable

    @Parcelize
    data class Loading(var message: String) : InAppFileViewerState(), Parcelable

    @Parcelize
    data class ShowFile(var filePath: String, var fileType: SeltevexFileType) : InAppFileViewerState(), Parcelable

    @Parcelize
    data class Error(var message: String) : InAppFileViewerState(), Parcelable
}
