/*
 * Lists employee activity entries. Each row shows the activity name with its time in parentheses,
 * plus a customer label and name. A non-empty outlet name is shown as "Dealer Name:". Failing
 * that, a non-empty farmer name is shown as "Farmer Name:". Otherwise both the label and the name
 * are blank.
 */
package com.jaldevan.making.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.R;
import com.jaldevan.model.EmployeeReport;

import java.util.ArrayList;

public class AdapterEmployeeReport extends RecyclerView.Adapter<AdapterEmployeeReport.EmployeeClass> {

    Context context;
    private ArrayList<EmployeeReport> employeeReports;

    public AdapterEmployeeReport(Context context,ArrayList<EmployeeReport> employeeReports) {
        this.context = context;
        this.employeeReports=employeeReports;

    }


    public class EmployeeClass extends RecyclerView.ViewHolder {

        TextView tvActivityName,tvCustomerName,tvCustomer;
        ImageView ivDownArrow;

        public EmployeeClass(@NonNull View itemView) {
            super(itemView);

            tvActivityName = itemView.findViewById(R.id.tvActivityName);
            tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
            tvCustomer = itemView.findViewById(R.id.tvCustomer);
        }
    }
    @NonNull
    @Override
    public AdapterEmployeeReport.EmployeeClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflates with the context given to the constructor rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.list_activity,parent,false);
        return new EmployeeClass(view);

    }

    @Override
    public void onBindViewHolder(@NonNull AdapterEmployeeReport.EmployeeClass holder, int position) {

        String ActivityName = employeeReports.get(position).getFldActivityName();

        String CustomerName = "";
        String outletname = "";

        // The outlet name wins when both names are present. Null and "" both count as absent.
        if(employeeReports.get(position).getFldOutletName()!=null && !employeeReports.get(position).getFldOutletName().equals(""))
        {
            outletname =employeeReports.get(position).getFldOutletName();
            CustomerName=outletname;
            holder.tvCustomer.setText("Dealer Name:");
        }
        else if(employeeReports.get(position).getFldFarmerName()!=null && !employeeReports.get(position).getFldFarmerName().equals(""))
        {
            CustomerName = String.valueOf(employeeReports.get(position).getFldFarmerName());

            holder.tvCustomer.setText("Farmer Name:");
        }
        else {
            holder.tvCustomer.setText("");
        }
        // Example: activity "Visit" at "10:30" shows "Visit (10:30)". A null time prints as
        // "null".
        holder.tvActivityName.setText(ActivityName+" ("+employeeReports.get(position).getFld_time()+")");
        holder.tvCustomerName.setText(CustomerName);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (employeeReports != null) {
            return employeeReports.size();
        } else
            return 0;
    }
}
