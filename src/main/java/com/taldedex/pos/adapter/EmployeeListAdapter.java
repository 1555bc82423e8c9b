/*
 * Lists employees as rows with name, role name (looked up by EmployeeManagementHelper.getRoleName),
 * phone, email and an active-status marker. Tapping a row opens AddEditEmployeActivity to edit (or
 * delete) that employee. Rows alternate background colours by position, and blank fields show "-".
 */
package com.taldedex.pos.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedex.pos.R;
import com.taldedex.pos.activity.EmpManagement.AddEditEmployeActivity;
import com.taldedex.pos.activity.EmpManagement.EmployeeListActivity;
import com.taldedex.pos.helper.EmployeeManagementHelper;
import com.taldedex.pos.model.EmployeeListModel;
import com.google.gson.Gson;

import java.util.List;

/**
 * Binds employeeList by reference; a caller that changes the list has to notify the adapter
 * itself.
 */
public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.EmployeeViewHolder> {

    public List<EmployeeListModel.IPOSemployees> employeeList;
    Context context;
    EmployeeListActivity activity;

    public EmployeeListAdapter(List<EmployeeListModel.IPOSemployees> employeeList, Context context, EmployeeListActivity activity) {
        this.employeeList = employeeList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_employee_layout, parent, false);
        return new EmployeeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeViewHolder holder, int position) {
        EmployeeListModel.IPOSemployees pojo = employeeList.get(position);
        String name = pojo.getName();
        // The role name comes from the role id through EmployeeManagementHelper, not from the
        // employee object.
        String roleName = EmployeeManagementHelper.getRoleName(pojo.getRoleId());
        String phone = pojo.getTelephone();
        String email = pojo.getEmailId();

        // These checks come after the role lookup, so "-" also covers a role id that yields no
        // name.
        if (name == null || name.isEmpty()) name = "-";
        if (roleName == null || roleName.isEmpty()) roleName = "-";
        if (phone == null || phone.isEmpty()) phone = "-";
        if (email == null || email.isEmpty()) email = "-";

        // Odd positions get light grey and even positions white, so position 3 is grey. Both
        // branches set a colour so a recycled row never keeps the other one.
        if (position % 2 != 0) {
            holder.orderRowLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey2));
        } else {
            holder.orderRowLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.name.setText(name);
        holder.role.setText(roleName);
        holder.phone.setText(phone);
        holder.email.setText(email);
        // Any exception while setting the status drawable is ignored, and the rest of the row
        // stays bound.
        try {
            // status "1" is active; anything else shows the red marker
            holder.statusview.setVisibility(View.VISIBLE);
            if ("1".equals(pojo.getStatus())) {
                holder.statusview.setBackground(context.getResources().getDrawable(R.drawable.bg_status_green));
            } else {
                holder.statusview.setBackground(context.getResources().getDrawable(R.drawable.bg_status_red));
            }
        } catch (Exception ignored) {
        }

        holder.orderRowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen is started from the activity rather than from context.
                Intent intent = new Intent(activity, AddEditEmployeActivity.class);
                intent.putExtra("isForEdit", true);
                // The whole employee row goes across as Gson JSON under "data", together with
                // isForEdit set to true.
                intent.putExtra("data", new Gson().toJson(pojo));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return employeeList.size();
    }

    /**
     * Holds the row's views so onBindViewHolder does no view lookups.
     */
    static class EmployeeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout orderRowLayout;
        TextView name, role, phone, email;
        View statusview;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            orderRowLayout = itemView.findViewById(R.id.orderRowLayout);
            statusview = itemView.findViewById(R.id.statusview);
            name = itemView.findViewById(R.id.name);
            role = itemView.findViewById(R.id.role);
            phone = itemView.findViewById(R.id.phone);
            email = itemView.findViewById(R.id.email);
        }
    }
}
