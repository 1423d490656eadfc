/*
 * Declares an empty list activity with no behaviour beyond BaseActivity.
 */
package com.seltevex.recruit.base.list

import android.annotation.SuppressLint
import com.seltevex.recruit.base.BaseActivity

@SuppressLint("Registered")
class BaseListActivity : BaseActivity()
