/*
 * Binds a list of ItemData to RecyclerView rows. Each row shows the item's name and a drawable
 * looked up by its stored image name. Tapping a row starts ItemViewActivity with that name as the
 * "item" extra. The adapter keeps a reference to the caller's list, so that list's current size is
 * what getItemCount reports.
 */
package com.apps.newcook.subjirecipes.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.newcook.subjirecipes.ItemViewActivity;
import com.apps.newcook.subjirecipes.R;
import com.apps.newcook.subjirecipes.model.ItemData;

import java.util.List;

public class MainAdapterRecyclerView extends RecyclerView.Adapter<MainAdapterRecyclerView.MyViewHolder>
{
    private List<ItemData> nameList;
    private Context context;
    public MainAdapterRecyclerView(Context mainActivity,List<ItemData> mainList)
    {
        // Used both for drawable lookups and for starting ItemViewActivity in onBindViewHolder.
        this.context  = mainActivity;
        this.nameList = mainList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so its layout parameters apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custome_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        // The listener below captures this row's ItemData, and a rebound holder gets a new
        // listener holding its new item.
        final ItemData name = nameList.get(position);
        holder.rename.setText(name.getItem());
        String imagestring = name.getImages();
        // strip any surrounding brackets to get the drawable name
        int id =   context.getResources().getIdentifier(imagestring.replaceAll("^\\[|\\]$", ""), "drawable", context.getPackageName());
        // An id of 0 in this log means no drawable had that name.
        Log.e("dataimage", String.valueOf(id));
        holder.reimages.setImageResource(id);

        holder.lv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent=new Intent(context, ItemViewActivity.class);
                intent.putExtra("item",name.getItem());
               context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView rename, ingredients, images, direction;
        public ImageView reimages;
        public LinearLayout lv;

        /**
         * The three lookups run once per holder rather than on every bind, and each id must exist
         * in custome_item.
         */
        public MyViewHolder(View itemView)
        {
            super(itemView);
            reimages = itemView.findViewById(R.id.imageview1);
            rename = itemView.findViewById(R.id.tvmale1);
            lv = itemView.findViewById(R.id.pvlo1);

        }
    }
}
