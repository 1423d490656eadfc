/*
 * Displays an essay answer inside the shared answer screen. onCreateView lets the base class build
 * its layout, inflates the essay layout into the base body container, and picks a display mode.
 * Attachments are listed with the video fragment's files adapter. The view model is built over a
 * file repository that uses the Retrofit client.
 */
package com.seltevex.recruit.app.answer.sections.essay.answer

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
import com.seltevex.recruit.databinding.FragmentEssayAnswerBinding
import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.models.file.repo.FileRepo
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient

class EssayAnswerFragment:BaseAnswerFragment<EssayAnswerState, EssayAnswerViewModel>(){
    private lateinit var dataBinding: FragmentEssayAnswerBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_essay_answer,container,false)
        // This relies on the base binding already existing, so super.onCreateView must run first.
        baseAnswerFragmentDataBinding.containerAnswerBody.addView(dataBinding.root)
        initAnswerView()
        return baseAnswerFragmentDataBinding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initAnswerView() {
        dataBinding.webViewAnswer.isVerticalScrollBarEnabled = true
        // HTML text wins over plain text; if both are set, only the web view is shown.
        if (answer.text?.isNotEmpty() == true){
            dataBinding.webViewAnswer.loadDataWithBaseURL(null, answer.text!!, "text/html", "UTF-8", null)
            dataBinding.groupNoAnswer.visibility = View.GONE
            dataBinding.tvAnswer.visibility = View.GONE
            dataBinding.webViewAnswer.visibility = View.VISIBLE
        }else if (!answer.plainTxtContent.isNullOrEmpty()){
            dataBinding.tvAnswer.text = answer.plainTxtContent
            dataBinding.groupNoAnswer.visibility =  View.GONE
            dataBinding.webViewAnswer.visibility = View.GONE
            dataBinding.tvAnswer.visibility = View.VISIBLE
        }else{
            // Neither text is present, so only the no-answer group is visible.
            dataBinding.groupNoAnswer.visibility = View.VISIBLE
            dataBinding.tvAnswer.visibility = View.GONE
            dataBinding.webViewAnswer.visibility = View.GONE
        }

    }

    override fun setUpAnswerFilesAttachments(listOfAnswerFilesAttachment: List<File>) {
            // This uses dataBinding, so it must run after onCreateView; the lateinit field would
            // throw otherwise.
            dataBinding.answerAttachmentsRecyclerView.layoutManager = LinearLayoutManager(context)
            dataBinding.answerAttachmentsRecyclerView.adapter = BaseVideoAnswerFragment.FilesAdapter(listOfAnswerFilesAttachment,this)
    }

    override fun instantiateBasAnswerViewModel(): EssayAnswerViewModel =
        EssayAnswerViewModel(
            FileRepo(
                RetrofitNetworkClient
            ))
}
