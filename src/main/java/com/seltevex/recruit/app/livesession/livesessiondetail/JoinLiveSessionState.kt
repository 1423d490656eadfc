/*
 * Mutable state for a join request: loading starts true, then success or failure is set, with the
 * joined session or an error text.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail

import com.seltevex.recruit.models.livesession.pojo.join.JoinLiveSession

data class JoinLiveSessionState (
    var success: Boolean = false,
    var loading: Boolean = true,
    var failure: Boolean = false,
    var joinLiveSession: JoinLiveSession? = null,
    var error: String?= null
)
