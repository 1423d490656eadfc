package com.seltevex.recruit.app.tbiskillate.dialog.base

/**
 * A dialog button: its label and what a tap does besides closing the dialog (nothing by default).
 */
data class DialogButton(val text: String, val onClick: (() -> Unit)? = null)
