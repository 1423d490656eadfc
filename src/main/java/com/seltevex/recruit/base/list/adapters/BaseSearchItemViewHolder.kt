/*
 * Binds one item to a list row. bind takes the title, subtitle and avatar URL from the item
 * through the three abstract getters and puts the text into the two text views. It then sets up
 * the avatar, which uses two stacked views: ivAvatar shows a round drawable with the title's
 * initial at first, and civAvatar is shown only once Glide reports that the image is ready. The
 * remove icon is shown on every bind and passes the bound item to the optional listener.
 */
package com.seltevex.recruit.base.list.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.seltevex.recruit.R
import de.hdodenhof.circleimageview.CircleImageView

abstract class BaseSearchItemViewHolder<T : Any>(
    itemView: View,
    private val itemClickListener: SearchItemClickListener<T>? = null
) :
    RecyclerView.ViewHolder(
        itemView
    ) {
    private val ivAvatar = itemView.findViewById<AppCompatImageView>(R.id.iv_avatar)
    private val civAvatar = itemView.findViewById<CircleImageView>(R.id.civ_avatar)
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val tvSubtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
    private val icRemove = itemView.findViewById<AppCompatImageView>(R.id.ic_remove)
    /**
     * randomColor is read again on each setAvatar call, so a recycled or rebound row can get a
     * different background color.
     */
    private var generator = ColorGenerator.MATERIAL

    var data: T? = null

    open fun bind(t: T) {
        val title = getTitle(t)
        val subtitle = getSubtitle(t)
        setDetails(title, subtitle)
        setAvatar(getAvatarUrl(t), title, subtitle)
        icRemove.visibility = View.VISIBLE
        // The lambda captures the t from this bind, so after the row is recycled a tap reports the
        // item it is bound to now.
        icRemove.setOnClickListener { itemClickListener?.onItemClick(t) }
    }

    // Shows a round drawable with the title's initial until the avatar image has loaded
    open fun setAvatar(url: String?, title: String?, subTitle: String?) {
        // For title "Anna" this gives 'A', and status becomes "A". For a null or empty title it is
        // "", which gives a round drawable with no letter.
        val titleChar: Any = if (!title.isNullOrEmpty()) title[0] else ""
        val subtitleChar: Any = if (!subTitle.isNullOrEmpty()) subTitle[0] else ""
        val status = titleChar.toString()
        val drawable = TextDrawable.builder().buildRound(
            status,
            generator.randomColor
        )

        ivAvatar.setImageDrawable(drawable)
        ivAvatar.visibility = View.VISIBLE
        civAvatar.visibility = View.INVISIBLE

        // Without a URL any pending request is cleared and the placeholder stays.
        if (url != null && url != "" && url.isNotEmpty()) {
            Glide.with(civAvatar)
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the initial stays visible. Returning true marks the failure
                        // as handled, so Glide does not pass it on to the target.
                        civAvatar.visibility = View.INVISIBLE
                        ivAvatar.visibility = View.VISIBLE
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on and set the loaded drawable into
                        // civAvatar, now visible over the hidden initial.
                        ivAvatar.visibility = View.GONE
                        civAvatar.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(civAvatar)
                .waitForLayout()
        } else {
            Glide.with(civAvatar).clear(civAvatar)
        }
    }

    open fun setDetails(title: String?, subTitle: String?) {
        tvTitle.text = title
        tvSubtitle.text = subTitle
    }

    abstract fun getTitle(t: T): String?
    abstract fun getSubtitle(t: T): String?
    abstract fun getAvatarUrl(t: T): String?

    interface SearchItemClickListener<T> {
        fun onItemClick(t: T)
    }
}
