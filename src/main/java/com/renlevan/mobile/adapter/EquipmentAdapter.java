/*
 * Lists EquipmentObject rows, each with a drawee image and a name, for the fragment passed in.
 * Each row's content is chosen by that fragment's type. The offset field, which updateList moves
 * forward, marks the position whose binding asks an EquipmentVideoFragment for more data.
 */
package com.renlevan.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.EquipmentObject;
import com.renlevan.mobile.fragment.EquipmentVideoFragment;
import com.renlevan.mobile.fragment.MusicFragment;

import infrastructure.AppComman;

import java.util.ArrayList;

/**
 * Whether a row shows music art, a fetched image or triggers paging depends on its fragment type.
 */
public class EquipmentAdapter extends RecyclerView.Adapter<EquipmentAdapter.EqupmentHolder>
{

    Fragment fragment;
    ArrayList<EquipmentObject> equipmentObjectArrayList;
    /**
     * Position whose binding triggers the next fetch: 19 at first, then page times 19 after
     * updateList, so page 2 moves it to 38.
     */
    int offset = 19;

    public EquipmentAdapter(Fragment fragment,ArrayList<EquipmentObject> equipmentObjectArrayList)
    {
        this.fragment=fragment;
        this.equipmentObjectArrayList=equipmentObjectArrayList;
    }


    @NonNull
    @Override
    public EqupmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.equoment_list_row,parent,false);
        return new EqupmentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EqupmentHolder holder, int position) {

        EquipmentObject ob=equipmentObjectArrayList.get(position);
        // Music rows get a fixed background, and no name text is set on this path.
        if(fragment instanceof MusicFragment)
        {
            holder.image.setBackgroundResource(R.drawable.music);
        }
        else
        {
            // An image is requested only for a non-empty file name. Otherwise the view is
            // cleared.
            if(ob.getEquipmentImage()!=null&&!ob.getEquipmentImage().equals(""))
                holder.image.setController(AppComman.getDraweeController(holder.image,"https://cdn.example/wp-content/uploads/"+ob.getEquipmentImage(),400));
            else
                holder.image.setController(null);
            holder.equipmentName.setText(ob.getEquipmentName());
        }

        // Reaching the last loaded item asks the fragment for the next page
        if(position==offset && fragment instanceof EquipmentVideoFragment)
            ((EquipmentVideoFragment)fragment).fetchMoreData();
    }

    @Override
    public int getItemCount() {
        // Binding can use any position below this size without a bounds check because the count
        // comes straight from the list.
        return equipmentObjectArrayList.size();
    }

    public class EqupmentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.equpment_id)
        SimpleDraweeView image;
        @BindView(R.id.equipmentName)
        TextView equipmentName;
        public EqupmentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * Keeps the passed list by reference, so later counts and bindings read it directly, and
     * rebinds every row.
     */
    public void updateList(ArrayList<EquipmentObject> equipmentObjectArrayList, int page) {
        offset = page*19;
        this.equipmentObjectArrayList = equipmentObjectArrayList;
        notifyDataSetChanged();
    }

}
