/*
 * Shows an answer's code text in a syntax-highlighted code view nested inside the base answer
 * layout, and shows the answer's attached files in a vertical list. The base class provides the
 * answer and the outer binding. This class supplies its own layout and a view model built on a
 * Retrofit-backed file repository.
 */
package com.seltevex.recruit.app.answer.sections.code.answer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltevex.recruit.R
import com.seltevex.recruit.base.answer.BaseAnswerFragment
import com.seltevex.recruit.base.answer.video.BaseVideoAnswerFragment
import com.seltevex.recruit.databinding.FragmentCodeAnswerBinding
import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.models.file.repo.FileRepo
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import braneno.codeview.CodeViewTheme

class CodeAnswerFragment : BaseAnswerFragment<CodeAnswerState, CodeAnswerViewModel>() {

    private lateinit var dataBinding: FragmentCodeAnswerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run first, because the lines below read baseAnswerFragmentDataBinding and answer
        // from the base class.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false so it can be added to the base container by hand; the
        // method returns the base root instead.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_code_answer, container, false)
        baseAnswerFragmentDataBinding.containerAnswerBody.addView(dataBinding.root)
        initAnswerView()
        return baseAnswerFragmentDataBinding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initAnswerView() {
        // A null text falls back to a padded placeholder comment, which is shown without setting
        // the dark theme.
        answer.text?.let { codeAnswer ->
            dataBinding.webViewCodeAnswer.setTheme(CodeViewTheme.DARKULA).showCode(codeAnswer)
        } ?: dataBinding.webViewCodeAnswer.showCode("\n \n\n\n\n// No Answer Found\n \n\n\n\n")
    }

    override fun setUpAnswerFilesAttachments(listOfAnswerFilesAttachment: List<File>) {
        dataBinding.answerAttachmentsRecyclerView.layoutManager = LinearLayoutManager(context)
        // Reuses the adapter nested in BaseVideoAnswerFragment.
        dataBinding.answerAttachmentsRecyclerView.adapter = BaseVideoAnswerFragment.FilesAdapter(listOfAnswerFilesAttachment, this)
    }

    override fun instantiateBasAnswerViewModel(): CodeAnswerViewModel {
        return CodeAnswerViewModel(FileRepo(RetrofitNetworkClient))
    }

}
