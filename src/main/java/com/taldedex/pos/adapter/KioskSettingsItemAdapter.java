/*
 * Shows a settings screen's items as cards, some with an icon and some with an on/off switch. For
 * a switch card, the label is matched case-insensitively against label constants on
 * SoundSettingsActivity to find which device setting the card controls. The switch is then set
 * from DeviceSettingsConfigurationModel, where "1" means on. Flipping a switch writes "1" or "0"
 * to the database through Helper.AddUpdateDeviceSettings and to the same model, so later binds
 * read the new value, then shows a short blocking progress dialog.
 */
package com.taldedex.pos.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.SoundSettingsActivity;
import com.taldedex.pos.db.AppDataBase;
import com.taldedex.pos.helper.DeviceSettingsConfigurationModel;
import com.taldedex.pos.helper.Helper;
import com.taldedex.pos.helper.NoInternetVoiceHelper;
import com.taldedex.pos.helper.SoundHelper;
import com.taldedex.pos.model.SettingsCardItemData;

import java.util.List;

public class KioskSettingsItemAdapter extends RecyclerView.Adapter<KioskSettingsItemAdapter.CardViewHolder> {

    /**
     * Shared by all switches; each save replaces it with the newest dialog.
     */
    ProgressDialog progressDialog;
    SoundSettingsActivity activity;
    /**
     * Built once per adapter and read on every bind; both the switch state and the save handler
     * use this same instance.
     */
    DeviceSettingsConfigurationModel deviceSettingsConfigurationModel;
    private Context context;
    private List<SettingsCardItemData> cardList;
    AppDataBase db;

    public KioskSettingsItemAdapter(Context context, List<SettingsCardItemData> cardList, SoundSettingsActivity kioskSettingsActivity) {
        this.activity = kioskSettingsActivity;
        this.context = context;
        this.cardList = cardList;
        this.deviceSettingsConfigurationModel = new DeviceSettingsConfigurationModel(context);
        db = AppDataBase.getInstance(context);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_settings_item, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        SettingsCardItemData currentItem = cardList.get(position);


        // The divider line is hidden only on the first card, so lines sit between cards and not
        // above the list.
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }


        // Switch cards hide the icon and icon cards hide the switch. Both branches set both views
        // because holders are recycled between the two kinds.
        if (currentItem.isToggleBtn()) {
            holder.imageView.setVisibility(View.GONE);
            holder.switchBtn.setVisibility(View.VISIBLE);
            holder.switchBtn.setOnCheckedChangeListener(null);
            String toggleText = currentItem.getText();
            if (toggleText.equalsIgnoreCase(activity.OFFLINE_SIREN)) {
                String val = deviceSettingsConfigurationModel.getIs_OFFLINE_SIREN_On();
                // Only the exact string "1" turns the switch on; null, "0" or any other value
                // shows it off. The same rule applies to the other three settings below.
                if (val != null && val.equals("1")) {
                    holder.switchBtn.setChecked(true);
                } else {
                    holder.switchBtn.setChecked(false);
                }

            } else if (toggleText.equalsIgnoreCase(activity.PRINTER_WARNINGS)) {
                String val = deviceSettingsConfigurationModel.getIs_PRINTER_WARNINGS_On();
                if (val != null && val.equals("1")) {
                    holder.switchBtn.setChecked(true);
                } else {
                    holder.switchBtn.setChecked(false);
                }
            } else if (toggleText.equalsIgnoreCase(activity.REVERSE_PRINT)) {
                String val = deviceSettingsConfigurationModel.getReversePrintOn();
                if (val != null && val.equals("1")) {
                    holder.switchBtn.setChecked(true);
                } else {
                    holder.switchBtn.setChecked(false);
                }
            } else if (toggleText.equalsIgnoreCase(activity.CONFIRM_SIREN)) {
                String val = deviceSettingsConfigurationModel.getIs_ORDER_CONFIRM_SIREN_On();
                if (val != null && val.equals("1")) {
                    holder.switchBtn.setChecked(true);
                } else {
                    holder.switchBtn.setChecked(false);
                }
            }

        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.switchBtn.setVisibility(View.GONE);
        }

        // The image is set even on switch cards, where the icon stays hidden.
        holder.imageView.setImageResource(currentItem.getImageResource());
        holder.textView.setText(currentItem.getText());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String cardName = currentItem.getText();
                if (cardName.equalsIgnoreCase(activity.SYNC_ALL)) {

                } else if (cardName.equalsIgnoreCase(activity.LOCATION_N_MENU)) {

                } else if (cardName.equalsIgnoreCase(activity.ITEM_IMAGES)) {

                } else if (cardName.equalsIgnoreCase(activity.BANNER_IMAGES)) {

                } else if (cardName.equalsIgnoreCase(activity.FONTS)) {

                } else if (cardName.equalsIgnoreCase(activity.VOICE_PROMPTS)) {

                } else if (cardName.equalsIgnoreCase(activity.OFFLINE_SIREN)) {

                } else if (cardName.equalsIgnoreCase(activity.PRINTER_WARNINGS)) {

                } else if (cardName.equalsIgnoreCase(activity.REVERSE_PRINT)) {

                } else if (cardName.equalsIgnoreCase(activity.CONFIRM_SIREN)) {

                }
            }
        });
        // The label is read from the item captured at this bind. This lets one handler serve all
        // four settings and pick the storage key from the label.
        holder.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The setting is stored as text, "1" for on and "0" for off, which matches what
                // the bind reads back.
                String val = (isChecked) ? "1" : "0";
                String toggleType = currentItem.getText();
                if (toggleType.equalsIgnoreCase(activity.OFFLINE_SIREN)) {
                    // The database row and the in-memory model are written with the same value,
                    // one right after the other.
                    Helper.AddUpdateDeviceSettings("Is_OFFLINE_SIREN_On", val, db);
                    deviceSettingsConfigurationModel.setIs_OFFLINE_SIREN_On(val);
                    // Turning the offline siren off also calls NoInternetVoiceHelper.stopVoice;
                    // turning it on starts nothing here.
                    if (!isChecked) {
                        NoInternetVoiceHelper.stopVoice();
                    }
                    // The dialog is indeterminate and not cancelable, so the user cannot dismiss
                    // it; the delayed task closes it after 300 ms.
                    progressDialog = ProgressDialog.show(context, "Saving Data....", "Please wait", true, false);

                    new Handler().postDelayed(() -> {
                        try {
                            // Dismiss is wrapped because the screen may be gone by the time the
                            // delayed task runs; any failure is ignored.
                            progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }, 300);

                } else if (toggleType.equalsIgnoreCase(activity.CONFIRM_SIREN)) {
                    Helper.AddUpdateDeviceSettings("Is_ORDER_CONFIRM_SIREN_On", val, db);
                    deviceSettingsConfigurationModel.setIs_ORDER_CONFIRM_SIREN_On(val);
                    progressDialog = ProgressDialog.show(context, "Saving Data....", "Please wait", true, false);

                    if (!isChecked) {
                        // Turning the confirm siren off calls SoundHelper.stopVoice, here after
                        // the dialog is shown; turning it on plays nothing.
                        SoundHelper.stopVoice();
                    }
                    new Handler().postDelayed(() -> {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }, 300);

                } else if (toggleType.equalsIgnoreCase(activity.PRINTER_WARNINGS)) {
                    Helper.AddUpdateDeviceSettings("Is_PRINTER_WARNINGS_On", val, db);
                    deviceSettingsConfigurationModel.setIs_PRINTER_WARNINGS_On(val);
                    progressDialog = ProgressDialog.show(context, "Saving Data....", "Please wait", true, false);
                    new Handler().postDelayed(() -> {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }, 300);
                } else if (toggleType.equalsIgnoreCase(activity.REVERSE_PRINT)) {
                    // Stored under "ReversePrintOn", the one key that does not follow the
                    // Is_..._On naming of the other three.
                    Helper.AddUpdateDeviceSettings("ReversePrintOn", val, db);
                    deviceSettingsConfigurationModel.setReversePrintOn(val);
                    progressDialog = ProgressDialog.show(context, "Saving Data....", "Please wait", true, false);

                    new Handler().postDelayed(() -> {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }, 300);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;
        public SwitchCompat switchBtn;
        public View line;

        public CardViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            imageView = itemView.findViewById(R.id.adminItemImageView);
            textView = itemView.findViewById(R.id.adminItemName);
            switchBtn = itemView.findViewById(R.id.switchBtn);

        }
    }
}
