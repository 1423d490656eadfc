/*
 * Shows one assessment passed in through the fragment arguments: its time window, HTML
 * description, owner, public link state and a bar chart of candidate counts per stage. onCreate
 * reads the Assessment, and onCreateView inflates the binding before every other step, since each
 * step reads mDataBinding or chart. The public link comes from the view model: the fragment
 * subscribes to its state stream, then asks for the URL, and updateView restyles the link from
 * each state. getBarData and XAxisValueFormatter share the x positions 3 to 18 in steps of 3.
 * Subscriptions sit in mDisposables, which is cleared when the view goes and disposed when the
 * fragment goes.
 */
package com.seltevex.recruit.app.assessment.detail.detailfragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.invitetoassessment.InviteToAssessmentActivity
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.databinding.FragmentAssessmentDetailBinding
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.extensions.createFactory
import io.reactivex.disposables.CompositeDisposable

class AssessmentDetailFragment : Fragment() {

    /**
     * Found in init from the inflated root; because it is lateinit, reading it before init has run
     * throws.
     */
    private lateinit var chart: BarChart
    private lateinit var mDataBinding: FragmentAssessmentDetailBinding
    /**
     * Set once in onCreate; most methods below dereference it with !!, so it must be non-null by
     * the time the view is built.
     */
    var assessment: Assessment? = null

    private val mDisposables = CompositeDisposable()

    /**
     * Created on first access, which is setObservable during onCreateView, and scoped to this
     * fragment through ViewModelProvider(this, factory).
     */
    private val mViewModel: AssessmentDetailsFragmentViewModel by lazy {
        val factory = AssessmentDetailsFragmentViewModel().createFactory()
        ViewModelProvider(this, factory)[AssessmentDetailsFragmentViewModel::class.java]
    }

    companion object {
        const val Title = "AssessmentDetail"
        /**
         * Key onCreate reads; a caller must put a Serializable Assessment under it.
         */
        const val ASSESSMENT_MODEL = "Assessment"
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the fragment has no arguments, and the cast throws when the key is absent,
        // since null cannot be cast to the non-null Assessment.
        assessment = arguments!!.getSerializable(ASSESSMENT_MODEL) as Assessment
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // init must come first: every later call reads mDataBinding or chart.
        init(inflater)
        setDataToDisplay()
        setGraphDisplay()
        // The subscription is made before getPublicUrlOfAssessment asks the view model, so
        // updateView is already attached when the request starts.
        setObservable()
        getPublicUrlOfAssessment()
        setChartVisibility()
        onClicks() // add candidate click to open invite to assessment
        // The click listener from onClicks stays set; this only decides whether the add button can
        // be seen.
        runPermissionChecks() // check permission for add button
        return mDataBinding.root
    }

    private fun init(inflater: LayoutInflater) {
        // Inflated with no parent and not attached; onCreateView returns its root to the fragment
        // manager.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_assessment_detail, null, false)
        chart = mDataBinding.root.findViewById(R.id.assessment_status_chart)
    }

    private fun setChartVisibility() {
        val totalCount = getTotalCandidateCount() // make chart invisible if no candidate is there
        // Example: all six counts zero gives 0, so the chart group is hidden and the no-candidate
        // group with the add button is shown.
        if (totalCount == 0) {
            mDataBinding.groupChart.visibility = View.GONE
            mDataBinding.groupNoCandidate.visibility = View.VISIBLE
        } else {
            mDataBinding.groupNoCandidate.visibility = View.GONE

            mDataBinding.groupChart.visibility = View.VISIBLE
        }
    }

    private fun getTotalCandidateCount(): Int {
        // Sums the six stage counts; each !! means a null count throws. Example: invited 2 and
        // completed 1, the others 0, gives 3.
        return assessment!!.attendingCount!! + assessment!!.completedCount!! + assessment!!.evaluatedCount!! + assessment!!.invitedCount!! + assessment!!.rejectedCount!! + assessment!!.selectedCount!!
    }

    private fun onClicks() {
        mDataBinding.noCandidateLayout.findViewById<TextView>(R.id.tv_add_candidate).setOnClickListener {
            // Opens the invite screen with only this assessment in the list and the other
            // arguments null.
            InviteToAssessmentActivity.start(context!!, null, null, listOf(assessment!!), null, InvitationManagerActivity.ClickFlags(false))
        }
    }

    private fun runPermissionChecks() {
        // Checks the create permission for candidates; the result drives only the add button's
        // visibility.
        val isAvailable = CandidateResource.Actions.CREATE.isPermissionAvailable()
        when (isAvailable) { // view gone if permission is not available
            true -> {
                mDataBinding.noCandidateLayout.findViewById<TextView>(R.id.tv_add_candidate).visibility = View.VISIBLE
            }
            else -> {
                mDataBinding.noCandidateLayout.findViewById<TextView>(R.id.tv_add_candidate).visibility = View.GONE
            }
        }
    }

    private fun setObservable() {
        // Each emitted state goes to updateView; the disposable is kept so onDestroyView can drop
        // it.
        val disposable = mViewModel.stateObservable.subscribe { state ->
            updateView(state)
        }
        mDisposables.add(disposable)
    }

    /**
     * set assessment window, description and owner to text views
     */
    private fun setDataToDisplay() {
        // Builds one display string from the start and end dates.
        val date = DateTimeUtils.getDateTimeForString(assessment!!.startDate, assessment!!.endDate)
        // The window rows hide when publicLinkUrl is null or blank or the date string is blank; a
        // null URL makes ?: true pick the hiding branch.
        if (assessment?.publicLinkUrl?.isBlank() ?: true || assessment?.publicLinkUrl?.isEmpty() ?: true || date.isBlank() || date.isEmpty()) {
            mDataBinding.root.findViewById<TextView>(R.id.label_assessment_window).visibility = View.GONE
            mDataBinding.root.findViewById<TextView>(R.id.assessment_window).visibility = View.GONE
        } else {
            mDataBinding.root.findViewById<TextView>(R.id.label_assessment_window).visibility = View.VISIBLE
            mDataBinding.root.findViewById<TextView>(R.id.assessment_window).visibility = View.VISIBLE
            mDataBinding.root.findViewById<TextView>(R.id.assessment_window).text = date
        }
        // The flags overload of Html.fromHtml exists only from API 24 (N), so older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mDataBinding.root.findViewById<TextView>(R.id.job_description).text = Html.fromHtml("${assessment!!.description}", Html.FROM_HTML_MODE_LEGACY)
        } else {
            mDataBinding.root.findViewById<TextView>(R.id.job_description).text = Html.fromHtml("${assessment!!.description}")
        }
        // The owner name is set only when ownedBY is non-null; a null name shows empty text, and a
        // null owner leaves the layout's text unchanged.
        assessment!!.ownedBY?.let {
            mDataBinding.root.findViewById<TextView>(R.id.owner_name).text = it.name ?: ""
        }
    }

    private fun setAssessmentAsNotPublic(message: String) {
        // Grey text plus isEnabled = false, so taps do not reach a click listener on the link.
        mDataBinding.root.findViewById<TextView>(R.id.public_link).setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
        mDataBinding.root.findViewById<TextView>(R.id.public_link).run {
            text = message
            isEnabled = false
        }
    }

    private fun setAssessmentAsPublic(url: String) {
        // Secondary color marks the link as active; tapping it sends an ACTION_VIEW intent for the
        // URL, letting the system pick the app.
        mDataBinding.root.findViewById<TextView>(R.id.public_link).setTextColor(ContextCompat.getColor(requireContext(), R.color.secondary))
        mDataBinding.root.findViewById<TextView>(R.id.public_link).run {
            text = url
            setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    /*
    * sets up the graph settings and data
    */
    private fun setGraphDisplay() {
        // Axis, legend, scaling and the formatter are set before the data is assigned.
        setChartBasicSetting()
        chart.setFitBars(true) // make the x-axis fit exactly all bars
        val data = getBarData()
        chart.data = data
    }

    /**
     * Builds six datasets with one entry each, so every stage bar gets its own color. Example:
     * invitedCount 5 gives BarEntry(3F, 5F), drawn in the invited color and labeled "5" above the
     * bar.
     */
    private fun getBarData(): BarData {

        // The x positions 3, 6, 9, 12, 15 and 18 must match the keys in XAxisValueFormatter, or
        // the bars lose their axis names.
        val xvalue1 = 3F
        val uvalue1 = assessment!!.invitedCount!!.toFloat()
        val barEntry1 = BarEntry(xvalue1, uvalue1)
        val list1 = arrayListOf(barEntry1)
        val barDataSet1 = BarDataSet(list1, "Invited")
        barDataSet1.setColor(ContextCompat.getColor(requireContext(), R.color.invited_bar))
        barDataSet1.setBarBorderWidth(0.5F)
        barDataSet1.valueFormatter = BarValueFormatter()

        val xvalue2 = 6F
        val uvalue2 = assessment!!.attendingCount!!.toFloat()
        val barEntry2 = BarEntry(xvalue2, uvalue2)
        val list2 = arrayListOf(barEntry2)
        val barDataSet2 = BarDataSet(list2, "Attending")
        barDataSet2.setBarBorderWidth(0.5F)
        barDataSet2.setColor(ContextCompat.getColor(requireContext(), R.color.attending_bar))
        barDataSet2.valueFormatter = BarValueFormatter()

        val xvalue3 = 9F
        val uvalue3 = assessment!!.completedCount!!.toFloat()
        val barEntry3 = BarEntry(xvalue3, uvalue3)
        val list3 = arrayListOf(barEntry3)
        val barDataSet3 = BarDataSet(list3, "Completed")
        barDataSet3.setBarBorderWidth(0.5F)
        barDataSet3.setColor(ContextCompat.getColor(requireContext(), R.color.completed_bar))
        barDataSet3.valueFormatter = BarValueFormatter()

        val xvalue4 = 12F
        val uvalue4 = assessment!!.evaluatedCount!!.toFloat()
        val barEntry4 = BarEntry(xvalue4, uvalue4)
        val list4 = arrayListOf(barEntry4)
        val barDataSet4 = BarDataSet(list4, "Evaluated")
        barDataSet4.setBarBorderWidth(0.5F)
        barDataSet4.setColor(ContextCompat.getColor(requireContext(), R.color.evaluated_bar))
        barDataSet4.valueFormatter = BarValueFormatter()

        val xvalue5 = 15F
        val uvalue5 = assessment!!.selectedCount!!.toFloat()
        val barEntry5 = BarEntry(xvalue5, uvalue5)
        val list5 = arrayListOf(barEntry5)
        val barDataSet5 = BarDataSet(list5, "Selected")
        barDataSet5.setBarBorderWidth(0.5F)
        barDataSet5.setColor(ContextCompat.getColor(requireContext(), R.color.selected_bar))
        barDataSet5.valueFormatter = BarValueFormatter()

        val xvalue6 = 18F
        val uvalue6 = assessment!!.rejectedCount!!.toFloat()
        val barEntry6 = BarEntry(xvalue6, uvalue6)
        val list6 = arrayListOf(barEntry6)
        val barDataSet6 = BarDataSet(list6, "Rejected")
        barDataSet6.setBarBorderWidth(0.5F)
        barDataSet6.setColor(ContextCompat.getColor(requireContext(), R.color.rejected_bar))
        barDataSet6.valueFormatter = BarValueFormatter()

        // The legend is off, so the stage names reach the screen only through the x-axis labels.
        val dataSet = arrayOf<IBarDataSet>(barDataSet1, barDataSet2, barDataSet3, barDataSet4, barDataSet5, barDataSet6)
        val data = BarData(*dataSet)
        // Width is in x units: with bars 3 apart, 1.3 leaves a gap of 1.7 between neighbors.
        data.barWidth = 1.3F
        return data
    }

    private fun updateView(state: AssessmentDetailState) {
        if (state.isPublicUrlAvailable) {
            // extra holds the URL when a public URL is available, and the message to show
            // otherwise; both are cast to String.
            setAssessmentAsPublic(state.extra as String)
        } else if (!state.isPublicUrlAvailable) {
            setAssessmentAsNotPublic(state.extra as String)
        }
    }

    private fun getPublicUrlOfAssessment() {
        // A null at any step of links, publicSection or href skips the view model and marks the
        // link not public right away.
        val publicUrl = assessment?.links?.publicSection?.href
        publicUrl?.let {
            // The answer comes back through stateObservable into updateView.
            mViewModel.getAssessmentPublicUrl(it)
        } ?: run {
            setAssessmentAsNotPublic("This assessment is not pubic")
        }
    }

    private fun setChartBasicSetting() {
        // Turns off grid lines, the right axis, y labels, zoom and scaling, so only the bars,
        // their values and the bottom stage labels remain.
        chart.run {
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            description.isEnabled = false
            setPinchZoom(false)
            setDrawGridBackground(false)
            axisLeft.setDrawGridLines(false)
            xAxis.setDrawGridLines(false)
            axisLeft.setDrawLabels(false)
            axisRight.setDrawLabels(false)
            axisRight.isEnabled = false
            xAxis.isEnabled = true
            legend.isEnabled = false // hide the legend of the bars
            isScaleEnabled = false // scaling of graph is not allowed
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) // change position of x-axis to bottom
            // Bars grow upward over 700 ms when the chart first draws.
            animateY(700)
            xAxis.valueFormatter = XAxisValueFormatter() // it will modify the X-label
        }
    }

    /**
     * shows the bar value as a whole number.
     */
    inner class BarValueFormatter : ValueFormatter() {

        override
        /**
         * Truncates the float count to an Int, so 4.0 shows as "4"; a null entry gives an empty
         * label.
         */
        fun getBarLabel(barEntry: BarEntry?): String {
            return if (barEntry != null) {
                "${barEntry.y.toInt()}"
            } else ""
        }
    }

    /*
    * it will rename the x-axis labels
    */
    inner class XAxisValueFormatter : ValueFormatter() {

        /**
         * Filled on every getAxisLabel call with the same six keys, so it stays at six entries.
         */
        private val labelList: HashMap<Float, String>
        init {
            labelList = HashMap()
        }

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            labelList[3F] = "Invited"
            labelList[6F] = "Attending"
            labelList[9F] = "Completed"
            labelList[12F] = "Evaluated"
            labelList[15F] = "Selected"
            labelList[18F] = "Rejected"
            // The lookup needs an exact float key; for example, 6F gives "Attending".
            return "${labelList[value]}"
        }
    }

    override fun onDestroyView() {
        // The next onCreateView subscribes again, so drop the subscription bound to this view.
        mDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposing is final, unlike clear, so it waits until the fragment itself is destroyed.
        mDisposables.dispose()
        super.onDestroy()
    }
}
