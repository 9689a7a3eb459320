/*
 * Shows ProductLanguage entries as rounded tabs, highlights the selected one, hides entries whose
 * description is empty, and reports taps through onLanguageClickListener. selectedCategoryPosition
 * is the state shared by all rows: it starts at 0, a tap updates it, and the tap then calls
 * notifyDataSetChanged so every row rebinds and picks its selected or deselected background from
 * that value.
 */
package com.jaldevan.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.model.ProductLanguage;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageRecyclerViewHolder> {

    Context context;
    /**
     * Index of the highlighted tab. Starting at 0 marks the first entry selected before any tap,
     * even when that entry is hidden.
     */
    int selectedCategoryPosition = 0;
    private final ArrayList<ProductLanguage> list;
    /**
     * Set on each tap to the tapped entry's language, converted with String.valueOf.
     */
    String strLanguageName = "";

    /**
     * Receives the bound position of each tapped tab.
     */
    onLanguageClickListener languageClickListener;


    public LanguageAdapter(Context context, ArrayList<ProductLanguage> list, onLanguageClickListener listener) {
        this.list = list;
        this.context = context;
        this.languageClickListener = listener;
    }

    @Override
    public LanguageRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_addproducts_language, parent, false);

        return new LanguageRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LanguageRecyclerViewHolder holder, final int position) {
        ViewGroup.LayoutParams lp = holder.tvProductLanguageName.getLayoutParams();
        // The width is forced to WRAP_CONTENT on every bind, so each tab is sized by its text
        // whatever the layout declares.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.tvProductLanguageName.setLayoutParams(lp);
        holder.tvProductLanguageName.setText(list.get(position).getProductLanguage());

        /* Hide the item when the language has no description. */
        if ((list.get(position).getProductDescription()).equals(""))
            holder.view.setVisibility(View.GONE);
        else
            holder.view.setVisibility(View.VISIBLE);

        // Every rebind sets the background from selectedCategoryPosition, so after
        // notifyDataSetChanged exactly the selected index is highlighted.
        if (position == selectedCategoryPosition)
            holder.llProductLanguage.setBackgroundResource(R.drawable.selected_rounded_tab);
        else
            holder.llProductLanguage.setBackgroundResource(R.drawable.deselected_rounded_tab);

        holder.view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // After this assignment, the check below is true whenever the row has not moved
                // since binding. The tapped tab then turns selected, and notifyDataSetChanged
                // redraws the previously selected tab as deselected.
                selectedCategoryPosition = holder.getAdapterPosition();
                strLanguageName = String.valueOf(list.get(selectedCategoryPosition).getProductLanguage());
                // The listener runs before the redraw and gets the bind-time position, not the
                // adapter position read above.
                languageClickListener.onClick(position);
                if (position == selectedCategoryPosition) {
                    holder.llProductLanguage.setBackgroundResource(R.drawable.selected_rounded_tab);
                    notifyDataSetChanged();

                } else
                    holder.llProductLanguage.setBackgroundResource(R.drawable.deselected_rounded_tab);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero tabs.
        return (list != null) ? list.size() : 0;
    }

    /**
     * Callback for tab taps; position is the index of the tapped entry in the adapter's list.
     */
    public interface onLanguageClickListener {
        void onClick(int position);
    }

    public class LanguageRecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvProductLanguageName;
        LinearLayout llProductLanguage;

        public LanguageRecyclerViewHolder(View itemView) {
            super(itemView);
            // The whole item view is kept so that binding can hide it and attach the tap listener
            // to the full tab.
            view = itemView;
            tvProductLanguageName = itemView.findViewById(R.id.tvLanguageName);
            llProductLanguage = itemView.findViewById(R.id.llProductLanguage);
        }
    }
}
