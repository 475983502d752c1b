/*
 * Binds a list of semester rows, each showing a semester label and its SPI, into cards whose
 * background cycles through four colours by position. Tapping a card opens the Semester screen for
 * that row: each bind installs a callback on the holder, and the holder, registered as the row's
 * click listener, forwards the tap with the row's current adapter position.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.RecycleViewHolder> {
    private List<RecycleViewItem> items= new ArrayList<>();
    private Context context;
    private InterstitialAd mInterstitialAd;
    Intent intent;
    /**
     * Keeps a reference to the caller's list; binding and getItemCount read that list directly.
     */
    public RecycleViewAdapter(Context context1,List<RecycleViewItem> items1) {
        this.context=context1;
        this.items=items1;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View layout;
        layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view,null);
        RecycleViewHolder holder= new RecycleViewHolder(layout);


        return holder;

    }
    @Override
    public void onBindViewHolder(final RecycleViewHolder holder, final int position) {

        holder.SEM.setText(items.get(position).getSem());
        holder.SPI.setText(items.get(position).getSPI());

        // The colour repeats every four rows: position 5 gives 5 % 4 = 1 and the batch colour,
        // position 8 gives 0 and the college colour.
        switch (position%4){
            case 0:
                holder.card.setBackgroundColor(ContextCompat.getColor(context,R.color.college));
                break;
            case 1:
                holder.card.setBackgroundColor(ContextCompat.getColor(context,R.color.batch));
                break;
            case 2:
                holder.card.setBackgroundColor(ContextCompat.getColor(context,R.color.course));
                break;
            case 3:
                holder.card.setBackgroundColor(ContextCompat.getColor(context,R.color.branch));
                break;
        }


        // The callback's position is the one the holder reports at click time, so the first row
        // sends "sem1" and the fourth "sem4".
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent i=new Intent(context,Semester.class);
                i.putExtra("sem","sem"+(position+1));
                context.startActivity(i);

            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RecycleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView SEM,SPI;private ItemClickListener itemClickListener;
        private CardView card;

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public RecycleViewHolder(View itemView) {
            super(itemView);
            SEM=itemView.findViewById(R.id.sem);
            SPI=itemView.findViewById(R.id.spi);
            card=itemView.findViewById(R.id.card);
            // The holder is the item view's click listener, so a tap anywhere on the card reaches
            // onClick.
            itemView.setOnClickListener(this);



        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reflects the row's position when tapped, not when it was bound.
            itemClickListener.onClick(v,getAdapterPosition());
        }


    }
}
