package com.seltevex.recruit.utils

import android.app.Activity
import android.media.MediaPlayer
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

class VideoUtils {
    companion object {
        /**
         * The function to fit the dynamic aspect ratio of the video view.
         */
        fun setFitToFillAspectRatio(
            mp: MediaPlayer?,
            videoWidth: Int,
            videoHeight: Int,
            videoView: View,
            context: Activity
        ) {
            // Nothing is resized when mp is null. mp is only checked, never read.
            if (mp != null) {
                // Get the dimensions of the device's screen
                val screenWidth = context.windowManager.defaultDisplay.width
                val screenHeight = context.windowManager.defaultDisplay.height
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                params.gravity = Gravity.CENTER

                // Example: a 1080 px wide screen and a 1920x1080 video give 1080*1080/1920 = 607.
                // Against an 800 px view the height stays 800, because it never drops below the
                // view's current height.
                if (videoWidth > videoHeight) {
                    // Landscape video, match the width of the screen
                    params.width = screenWidth
                    val newHeight = screenWidth * videoHeight / videoWidth
                    params.height = if (newHeight <= videoView.height) videoView.height else newHeight
                } else {
                    // Portrait video, keep the height within the view and the screen
                    params.width = if (screenHeight >= (videoView.height)) videoView.height * videoWidth / videoHeight else screenHeight * videoWidth / videoHeight
                    params.height = if (screenHeight >= videoView.height) videoView.height else  screenHeight
                }

                videoView.layoutParams = params
            }
        }
    }
}
