/*
 * Device-discovery screen PrinterActivity opens for one connection (extra "printerType": "BLE",
 * "Wifi" or "USB"). It lists the generic printers (PrinterDevicesListHelper) or the Star printers
 * (StarIO search) found on that connection; from the list (PrinterListAdapter) a printer is assigned
 * to receipts with a copy count, edited, removed (Room table of PrinterDBDao) or sent a test print.
 */
package com.taldedex.pos.activity.printers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.taldedex.pos.activity.AppBaseActivity;
import com.taldedex.pos.adapter.PrinterListAdapter;
import com.taldedex.pos.databinding.ActivityPrinterDevicesBinding;
import com.taldedex.pos.databinding.PrinterAssignDialogBinding;
import com.taldedex.pos.db.AppDataBase;
import com.taldedex.pos.db.PrinterDBModel;
import com.taldedex.pos.helper.DeviceChecker;
import com.taldedex.pos.helper.DialogUtils;
import com.taldedex.pos.helper.NearbyDevicesPermissionHelper;
import com.taldedex.pos.printing.generic.PrinterDevicesListHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen for one connection type. printersFound and brand are shared between the button listeners,
 * the background search and the assign dialog. The list object itself is passed to the adapter.
 */
public class PrinterDevicesActivity extends AppBaseActivity {
    Context context;
    ActivityPrinterDevicesBinding binding;
    PrinterListAdapter adapter;
    /**
     * The adapter was built with this same list object, so findPrinters clears and refills it in
     * place instead of assigning a new list; a new list would leave the adapter showing stale
     * rows.
     */
    ArrayList<PrinterDBModel> printersFound = new ArrayList<>();
    ProgressDialog progressDialog;

    String printerType;
    /**
     * Starts as "GENERIC", so the search run from onCreate is a generic one. findPrinters reads
     * brand both when a search starts and when its results come back.
     */
    String brand = "GENERIC";
    /**
     * Copy counts offered in the assign dialog; the chosen entry is stored as the printer's print
     * count text.
     */
    String[] printCounts = {"1", "2", "3"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        context = this;
        binding = ActivityPrinterDevicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // findGenericPrinters switches on this value with no default branch, so a type other than
        // "BLE", "Wifi" or "USB" leaves the device list empty.
        printerType = getIntent().getStringExtra("printerType");

        // The last argument is true when the screen is not in landscape.
        adapter = new PrinterListAdapter(printersFound, context, this, !DeviceChecker.isLandscape(this));
        binding.printersRecyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        binding.printersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.printersRecyclerView.setAdapter(adapter);

        binding.btnGeneric.setOnClickListener(v -> {
            brand = "GENERIC";
            findPrinters();
        });
        binding.btnStar.setOnClickListener(v -> {
            brand = "STAR";
            findPrinters();
        });
        binding.findDevices.setOnClickListener(v -> findPrinters());
        // For Bluetooth without the permission, the first search waits for
        // onRequestPermissionsResult; every other type searches at once.
        if ("BLE".equals(printerType) && !NearbyDevicesPermissionHelper.hasNearbyDevicesPermission(this)) {
            NearbyDevicesPermissionHelper.requestNearbyDevicesPermission(this);
        } else {
            findPrinters();
        }
    }

    // Bluetooth printers are searched once the nearby-devices permission was answered
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NearbyDevicesPermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults);
        // The search runs after any answer to this request, granted or not, once
        // handlePermissionResult has seen it.
        if (requestCode == NearbyDevicesPermissionHelper.REQUEST_NEARBY_DEVICES) {
            findPrinters();
        }
    }

    private void findPrinters() {
        String typeName = "BLE".equals(printerType) ? "Bluetooth" : printerType;
        binding.titleTV.setText(("STAR".equals(brand) ? "Star " : "Generic ") + typeName + " Printers");
        binding.btnGeneric.setSelected("GENERIC".equals(brand));
        binding.btnStar.setSelected("STAR".equals(brand));
        binding.noDeviceTV.setVisibility(View.GONE);
        // Old rows are dropped and the empty message hidden before the thread starts, so results
        // of a previous brand are not shown during a new search.
        printersFound.clear();
        adapter.notifyDataSetChanged();

        // searchBrand is captured at launch and compared with brand when results arrive. If Star
        // is tapped while a generic search runs, the generic results come back with "GENERIC"
        // against "STAR" and are thrown away.
        final String searchBrand = brand;
        // Discovery runs on a plain background thread; every change to the list, the adapter and
        // the views is posted back with runOnUiThread.
        new Thread(() -> {
            ArrayList<PrinterDBModel> found = searchBrand.equals("STAR") ? findStarPrinters() : findGenericPrinters();
            runOnUiThread(() -> {
                if (!searchBrand.equals(brand)) {
                    return;
                }
                printersFound.clear();
                printersFound.addAll(found);
                // The saved printers are reloaded together with the found ones, so the adapter
                // redraws with both current.
                adapter.dbPrinters = AppDataBase.getInstance(context).printerDBDao().getAll();
                adapter.notifyDataSetChanged();
                // The "no device" text appears only after a finished search that found nothing.
                binding.noDeviceTV.setVisibility(printersFound.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    // "name (address)" entries give name and address, a bare entry (Wifi: the IP) is the address
    private ArrayList<PrinterDBModel> findGenericPrinters() {
        PrinterDevicesListHelper helper = new PrinterDevicesListHelper(context);
        List<String> devices = new ArrayList<>();
        switch (printerType) {
            case "BLE":
                devices = helper.getBlePrinters();
                break;
            case "Wifi":
                devices = helper.getWifiConnectedPrinters();
                break;
            case "USB":
                devices = helper.getUsbPrinters();
                break;
        }
        ArrayList<PrinterDBModel> list = new ArrayList<>();
        for (String device : devices) {
            String name = "";
            String mac = device;
            // Splits at the last " (", so "Desk (2) (AA:BB)" gives name "Desk (2)" and address
            // "AA:BB". A bare entry such as an IP keeps an empty name and uses the whole string as
            // the address.
            int open = device.lastIndexOf(" (");
            if (open >= 0 && device.endsWith(")")) {
                name = device.substring(0, open);
                mac = device.substring(open + 2, device.length() - 1);
            }
            // Each found device gets brand "GENERIC" and the current connection type; its print
            // count starts at "1".
            list.add(new PrinterDBModel(name, mac, "GENERIC", "", "", "", "", "", "false", "576", "0", printerType, "1"));
        }
        return list;
    }

    private ArrayList<PrinterDBModel> findStarPrinters() {
        // Maps BLE to "BT:", Wifi to "TCP:", and any other type to "USB:".
        String portType = "BLE".equals(printerType) ? "BT:" : "Wifi".equals(printerType) ? "TCP:" : "USB:";
        ArrayList<PrinterDBModel> list = new ArrayList<>();
        try {
            // Each PortInfo from the StarIO search becomes one row carrying its model name, MAC
            // address and port name.
            for (PortInfo portInfo : StarIOPort.searchPrinter(portType, context)) {
                list.add(new PrinterDBModel(portInfo.getModelName(), portInfo.getMacAddress(), "STAR", "2", portInfo.getPortName(), "", portInfo.getMacAddress(), portInfo.getModelName(), "false", "576", "1", printerType, "1"));
            }
        } catch (Exception ignored) {
        }
        // If the search throws, whatever was collected before the failure is returned, possibly
        // nothing, and the screen shows "no device".
        return list;
    }

    /**
     * Shows a non-cancelable progress dialog for a fixed 3000 ms, then the "Sent for print!"
     * message. The timer does not wait on the printer.
     */
    public void showPrinterConnectionDialog() {
        progressDialog = ProgressDialog.show(context, "Sending for print....", "Please wait", true, false);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            try {
                // An exception from dismiss is swallowed so the confirmation message is still
                // attempted.
                progressDialog.dismiss();
            } catch (Exception ignore) {
            }

            DialogUtils.showCustomDialog(PrinterDevicesActivity.this, "Sent for print!");
        }, 3000);
    }

    // Assigns a found printer (no id yet) or edits an assigned one: the number of copies per receipt
    public void addEditDialog(PrinterDBModel printer, int position) {
        Dialog dialog = new Dialog(context);
        PrinterAssignDialogBinding dialogBinding = PrinterAssignDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());

        ArrayAdapter<String> countAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, printCounts);
        countAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dialogBinding.spinnerOptions.setAdapter(countAdapter);
        // Preselects the stored count. Example: "3" is at index 2. An unknown or null count gives
        // indexOf -1, which Math.max turns into 0, i.e. "1".
        dialogBinding.spinnerOptions.setSelection(Math.max(0, Arrays.asList(printCounts).indexOf(printer.getPrintCount())));

        // An id of 0 marks a printer not yet in the table: only Assign shows for it; otherwise
        // only Update shows.
        boolean isAssigned = printer.getId() != 0;
        dialogBinding.btnAssign.setVisibility(isAssigned ? View.GONE : View.VISIBLE);
        dialogBinding.btnUpdate.setVisibility(isAssigned ? View.VISIBLE : View.GONE);

        // Both buttons share this listener. isAssigned, fixed when the dialog opened, picks
        // insertData or updateData after the spinner's value is written into the printer.
        View.OnClickListener save = v -> {
            printer.setPrintCount((String) dialogBinding.spinnerOptions.getSelectedItem());
            AppDataBase db = AppDataBase.getInstance(context);
            if (isAssigned) {
                db.printerDBDao().updateData(printer);
            } else {
                db.printerDBDao().insertData(printer);
            }
            // Saved printers are reloaded, then only the row at position is redrawn.
            adapter.dbPrinters = db.printerDBDao().getAll();
            adapter.notifyItemChanged(position);
            dialog.dismiss();
        };
        dialogBinding.btnAssign.setOnClickListener(save);
        dialogBinding.btnUpdate.setOnClickListener(save);
        dialog.show();
    }
}
