package com.jaldevan.making.adapter

import androidx.recyclerview.widget.RecyclerView

import com.jaldevan.databinding.CustomDialogSuggetionListItemBinding

/**
 * One suggestion row of SuggestionAdapterList, holding the row's binding.
 */
class ViewHolder(itemBinding: CustomDialogSuggetionListItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    val binding: CustomDialogSuggetionListItemBinding? = itemBinding
}
