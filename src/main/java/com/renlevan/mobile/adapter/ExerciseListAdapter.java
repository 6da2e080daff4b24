/*
 * Lists exercise videos grouped by circuit. Each row shows its category name, and a circuit header
 * appears when the row starts a new circuit, found by comparing its circuit id with the row above.
 */
package com.renlevan.mobile.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.ExerciseObject;
import com.renlevan.mobile.apientity.ExerciseVideoObject;

import java.util.ArrayList;

public class ExerciseListAdapter extends RecyclerView.Adapter<ExerciseListAdapter.ExHolder>
{
    /**
     * The constructor replaces this empty list with its argument, which the adapter then reads
     * directly for the count and for binding.
     */
    ArrayList<ExerciseVideoObject> exerciseVideoObjectArrayList=new ArrayList<>();
    Activity activity;
    /**
     * Circuit id of the row above the one being bound, empty for the first row.
     */
    String circuitId="";

    public ExerciseListAdapter(Activity activity,ArrayList<ExerciseVideoObject> exerciseVideoObjectArrayList,ArrayList<ExerciseObject> exerciseObjectArrayList)
    {
        this.activity=activity;
        this.exerciseVideoObjectArrayList=exerciseVideoObjectArrayList;
    }
    @NonNull
    @Override
    public ExHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_video_list_row,parent,false);
        return new ExHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExHolder holder, int position) {

        ExerciseVideoObject ob=exerciseVideoObjectArrayList.get(position);
        // The previous row is read from the list, not taken from the last bound row, so the result
        // does not depend on the order rows are bound while scrolling. For circuit ids A, A, B,
        // headers show on rows 0 and 2.
        circuitId=position==0?"":exerciseVideoObjectArrayList.get(position-1).getCurcuitId();
        // The circuit header is shown only on the first row of each circuit
        if(circuitId.equals("")||!circuitId.equals(ob.getCurcuitId())) {
            // Visibility is set in both branches because a recycled holder may still carry the
            // other state.
            holder.circuit.setVisibility(View.VISIBLE);
            holder.circuit.setText(activity.getResources().getText(R.string.curcit)+" "+ob.getCurcuitId());
            circuitId=ob.getCurcuitId();
        }
        else
        {
            holder.circuit.setVisibility(View.GONE);
        }
        holder.categoryName.setText(ob.getCurcuitCategoryName());
    }

    @Override
    public int getItemCount() {
        return exerciseVideoObjectArrayList.size();
    }

    public class ExHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circuit)
        TextView circuit;
        @BindView(R.id.categoryName)
        TextView categoryName;
        @BindView(R.id.setNumber)
        TextView setNumber;
        public ExHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.parentLayout)
        void setVideo() {
        }
    }
}
