/*
 * Loads the answers of one assessment section candidate, fetches each distinct referenced
 * question, attaches the questions to their answers, and publishes every state change through an
 * Rx stream. getSectionAnswersWithQuestions drives the flow: it sets loading, requests the
 * answers, zips the question requests from getQuestionObservables, and joins them with
 * mapQuestionsToAnswers. Every state change goes through setBaseAnswerSectionState, which stores
 * the copy and pushes it to the emitter, so baseAnswerSectionStateObservable must be subscribed
 * before any load starts.
 */
package com.seltevex.recruit.base.section.answersection

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.answer.pojo.Answer
import com.seltevex.recruit.models.answer.repo.AnswerRepositoryI
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.questionskill.pojo.Question
import com.seltevex.recruit.models.questionskill.repo.QuestionRepoI
import com.seltevex.recruit.restapi.NetworkResponse

import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.Single

abstract class BaseAnswerSectionViewModel<S>(
	private val assessmentSectionCandidate: AssessmentSectionCandidate,
	private val answerRepositoryI: AnswerRepositoryI,
	private val questionRepoI: QuestionRepoI
) : BaseViewModel<S>() {

	private var baseAnswerSectionState: BaseAnswerSectionState = BaseAnswerSectionState()
	private lateinit var baseAnswerSectionStateEmitter: Emitter<BaseAnswerSectionState>
	val baseAnswerSectionStateObservable: Observable<BaseAnswerSectionState> by lazy {
		// The emitter is captured only when the first subscriber connects; share keeps one
		// upstream, and startWith emits the state held when this lazy block first runs.
		Observable.create<BaseAnswerSectionState> { baseAnswerSectionStateEmitter = it }.startWith(baseAnswerSectionState).share()
	}

	private fun setBaseAnswerSectionState(value: BaseAnswerSectionState) {
		baseAnswerSectionState = value
		publishAnswerSectionState(value)
	}

	/**
	 * Requests are deduplicated by questionId: answers on questions 4, 4 and 7 yield at most two
	 * requests, and an answer with a null questionId or no question href adds none.
	 */
	open fun getQuestionObservables(answerList: List<Answer>): List<Single<NetworkResponse<Question>>> {
		val quesIdList = mutableListOf<Int>()
		val questionObservables = mutableListOf<Single<NetworkResponse<Question>>>()
		try {
			answerList.forEach { answer ->
				if (!quesIdList.contains(answer.questionId)) {
					answer.questionId?.let { questionId ->
						quesIdList.add(questionId)
						if (answer.links?.question?.href != null) {
							questionObservables.add(questionRepoI.getQuestionById(questionId))
						}
					}
				}
			}
		} catch (e: Exception) {
			setBaseAnswerSectionState(baseAnswerSectionState.failure(e.localizedMessage))
		}
		return questionObservables
	}

	open fun getSectionAnswersWithQuestions() {
		val answersHref: String? = assessmentSectionCandidate.links?.answers?.href
		if (answersHref != null) {
			try {
				setBaseAnswerSectionState(baseAnswerSectionState.loading())
				val answersSingle = answerRepositoryI.getAnswersRawRequest(answersHref)
				mBaseDisposables.add(answersSingle.subscribe({ assessmentAnswersResponse ->
					if (assessmentAnswersResponse.success) {
						// An empty answer list needs no questions, so it succeeds at once with
						// that empty list.
						if (assessmentAnswersResponse.response.isEmpty()) {
							setBaseAnswerSectionState(baseAnswerSectionState.success(assessmentAnswersResponse.response))
						} else if (getQuestionObservables(assessmentAnswersResponse.response).isNotEmpty()) {
							mBaseDisposables.add(Single.zip(getQuestionObservables(assessmentAnswersResponse.response)) {
								val questionList = mutableListOf<Question>()
								it.forEach { answerResponse ->
									if (answerResponse is NetworkResponse<*>) {
										if(answerResponse.response is Question){
											questionList.add(answerResponse.response as Question)
										}
									}
								}
								mapQuestionsToAnswers(questionList, assessmentAnswersResponse.response)
							}.subscribe({
								// Success is published only when every answer got a question; a
								// shorter mapped list publishes nothing here.
								if (it.size == assessmentAnswersResponse.response.size) {
									setBaseAnswerSectionState(baseAnswerSectionState.success(it))
								}
							}, {
								setBaseAnswerSectionState(baseAnswerSectionState.failure(it.localizedMessage))
							}))
						}else{
							// No answer links to a fetchable question, so the answers are
							// published without questions.
							setBaseAnswerSectionState(baseAnswerSectionState.success(assessmentAnswersResponse.response))
						}
					} else {
						setBaseAnswerSectionState(baseAnswerSectionState.failure(assessmentAnswersResponse.networkError.message))
					}
				}, {
					setBaseAnswerSectionState(baseAnswerSectionState.failure(it.localizedMessage))
				}))
			} catch (e: Exception) {
				setBaseAnswerSectionState(baseAnswerSectionState.failure(e.localizedMessage))
			}
		} else {
			// Without an answers link, nothing is requested and a fixed failure message is
			// published.
			setBaseAnswerSectionState(baseAnswerSectionState.failure("Section not found."))
		}
	}

	open fun mapQuestionsToAnswers(questionList: List<Question>, answerList: List<Answer>): List<Answer> {
		val answers = mutableListOf<Answer>()
		try {
			answerList.forEach { answer: Answer ->
				val answerQuestion = questionList.filter { answer.questionId == it.id }
				// Takes the first question with a matching id; with no match the index throws,
				// failure is published and the answers built so far are returned.
				answers.add(answer.copy(question = answerQuestion[0]))
			}
		} catch (e: Exception) {
			setBaseAnswerSectionState(baseAnswerSectionState.failure(e.localizedMessage))
		}
		return answers
	}

	private fun publishAnswerSectionState(state: BaseAnswerSectionState) {
		baseAnswerSectionStateEmitter.onNext(state)
	}
}
