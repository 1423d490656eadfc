// Stand-in for the Kotlin Android Extensions output for layout layout_single_skill_item_versant
// (kotlinx.android.synthetic.main.layout_single_skill_item_versant.view): one property per view id, found under
// the receiving view (the inflated row).
package kotlinx.android.synthetic.main.layout_single_skill_item_versant.view

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.seltevex.recruit.R

val View.skill_name: TextView get() = findViewById<TextView>(R.id.skill_name)!!
val View.skill_seekbar: SeekBar get() = findViewById<SeekBar>(R.id.skill_seekbar)!!
val View.skill_value: TextView get() = findViewById<TextView>(R.id.skill_value)!!
val View.skill_value_max: TextView get() = findViewById<TextView>(R.id.skill_value_max)!!
