package com.seltevex.recruit.app.fileviewer.files

/**
 * The type of files we currently support
 */
enum class SeltevexFileType {
    PDF,
    TBI_REPORT
}
