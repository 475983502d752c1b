/*
 * Lists a semester's subjects, each row showing code, name and a grade spinner whose choices come
 * from the item's grade list. The grades list holds, per item position, a starting index into that
 * grade list as a string. The constructor, each bind and each spinner selection copy the chosen
 * grade string into the item with setGrade, so the item list carries the grades that other code
 * can read after the user edits them.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class SemRecycleViewAdapter extends RecyclerView.Adapter<SemRecycleViewAdapter.RecycleViewHolder>{
    private List<SemRecycleViewItem> items= new ArrayList<>();
    private List<String> grades= new ArrayList<>();
    private Context context;
    /**
     * grades needs an entry for every item, each an integer string that is a valid index into the
     * grade list; for example "2" gives the item grade_list.get(2). A non-numeric entry throws
     * NumberFormatException and an out-of-range one IndexOutOfBoundsException.
     */
    public SemRecycleViewAdapter(Context context1,List<SemRecycleViewItem> items1,List<String> grades1) {
        this.context = context1;
        this.items = items1;
        this.grades=grades1;
        // Every item takes its starting grade now, so rows that are never bound still count.
        for(int i=0;i<items.size();i++)
            items.get(i).setGrade(items.get(i).getGrade_list().get(Integer.parseInt(grades.get(i))));
    }

    @Override
    public SemRecycleViewAdapter.RecycleViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View layout;
        layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.sem_recycle_view,null);
        RecycleViewHolder holder= new RecycleViewHolder(layout);

        return holder;

    }

    @Override
    public void onBindViewHolder(final SemRecycleViewAdapter.RecycleViewHolder holder, final int position) {
        holder.course_code.setText(items.get(position).getSub_code());
        holder.course_name.setText(items.get(position).getSub_name());
        holder.spinner.setItems(items.get(position).getGrade_list());



        // The spinner starts at the position stored in grades for this row.
        holder.spinner.setSelectedIndex(Integer.parseInt(grades.get(position)));
        items.get(position).setGrade(items.get(position).getGrade_list().get(holder.spinner.getSelectedIndex()));

        holder.spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            // p is the index within the grade list and position is the row this bind served, so
            // the choice is written to that row's item.
            @Override public void onItemSelected(MaterialSpinner view, int p, long id, String item) {
                items.get(position).setGrade(  items.get(position).getGrade_list().get(p));
            }
        });



    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public static class RecycleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView course_code,course_name;private ItemClickListener itemClickListener;
        private MaterialSpinner spinner;
        private LinearLayout linearLayout;
        public RecycleViewHolder(View itemView) {
            super(itemView);
            course_code=itemView.findViewById(R.id.course_code);
            course_name=itemView.findViewById(R.id.course_name);
            spinner=itemView.findViewById(R.id.spinner);
            linearLayout=itemView.findViewById(R.id.linLayout);

        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onClick(v,getAdapterPosition());
        }
    }
}
