/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.seltevex.recruit.app.home

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel()
