/*
 * An empty type that serves as the state type parameter for the asynchronous answer view model.
 */
package com.seltevex.recruit.app.answer.sections.asynchronous.answer

class AsynchronousAnswerState
