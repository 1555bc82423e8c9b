/*
 * Shows the back-office menu as cards, each titled with its model's name. That same name picks
 * both the card's icon and, on tap, the activity to open. Both choices compare the name against
 * ItemCardsConstants values in two parallel if-else chains, so a new menu entry needs a branch in
 * each. A name matching none of the constants sets no icon, and tapping it shows a "Work in
 * Progress" toast instead of opening anything.
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.AlertManagement.AlertManagementActivity;
import com.taldedex.pos.activity.BackOfficeActivity;
import com.taldedex.pos.activity.DriverManagement.DriverManagementActivity;
import com.taldedex.pos.activity.EmpManagement.EmployeeListActivity;
import com.taldedex.pos.activity.SoundSettingsActivity;
import com.taldedex.pos.activity.SupportActivity;
import com.taldedex.pos.activity.printers.PrinterActivity;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.ItemCardsConstants;
import com.taldedex.pos.model.ItemCardsModel;

import java.util.List;

public class BackOfficeAdapter  extends  RecyclerView.Adapter<BackOfficeAdapter.MenuItemViewHolder>
{
    public  List<ItemCardsModel>  list;
    Context context;
    BackOfficeActivity activity;
    public BackOfficeAdapter(List<ItemCardsModel> list, Context context, BackOfficeActivity activity) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }
    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cards_layout, parent, false);
        return new MenuItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position)
    {
        // Declared final so the click listener created below can capture it.
        final ItemCardsModel pojo = list.get(position);

        holder.name.setText(pojo.getName());
        // Each constant maps to one drawable; for example, the printer entry gets ic_printer and
        // the alerts entry gets alert_ic.
        if(pojo.getName().equals(ItemCardsConstants.Printer_ITEM))
        {
            holder.image.setImageResource(R.drawable.ic_printer);

        }else if(pojo.getName().equals(ItemCardsConstants.Support_ITEM))
        {
            holder.image.setImageResource(R.drawable.ic_support);

        }else if(pojo.getName().equals(ItemCardsConstants.EmployeeManagement_ITEM))
        {
            holder.image.setImageResource(R.drawable.ic_employee_management);

        }else if(pojo.getName().equals(ItemCardsConstants.SoundSettings_ITEM))
        {
            holder.image.setImageResource(R.drawable.volume_settings_ic);

        }else if(pojo.getName().equals(ItemCardsConstants.Driver_management_ITEM))
        {
            holder.image.setImageResource(R.drawable.delivery_man);

        }else if(pojo.getName().equals(ItemCardsConstants.Alerts_ITEM))
        {
            holder.image.setImageResource(R.drawable.alert_ic);

        }

        // A new listener is attached on every bind. The intent stays null unless a branch matches,
        // and the null check below uses that to tell known entries from unimplemented ones.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                if(pojo.getName().equals(ItemCardsConstants.Printer_ITEM))
                {
                    intent = new Intent(context, PrinterActivity.class);

                }else  if(pojo.getName().equals(ItemCardsConstants.Support_ITEM))
                {
                    intent = new Intent(context, SupportActivity.class);

                }else  if(pojo.getName().equals(ItemCardsConstants.EmployeeManagement_ITEM))
                {
                    intent = new Intent(context, EmployeeListActivity.class);

                }else  if(pojo.getName().equals(ItemCardsConstants.SoundSettings_ITEM))
                {
                    intent = new Intent(context, SoundSettingsActivity.class);

                } else  if(pojo.getName().equals(ItemCardsConstants.Driver_management_ITEM))
                {
                    intent = new Intent(context, DriverManagementActivity.class);

                }else  if(pojo.getName().equals(ItemCardsConstants.Alerts_ITEM))
                {
                    intent = new Intent(context, AlertManagementActivity.class);

                }
                if(intent == null)
                {
                    Helper.showToast(context, "Work in Progress");
                }else
                {
                    // Started from the context given to the constructor, not the parent view's
                    // context.
                    context.startActivity(intent);
                }

            }
        });

    }
    @Override
    public int getItemCount() {
        // The count follows the list passed in the constructor, so entries added to it need a
        // notify call to appear.
        return list.size();
    }
    /**
     * Both overrides defer to RecyclerView.Adapter, which means no stable ids and a single view
     * type.
     */
    public long getItemId(int position) {
        return super.getItemId(position);
    }
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the title text, icon image and clickable card container looked up once from
     * item_cards_layout.
     */
    static class MenuItemViewHolder  extends RecyclerView.ViewHolder
    {
        TextView  name;
        ImageView image;
        LinearLayout  card;
        public MenuItemViewHolder(View itemView) {
            super(itemView);
            name  =  itemView.findViewById(R.id.title);
            image  =  itemView.findViewById(R.id.image);
            card  =  itemView.findViewById(R.id.card);
        }
    }
}
