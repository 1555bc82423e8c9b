/*
 * Lists printers found by discovery and matches each against printers saved in AppDataBase. A
 * matched row shows the saved print count with edit and remove buttons, and an unmatched row shows
 * an assign button. Buttons call back into PrinterDevicesActivity for the test-print dialog and
 * the add/edit dialog, while remove deletes the saved record, reloads the saved list and redraws
 * every row. The saved list is loaded in the constructor on the calling thread and reloaded only
 * after a remove.
 */
package com.taldedex.pos.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.printers.PrinterDevicesActivity;
import com.taldedex.pos.db.AppDataBase;
import com.taldedex.pos.db.PrinterDBModel;
import com.taldedex.pos.printing.PrinterHelper;
import com.taldedex.pos.printing.PrinterHelperModel;

import java.util.ArrayList;
import java.util.List;

/**
 * List Adapter
 */
public class PrinterListAdapter extends RecyclerView.Adapter<PrinterListAdapter.ViewHolder> {
    /**
     * Discovered printers, one row each in this order.
     */
    public ArrayList<PrinterDBModel> printersFound = new ArrayList<>();
    /**
     * Snapshot of saved printers used for matching rows.
     */
    public List<PrinterDBModel> dbPrinters = new ArrayList<>();
    public Context context;
    public PrinterDevicesActivity activity;
    boolean isPortrait;

    public PrinterListAdapter(ArrayList<PrinterDBModel> printersFound, Context context, PrinterDevicesActivity activity, boolean ifPortrait) {
        this.printersFound = printersFound;
        this.context = context;
        this.activity = activity;
        this.isPortrait = ifPortrait;
        dbPrinters = AppDataBase.getInstance(activity).printerDBDao().getAll();
    }

    /**
     * View holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView count, name, mac;
        Button btn_test_conn, btn_assign, btn_edit;
        ImageView btn_remove;

        public ViewHolder(View v) {
            super(v);
            count = v.findViewById(R.id.count);
            name = v.findViewById(R.id.name);
            mac = v.findViewById(R.id.mac);
            btn_test_conn = v.findViewById(R.id.btn_test_conn);
            btn_assign = v.findViewById(R.id.btn_assign);
            btn_edit = v.findViewById(R.id.btn_edit);
            btn_remove = v.findViewById(R.id.btn_remove);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.printer_item, parent, false);
        // Portrait uses the small row layout; any other orientation uses the big one.
        if (!isPortrait)
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.printer_item_big, parent, false);
        context = parent.getContext();
        return new ViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        PrinterDBModel pojo = printersFound.get(position);
        boolean isStarPrinter = false;
        try {
            // Only the string "1" marks a Star printer; any other value, null included, means
            // false.
            isStarPrinter = "1".equals(pojo.isStarPrinter);
        } catch (Exception e) {
        }
        PrinterDBModel finalDbPrinter = null;

        // A saved printer matches when its printer type is equal, then by port name for Star
        // printers or by MAC for others; the first match wins, e.g. a found non-Star printer with
        // MAC X matches a saved one of the same type with MAC X.
        for (int i = 0; i < dbPrinters.size(); i++) {
            // Check Type
            if (dbPrinters.get(i).getPrinterType().equals(pojo.getPrinterType())) {

                if (isStarPrinter) {
                    // find by portname
                    if (dbPrinters.get(i).getmPortName().equals(pojo.getmPortName())) {
                        finalDbPrinter = dbPrinters.get(i);
                        break;
                    }
                } else {
                    // Find by mac address

                    if (dbPrinters.get(i).getMac().equals(pojo.getMac())) {
                        finalDbPrinter = dbPrinters.get(i);
                        break;
                    }

                }

            }

        }

        if (finalDbPrinter != null) {
            // A saved print count of 2 shows as "(x2)".
            holder.count.setText("(x" + finalDbPrinter.getPrintCount() + ")");
            holder.btn_assign.setVisibility(GONE);
            holder.btn_edit.setVisibility(VISIBLE);
            holder.btn_remove.setVisibility(VISIBLE);

        } else {
            // Cleared so a recycled row does not keep another printer's count.
            holder.count.setText("");
            holder.btn_assign.setVisibility(VISIBLE);
            holder.btn_edit.setVisibility(GONE);
            holder.btn_remove.setVisibility(GONE);
        }

        if (isStarPrinter) {
            // Star printers are labelled by model name and mMacAddress, others by name and mac;
            // the " - " suffix separates the name from the address text.
            if (!pojo.getmModelName().isEmpty())
                holder.name.setText(pojo.getmModelName() + " - ");
            holder.mac.setText(pojo.getmMacAddress());
        } else {
            if (!pojo.getName().isEmpty())
                holder.name.setText(pojo.getName() + " - ");
            holder.mac.setText(pojo.getMac());

        }

        holder.btn_test_conn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a test job from a fixed image URL, the label "TEST", two false flags and
                // the found printer, queues it, then shows the activity's connection dialog.
                PrinterHelperModel temp = new PrinterHelperModel(
                        "http://printtest.example/ConvertHTMLtoImage/images/ord4.jpg",
                        "TEST",
                        false,
                        false,
                        pojo
                );

                PrinterHelper.addToPrintingQueue(temp);
                activity.showPrinterConnectionDialog();

            }
        });
        holder.btn_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assign passes the discovered printer; edit below passes the saved record
                // instead.
                activity.addEditDialog(pojo, position);
            }
        });
        // Effectively final copies are needed for capture in the anonymous listeners, because
        // finalDbPrinter is reassigned in the loop.
        PrinterDBModel finalDbPrinter1 = finalDbPrinter;
        holder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.addEditDialog(finalDbPrinter1, position);
            }
        });
        PrinterDBModel finalDbPrinter2 = finalDbPrinter;
        holder.btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDataBase db = AppDataBase.getInstance(activity);
                // The button is visible only when a match exists, and the null check keeps delete
                // from running without one.
                if (finalDbPrinter2 != null) {
                    db.printerDBDao().delete(finalDbPrinter2);
                    // Reloads the saved list before notifyDataSetChanged so every row reruns
                    // matching and the removed printer's row falls back to assign.
                    dbPrinters = db.printerDBDao().getAll();
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return printersFound.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }
}
