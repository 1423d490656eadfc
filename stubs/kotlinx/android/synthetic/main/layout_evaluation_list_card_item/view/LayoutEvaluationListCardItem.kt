// Stand-in for the Kotlin Android Extensions output for layout layout_evaluation_list_card_item
// (kotlinx.android.synthetic.main.layout_evaluation_list_card_item.view): one property per view id, found under
// the receiving view (the inflated row).
package kotlinx.android.synthetic.main.layout_evaluation_list_card_item.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.seltevex.recruit.R
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * A missing id throws NullPointerException here as soon as the property is read; the real
 * extensions pass on the null that findViewById gives.
 */
val View.container_header: View get() = findViewById<View>(R.id.container_header)!!
val View.container_evaluation_details: ExpandableLayout get() = findViewById<ExpandableLayout>(R.id.container_evaluation_details)!!
val View.iv_evaluator_avatar: ImageView get() = findViewById<ImageView>(R.id.iv_evaluator_avatar)!!
val View.evaluation_avatar: ImageView get() = findViewById<ImageView>(R.id.evaluation_avatar)!!
val View.tv_evaluator_name: TextView get() = findViewById<TextView>(R.id.tv_evaluator_name)!!
val View.lbl_evaluated_at: TextView get() = findViewById<TextView>(R.id.lbl_evaluated_at)!!
val View.tv_evaluated_at: TextView get() = findViewById<TextView>(R.id.tv_evaluated_at)!!
val View.recommendation: TextView get() = findViewById<TextView>(R.id.recommendation)!!
val View.button_options: View get() = findViewById<View>(R.id.button_options)!!
val View.lbl_expand: TextSwitcher get() = findViewById<TextSwitcher>(R.id.lbl_expand)!!
val View.progressbar_expand: ProgressBar get() = findViewById<ProgressBar>(R.id.progressbar_expand)!!
val View.group_parent_evaluated: Group get() = findViewById<Group>(R.id.group_parent_evaluated)!!
val View.group_comments: Group get() = findViewById<Group>(R.id.group_comments)!!
val View.tv_comment: TextView get() = findViewById<TextView>(R.id.tv_comment)!!
val View.group_parameters: Group get() = findViewById<Group>(R.id.group_parameters)!!
val View.recycler_ratings: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_ratings)!!
val View.lbl_total: TextView get() = findViewById<TextView>(R.id.lbl_total)!!
val View.tv_score: TextView get() = findViewById<TextView>(R.id.tv_score)!!
val View.group_forms: Group get() = findViewById<Group>(R.id.group_forms)!!
val View.recycler_evaluation_forms: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_evaluation_forms)!!
val View.tv_additional_details: TextView get() = findViewById<TextView>(R.id.tv_additional_details)!!
