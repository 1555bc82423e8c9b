/*
 * Shows a list of error messages, one text row each. When built for printer errors, every row
 * after the first is drawn in red and the first keeps its default colour. clearList swaps in a new
 * empty list, leaving the caller's list unchanged, and refreshes the view.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.model.PlaceOrderResponseModel;

import java.util.ArrayList;
import java.util.List;

public class ErrorMsgListRecyclerAdapter extends RecyclerView.Adapter<ErrorMsgListRecyclerAdapter.RecyclerViewHolder> {

    ArrayList<PlaceOrderResponseModel.ErrorInfo> list;
    Context context;
    boolean isPrinterError;

    @SuppressWarnings("unchecked")
    public ErrorMsgListRecyclerAdapter(List<?> list, Context context, boolean isPrinterError) {
        this.list = new ArrayList<>((List<PlaceOrderResponseModel.ErrorInfo>) list);
        this.context = context;
        this.isPrinterError = isPrinterError;

    }

    @Override
    public ErrorMsgListRecyclerAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.card_error_msg, parent, false);
        return new RecyclerViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ErrorMsgListRecyclerAdapter.RecyclerViewHolder holder, int position) {
        PlaceOrderResponseModel.ErrorInfo model = list.get(position);
        // The colour is only ever set, never reset. This stays correct because getItemViewType
        // gives each position its own type, so a holder is never reused for another position.
        if (isPrinterError && position != 0) {
            holder.msg.setTextColor(context.getResources().getColor(R.color.coloPrimaryRed));
        }
        try {
            holder.msg.setText(model.getText());
        }catch (Exception e){}

    }

    public void clearList() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView msg;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.msg);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row a distinct view type, so RecyclerView creates one
     * holder per position and only rebinds it for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
