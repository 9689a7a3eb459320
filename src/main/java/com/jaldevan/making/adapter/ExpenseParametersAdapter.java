/*
 * Edits a list of expense lines in place, each row showing an expense name, an amount field and an
 * optional receipt image. Typing writes the parsed amount straight into its ExpenseParameters item
 * and passes the row index to OnExpenseEventListener, and getList exposes the edited list. Tapping
 * the image signals FragmentExpenseMaster through its static handler and records the row in the
 * static selectPos. The remove icon clears the stored image path after confirmation. Rows with
 * expense id 1 show the fixed travelingAmt read-only, and rows with id 2 hide the image.
 */
package com.jaldevan.making.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.ClassGlobal;
import com.jaldevan.R;
import com.jaldevan.making.fragment.FragmentExpenseMaster;
import com.jaldevan.model.ExpenseParameters;

import java.util.ArrayList;

public class ExpenseParametersAdapter extends RecyclerView.Adapter<ExpenseParametersAdapter.MyViewHolder> {

    private ArrayList<ExpenseParameters> list;
    private Context context;
    /**
     * Fixed amount shown in the read-only row whose expense id is "1".
     */
    private double travelingAmt;
    /**
     * Static, so it is shared by every instance of this adapter; holds the index of the row whose
     * image was last tapped.
     */
    public static int selectPos;
    int i = 0;

    private OnExpenseEventListener listener;

    public interface OnExpenseEventListener {
        void onExpTextChange(int position);
    }

    /**
     * Returns the adapter's own list, including the amounts and image paths that the rows edited.
     */
    public ArrayList<ExpenseParameters> getList() {
        return list;
    }

    public ExpenseParametersAdapter(Context context, ArrayList<ExpenseParameters> list, OnExpenseEventListener listener, double travelingAmt) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.travelingAmt = travelingAmt;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView reuses holders only within one view
        // type, so a holder is only rebound to the position it was created for; the listeners
        // below rely on that position.
        return position;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvExpenseName;
        private final EditText etExpenseAmount;
        private final ImageView ivImage, ivRemoveImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvExpenseName = itemView.findViewById(R.id.tvExpenseName);
            etExpenseAmount = itemView.findViewById(R.id.etExpenseValue);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivRemoveImg = itemView.findViewById(R.id.iv_remove_img);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_expense_parameters, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        ExpenseParameters item = list.get(position);

        if (item != null) {
            holder.tvExpenseName.setText(item.getFldExpName());
            // A zero amount shows as a blank field: 0.0 gives an empty string, while 125.5 gives
            // "125.5".
            holder.etExpenseAmount.setText(String.valueOf(item.getAmount()).equals("0.0") ? "" : String.valueOf(item.getAmount()));
            boolean hasExpenseName = item.getFldExpName() != null;
            boolean isImageLoaded = item.getFldImageName() != null && !item.getFldImageName().isEmpty();

            if (hasExpenseName) {
                // The expense id is only checked when the name is non-null, and in that case the
                // id must be non-null too; rows with id 2 get no image control.
                if (item.getFldExpId().equals("2")) {
                    holder.ivImage.setVisibility(View.GONE);
                }
            }

            if (isImageLoaded) {
                // fldImageName holds a local file path, which is decoded into a bitmap here.
                Bitmap myBitmap = BitmapFactory.decodeFile(list.get(position).getFldImageName());
                holder.ivImage.setImageBitmap(myBitmap);
            } else {
                holder.ivImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_add_image));
            }

            // The remove icon shows only when an image path is stored.
            holder.ivRemoveImg.setVisibility(isImageLoaded ? View.VISIBLE : View.GONE);

            if (hasExpenseName) {
                if (item.getFldExpId().equals("1")) {
                    holder.etExpenseAmount.setFocusable(false);
                    holder.etExpenseAmount.setCursorVisible(false);
                    // Rows with id 1 cannot take focus for editing and always show travelingAmt,
                    // replacing the stored amount written above.
                    holder.etExpenseAmount.setText(String.valueOf(travelingAmt));
                }
            }

            holder.ivImage.setOnClickListener(view -> {
                FragmentExpenseMaster.handler.sendEmptyMessage(0);
                // The handler message carries only what = 0, so the tapped row is passed on
                // separately through selectPos.
                selectPos = position;

                if (list.get(position).getFldExpId().equals("7")) {
                    i = 1;
                }
            });
        }

        holder.etExpenseAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                double amount = 0;
                // An empty field stores 0 without trying to parse.
                if (s.toString().length() > 0) {
                    // Incomplete input such as "." or blanks counts as zero
                    try {
                        amount = Double.parseDouble(holder.etExpenseAmount.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                }
                // Writes to the item at this row's position, then reports that index so the
                // listener sees the new value already in the list.
                list.get(position).setAmount(amount);
                listener.onExpTextChange(position);
            }
        });
        // Removal is confirmed first; on confirm the path is cleared and the row is rebound, which
        // shows the add-image icon and hides the remove icon.
        holder.ivRemoveImg.setOnClickListener(view -> ClassGlobal.showWarningDialog(context, "Do you really want to remove Image?", view1 -> {
            list.get(position).setFldImageName(null);
            notifyItemChanged(position);
        }, true));
    }
}
