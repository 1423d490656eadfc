/*
 * Base RecyclerView adapter that must also implement the CalendarProvider contract.
 */
package com.seltevex.recruit.utils.calendar

import androidx.recyclerview.widget.RecyclerView

abstract class CalendarBaseAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(),
    CalendarProvider
