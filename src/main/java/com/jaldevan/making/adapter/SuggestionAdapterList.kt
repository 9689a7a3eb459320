/*
 * Turns a nullable list of Suggestion records into RecyclerView rows, one inflated item binding
 * per holder. Each row gets title, description and reason text plus a coloured status badge. The
 * row count follows the list's current size, and a null list gives zero rows.
 */
package com.jaldevan.making.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaldevan.R
import com.jaldevan.databinding.CustomDialogSuggetionListItemBinding
import com.jaldevan.model.Suggestion

import java.util.ArrayList

class SuggestionAdapterList(var list: ArrayList<Suggestion>?) : RecyclerView.Adapter<ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CustomDialogSuggetionListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding only happens for positions below getItemCount, which is zero when list is null,
        // so a null list never reaches this lookup.
        val model = list?.get(position)
        // Kotlin's nullable toString() would turn a null field into the literal text "null", so a
        // null field is shown as an empty string instead.
        holder.binding?.tvTitle?.text = model?.fld_title?.toString() ?: ""
        holder.binding?.tvDescription?.text = model?.fld_description?.toString() ?: ""
        holder.binding?.tvRemark?.text = model?.fld_reason?.toString() ?: ""

        // Only the exact string "0" counts as pending. Any other value, such as "1" or a null
        // status, shows the green "Approved" badge.
        if (model?.fld_status == "0") {
            holder.binding?.ivStatus?.setBackgroundResource(R.drawable.circular_shape_yellow)
            holder.binding?.tvStatus?.text = "Pending"
        } else {
            holder.binding?.ivStatus?.setBackgroundResource(R.drawable.circular_shape_green)
            holder.binding?.tvStatus?.text = "Approved"
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

}
