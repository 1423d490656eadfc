/*
 * An empty state type that serves only as the live list view model's state parameter.
 */
package com.seltevex.recruit.app.dashboard.livelist

class DashBoardLiveListState
