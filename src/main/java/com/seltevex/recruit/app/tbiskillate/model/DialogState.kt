package com.seltevex.recruit.app.tbiskillate.model

/**
 * Model class for default dialog state
 */

open class DialogState()
