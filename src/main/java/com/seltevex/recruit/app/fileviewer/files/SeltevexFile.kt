/*
 * Holds a mutable HashMap of named values inside a Serializable data class.
 */
package com.seltevex.recruit.app.fileviewer.files

import java.io.Serializable

data class SeltevexFile(
    var queryMap: HashMap<String, Any>
) : Serializable
