/*
 * Receives a response's status code and headers before its outcome is handled.
 */
package com.seltevex.recruit.restapi.retrofit

import com.seltevex.recruit.restapi.NetworkResponseMetaData

interface MetaDataListener {
	fun onMetadata(networkResponseMetaData: NetworkResponseMetaData)
}
