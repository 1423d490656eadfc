/*
 * Shows a dialog that lets the user copy an existing assessment under a new title and reference
 * id. The id and title of the assessment being copied arrive as arguments in onCreate.
 * onCreateView then inflates the layout and runs init, onClicks, getList and setSubscribers in
 * that order, because each later step uses the view model that init creates. Sections fetched by
 * the view model fill a shared list shown by the recycler view, and state updates drive the
 * binding, the toasts and closing the dialog.
 */
package com.seltevex.recruit.app.assessment.actions.duplicateassessment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltevex.recruit.R
import com.seltevex.recruit.databinding.LayoutDuplicateAssessmentDailogBinding
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.fromHtml
import io.reactivex.disposables.CompositeDisposable

class DuplicateAssessmentDialogFragment : DialogFragment() {
    private lateinit var viewModel: DuplicateAssessmentDialogViewModel
    private lateinit var databinding: LayoutDuplicateAssessmentDailogBinding
    private var adapter: SectionListAdapter? = null
    /**
     * This is the backing list handed to the adapter by reference; getList appends to it and only
     * notifies the adapter, so it must stay the same instance.
     */
    private var listOfSection: MutableList<AssessmentSection> = ArrayList()
    private val mDisposables = CompositeDisposable()
    /**
     * Null when the fragment has no arguments, and 0 when arguments exist without the key, since
     * Bundle.getInt defaults to 0; the view model's create path rejects an id of 0 or less.
     */
    var assessmentId: Int? = null
    private var assessmentTitleToDuplicate: String? = null


    private fun getList() {
        // Starts the fetch before subscribing, and the subject does not replay, so only lists
        // emitted after the subscribe below reach the adapter; throws if assessmentId is null.
        viewModel.getAssessmentSections(assessmentId!!)
        mDisposables.add(viewModel.listOfSections
            .subscribe { list ->
                listOfSection.addAll(list)
                adapter!!.notifyDataSetChanged()
            })

    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        val factory = createFactory(DuplicateAssessmentDialogViewModel())
        // ViewModelProvider returns the same view model instance on later calls within this
        // fragment's scope.
        viewModel = ViewModelProvider(this, factory)[DuplicateAssessmentDialogViewModel::class.java]
        // Wraps the original title in u tags so that fromHtml renders it underlined.
        databinding.duplicatingAssessmentTitle.setText(fromHtml("<u>$assessmentTitleToDuplicate</u>"))
        databinding.sectionRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SectionListAdapter(listOfSection)
        databinding.sectionRecyclerView.adapter = adapter
        // Binds the initial state before setSubscribers runs, so the section loader shows straight
        // away.
        databinding.state = viewModel.state
    }

    private fun onClicks() {
        databinding.createButton.findViewById<TextView>(R.id.create_button)
            .setOnClickListener {
                // The title must be non-empty and must differ from the original; the view model
                // repeats these checks and also rejects blank titles, so three spaces pass here
                // but fail there.
                if (validateInputs()) {
                    val assessmentReferenceId =
                        databinding.assessmentReferenceId.editText!!.text.toString()
                    val assessmentTitle = databinding.assessmentTitle.editText!!.text.toString()
                    viewModel.createDuplicateAssessment(
                        assessmentReferenceId,
                        assessmentTitle,
                        assessmentId!!,
                        assessmentTitleToDuplicate
                    )
                }
            }
        databinding.cancelButton.setOnClickListener { dismiss() }
    }

    private fun setSubscribers() {
        mDisposables.add(viewModel.stateObservable
            .subscribe { updateView(it) })
    }

    private fun updateView(state: DuplicateAssessmentState?) {
        databinding.state = state
        // A success shows a toast and closes the dialog, a failure shows a toast and keeps the
        // dialog open for another try, and any other state only rebinds the layout.
        if (state!!.duplicateAssessmentSuccess) {
            showMessage("Assessment created successfully")
            dismiss()
        } else if (state.duplicateAssessmentFailure) {
            showMessage("Failed to create assessment")
        }
    }

    /**
     * The error is cleared first so that a corrected field loses its old mark; both checks run in
     * order, so when both fail the second error text replaces the first.
     */
    private fun validateInputs(): Boolean {
        var flag = true
        databinding.assessmentTitle.error = null
        if (databinding.assessmentTitle.editText!!.text.toString().isEmpty()) {
            flag = false
            databinding.assessmentTitle.error = "*"
        }
        if (databinding.assessmentTitle.editText!!.text.toString() == assessmentTitleToDuplicate) {
            flag = false
            databinding.assessmentTitle.error = "can't be same title"

        }
        return flag
    }


    //Lifecycle methods.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        assessmentId = arguments?.getInt("assessmentId")
        assessmentTitleToDuplicate = arguments?.getString("assessmentTitle")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        databinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_duplicate_assessment_dailog,
            container,
            false
        )
        init()
        onClicks()
        getList()
        setSubscribers()
        return databinding.root
    }


    override fun onDestroy() {
        // Ends both the section-list subscription and the state subscription held by this
        // fragment.
        mDisposables.dispose()
        super.onDestroy()
    }

    private fun showMessage(message: String) {
        Toast.makeText(activity!!, message, Toast.LENGTH_SHORT).show()
    }
}
