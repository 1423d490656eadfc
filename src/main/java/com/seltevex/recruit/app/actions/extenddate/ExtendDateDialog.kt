/*
 * Shows a dialog that lets the user pick a future date and time and extends that date for the
 * candidates passed in its arguments. The candidate list travels in the arguments bundle, is
 * checked in onViewCreated and turned into idList. The pickers fill extendedISODate, which the OK
 * button checks before handing a request to ExtendDateViewModel. The view model's state stream
 * drives the base dialog's loading, success and error views, and a success closes the dialog
 * shortly after. The view model is created in onAttach so it exists before onViewCreated
 * subscribes to it.
 */
package com.seltevex.recruit.app.actions.extenddate

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.seltevex.recruit.R
import com.seltevex.recruit.models.actions.pojo.request.ExtendDateRequest
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.widgets.dialogs.BaseProgressDialogFragment
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import org.joda.time.DateTime

/**
 * Builds on the progress dialog base, which supplies the title, body, buttons and the loading,
 * success, error and neutral state views used here.
 */
class ExtendDateDialog : BaseProgressDialogFragment() {

    private lateinit var viewModel: ExtendDateViewModel

    companion object {

        /**
         * Bundle key under which newInstance stores the candidate list and validateData reads it
         * back.
         */
        private val KEY_ASSESSMENT_CANDIDATE_LIST = "assessment_candidate_list"

        fun newInstance(assessmentCandidateList: List<AssessmentCandidate>)
                : ExtendDateDialog {
            val extendDateDialog = ExtendDateDialog()
            extendDateDialog.arguments = Bundle().apply {
                // The cast requires the passed list to be a Serializable implementation, or it
                // fails at runtime.
                putSerializable(KEY_ASSESSMENT_CANDIDATE_LIST, assessmentCandidateList as Serializable)
            }
            return extendDateDialog
        }
    }

    private val title: String = "Extend Date"
    /**
     * Filled once by validateData with one Id per candidate and sent unchanged with every OK
     * press.
     */
    private val idList = ArrayList<ExtendDateRequest.Id>()
    private lateinit var assessmentCandidateList: List<AssessmentCandidate>
    private var extendDateView: View? = null
    /**
     * ISO 8601 text of the picked date and time; it keeps its initial value until the time picker
     * reports a choice.
     */
    private var extendedISODate = ""
    /**
     * Set by validateData when the arguments hold no usable candidates.
     */
    private var invalidData = false

    private fun initViewModel() {
        // Every emitted state is rendered by updateView; an error in the stream shows its message
        // and closes the dialog.
        val disposable = viewModel.stateObservable.subscribeOn(Schedulers.io()).subscribe({
            updateView(it)
        }, {
            showErrorState(it.message.toString())
            dismissAllowingStateLoss()
        })
        addDisposable(disposable)
    }

    private fun initViews() {
        setPositiveButton("OK") {
            when {
                // A request is sent only if the chosen instant is still in the future when OK is
                // pressed, since the date picker blocks past days but not an earlier hour of
                // today.
                isDateTimeValid(extendedISODate) -> {
                    viewModel.extendDate(
                        ExtendDateRequest(
                            true,
                            extendedISODate,
                            idList
                        )
                    )
                }
                else -> {
                    // The warning stays until a new time is picked, which resets the dialog to its
                    // neutral state.
                    showErrorState(
                        context?.getString(R.string.warning_select_future_date_time)!!
                    )
                }
            }
        }

        setNegativeButton("CANCEL") {
            dismissAllowingStateLoss()
        }
    }

    /**
     * If parsing yields no calendar, the fallback is the current instant, which is not after now,
     * so the check fails and nothing is sent.
     */
    private fun isDateTimeValid(date: String): Boolean {
        val cal = DateTimeUtils.getCalendarDateFromIso8601(date)
        val time = (cal?.time?.run {
            org.joda.time.DateTime(this)
        }) ?: org.joda.time.DateTime.now()
        return time.isAfterNow
    }

    private fun onClicks() {
        // The body set in onCreateView must already be in place, or the non-null assertion throws.
        val extendDateTextView: TextView = getBody()?.findViewById(R.id.tv_extend_date)!!
        extendDateTextView.setOnClickListener {
            showDateTimePicker(extendDateTextView)
        }
    }

    /**
     * Prefills the label with the present date and time, seconds zeroed; extendedISODate is not
     * set here, so OK still needs a real pick.
     */
    private fun setCurrentDate() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = 0
        val tv_extend_date: TextView = getBody()?.findViewById(R.id.tv_extend_date)!!
        tv_extend_date.text = DateTimeUtils.getFormattedDate(dayOfMonth, month, year, hour, minute, second)
    }

    private fun showDateTimePicker(extendedDateTextView: TextView) {
        // The current moment gives the picker's start date, its lower bound and the time picker's
        // starting hour and minute, shown in 12-hour form.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            context!!,
            DatePickerDialog.OnDateSetListener { _, yearSelected, monthSelected, daySelected ->
                val timePickerDialog = TimePickerDialog(
                    context!!,
                    TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                        extendedDateTextView.text =
                            DateTimeUtils.getFormattedDate(
                                daySelected,
                                monthSelected,
                                yearSelected,
                                hourOfDay,
                                minute,
                                0
                            )

                        // Month is the zero-based value from the picker, the same convention as
                        // Calendar.MONTH in setCurrentDate; March arrives as 2.
                        extendedISODate =
                            DateTimeUtils.getISO68StringFromDateTimeValues(
                                daySelected,
                                monthSelected,
                                yearSelected,
                                hourOfDay,
                                minute,
                                0
                            )
                        // Clears an earlier error such as the future-time warning.
                        showNeutralState()
                    },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    false
                )
                timePickerDialog.show()
            },
            year,
            month,
            dayOfMonth
        )
        // minDate is the current time in milliseconds, so today stays selectable while earlier
        // days are blocked.
        datePickerDialog.datePicker.minDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    private fun updateView(state: ExtendDateViewModel.ExtendDateState) {
        // Flags are checked in the order loading, success, failure; a state with none of them set
        // changes nothing.
        when {
            state.loading -> showLoadingState(state.loadingExtras.toString())
            state.loadingSuccess -> {
                showSuccessState("Date Extended Successfully..")
                // Leaves the success message visible for 700 ms before closing.
                Handler().postDelayed({
                    dismissAllowingStateLoss()
                }, 700)
            }
            state.loadingFailure -> showErrorState(state.loadingExtras.toString())
        }
    }

    /**
     * Accepts the argument only if it is a non-empty List whose first element is an
     * AssessmentCandidate, and filterIsInstance then drops any other elements. An empty list,
     * another type or missing arguments shows an error and sets invalidData.
     */
    private fun validateData() {
        if (arguments != null) {
            val key = KEY_ASSESSMENT_CANDIDATE_LIST
            val argValue = arguments?.get(key)
            if (argValue is List<*>) {
                if (argValue.isNotEmpty() && argValue[0] is AssessmentCandidate) {
                    assessmentCandidateList = argValue.filterIsInstance<AssessmentCandidate>()

                    assessmentCandidateList.forEach {
                        idList.add(
                            ExtendDateRequest.Id(
                                it.id
                            )
                        )
                    }
                } else {
                    showErrorState("Something went wrong...")
                    invalidData = true
                }
            } else {
                showErrorState("Something went wrong...")
                invalidData = true
            }
        } else {
            showErrorState("No Candidate Selected..")
            invalidData = true
        }
    }

    override fun onAttach(context: Context) {
        // The view model is scoped to this dialog and created before super.onAttach, so it is
        // ready when onViewCreated subscribes.
        viewModel = ViewModelProvider(this,
            createFactory(ExtendDateViewModel())).get(
            ExtendDateViewModel::class.java)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching; setBody places it inside the base layout, and baseRootView,
        // not this view, is what the method returns.
        extendDateView = LayoutInflater.from(context).inflate(
            R.layout.layout_extend_date,
            container,
            false
        )
        // The OK and CANCEL buttons are wired only when invalidData is not set.
        if (invalidData) {
            showErrorState("Internal error occured. Kindly try later.")
        } else {
            initViews()
        }
        setBody(extendDateView!!)
        setCurrentDate()
        onClicks()
        return baseRootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before subscribing, so idList is filled before the user can press OK.
        validateData()
        initViewModel()
    }

    override fun getTitle(): String? {
        return title
    }

    /**
     * No message text; the dialog's content comes from the body set in onCreateView.
     */
    override fun getMessage(): String? {
        return ""
    }

    override fun getAdditionalBody(): View? {
        return null
    }

    override fun isDismissible(): Boolean {
        return true
    }
}
