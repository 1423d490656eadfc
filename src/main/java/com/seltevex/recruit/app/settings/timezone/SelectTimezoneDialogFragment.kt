/*
 * Shows the allowed timezone values in a searchable dialog and hands the chosen one back to the
 * host activity. onCreate reads any preselected value from the arguments and takes the activity as
 * the listener. onCreateView builds the binding and view model, wires the buttons, the state
 * subscription and the search box, and then asks the view model for timezones. Each state that
 * arrives goes to updateView. On success, that call rebuilds the master list and the adapter and
 * renders the list through the same filter the search box uses. The current choice lives in
 * selectedTimezone: the adapter callback updates it, and Submit delivers it.
 */
package com.seltevex.recruit.app.settings.timezone

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltevex.recruit.R
import com.seltevex.recruit.databinding.LayoutSingleSelectTimezoneDialogBinding
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.settings.repo.SettingsRepository
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.utils.isValid
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class SelectTimezoneDialogFragment : DialogFragment(), SelectTimeZoneListAdapter.OnTimezoneSelectListener {

    /**
     * Holds the argument value at first, then the loaded entry with the same id, then whatever the
     * adapter reports; null makes Submit show a toast instead of closing.
     */
    private var selectedTimezone: SettingAllowedValue? = null
    /**
     * Assigned only when the host activity implements the listener interface, so delivering a
     * selection requires such a host.
     */
    private lateinit var onClickListener: SelectTimezoneDialogListener
    private lateinit var dataBinding: LayoutSingleSelectTimezoneDialogBinding
    private lateinit var viewModel: SelectTimeZoneViewModel
    private var adapter: SelectTimeZoneListAdapter? = null
    private val disposables = CompositeDisposable()
    /**
     * Unfiltered copy of the loaded timezones; every search filters from it, so a shorter query
     * can bring back entries hidden by a longer one.
     */
    private val listOfAllTimeZone = mutableListOf<SettingAllowedValue>()

    interface SelectTimezoneDialogListener {
        fun onFinishSelectDialog(timezone: SettingAllowedValue?)
    }

    companion object {

        const val KEY_SELECTED_TIMEZONE = "selected_time_zone"

        /**
         * Arguments are attached only for a non-null value, so onCreate's containsKey check leaves
         * the selection null otherwise.
         */
        fun newInstance(selectedTimezone: SettingAllowedValue?): SelectTimezoneDialogFragment {
            val fragment = SelectTimezoneDialogFragment()
            if (selectedTimezone != null) {
                val bundle = Bundle()
                bundle.putSerializable(KEY_SELECTED_TIMEZONE, selectedTimezone)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    private fun init() {
        // Must run before onClicks and setObservers, which use dataBinding and viewModel.
        viewModel = SelectTimeZoneViewModel(SettingsRepository(RetrofitNetworkClient))
        dataBinding.timezoneRecyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.state = viewModel.state
    }

    private fun onClicks() {
        dataBinding.btnSubmit.setOnClickListener {
            if (selectedTimezone != null) {
                onClickListener.onFinishSelectDialog(selectedTimezone)
                dismiss()
            } else {
                Toast.makeText(context, "Please select timezone", Toast.LENGTH_SHORT).show()
            }
        }

        dataBinding.btnCancel.setOnClickListener {
            dismiss()
        }
    }


    private fun searchTimeZone(queryString: String?) {
        val list = if (queryString.isValid()) {
            // Case-insensitive substring match on caption using English lowercasing, e.g. query
            // "KOL" matches caption "Asia/Kolkata"; entries with a null caption never match.
            val searchTimeZoneList = listOfAllTimeZone.filter { it.caption?.lowercase(Locale.ENGLISH)?.contains(queryString!!.lowercase(Locale.ENGLISH)) == true }
            searchTimeZoneList
        } else {
            listOfAllTimeZone
        }

        if (list.isEmpty()) {
            showEmptyState()
        } else {
            showListState()
        }
        // The current selection is passed along with each filtered list.
        adapter?.refreshList(list, selectedTimezone)

    }

    private fun setDataToRecyclerView(list: List<SettingAllowedValue>) {
        dataBinding.timeZoneSearchView.visibility = View.VISIBLE
        listOfAllTimeZone.clear()
        listOfAllTimeZone.addAll(list)
        // Replace the preselected value with the matching loaded entry (by id), or null if none matches
        selectedTimezone = listOfAllTimeZone.find { it -> it.id == selectedTimezone?.id }
        // A fresh adapter is built on every successful state, replacing the previous one.
        adapter = SelectTimeZoneListAdapter(activity!!)
        adapter?.setTimeZoneSelectListener(this)

        dataBinding.timezoneRecyclerView.adapter = adapter
        // Renders the initial list through the search path, which also chooses between the empty
        // view and the list.
        searchTimeZone("")
    }


    @SuppressLint("CheckResult")
    private fun setObservers() {
        // The subscription is kept in disposables and cleared in onDestroyView.
        viewModel.getViewStateObservable()
                .subscribe {
                    updateView(it)
                }
                .also {
                    disposables.add(it)
                }
    }


    private fun showEmptyState() {
        dataBinding.layoutEmptyList.rootLayout.visibility = View.VISIBLE
        // INVISIBLE keeps the list's space in the layout while the empty view shows.
        dataBinding.timezoneRecyclerView.visibility = View.INVISIBLE
    }

    private fun showListState() {
        dataBinding.layoutEmptyList.rootLayout.visibility = View.GONE
        dataBinding.timezoneRecyclerView.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments?.containsKey(KEY_SELECTED_TIMEZONE) == true) {
            val serializable = arguments?.getSerializable(KEY_SELECTED_TIMEZONE)
            if (serializable is SettingAllowedValue) {
                selectedTimezone = serializable
            }
        }
        if (activity is SelectTimezoneDialogListener) {
            onClickListener = activity as SelectTimezoneDialogListener
        }
        // Arguments and the listener are read before the superclass onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the inflated layout define the dialog's visible
        // shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_single_select_timezone_dialog, container, false)
        init()
        onClicks()
        setObservers()
        setSearchView()
        viewModel.getTimezones()
        return dataBinding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onTimeZoneSelect(settingAllowedValue: SettingAllowedValue) {
        selectedTimezone = settingAllowedValue
    }

    fun updateView(state: SelectTimezoneState) {
        if (state.success) {
            // The cast is unchecked, so a success state must carry the timezone list in extras.
            setDataToRecyclerView(state.extras as List<SettingAllowedValue>)
        }
        // The binding receives the state after the list is handled, so the layout sees the newest
        // flags and message.
        dataBinding.state = state
    }


    private fun setSearchView(){
        dataBinding.timeZoneSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Pressing search does nothing extra, because onQueryTextChange already filters on
                // each keystroke.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchTimeZone(newText)
                return true

            }

        })
    }
}
