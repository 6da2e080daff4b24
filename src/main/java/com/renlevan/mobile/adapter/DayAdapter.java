/*
 * Shows the weekly workout schedule in a RecyclerView. Position 0 is a quote row and each later
 * position is a day named by dayArray at position minus one. scheduleObjectArrayList is read at
 * the position itself, so its first entry carries the quote text. Both row kinds share one layout
 * and differ only in which section is visible. Day rows mark today, completed days and the day
 * whose exercise id equals the stored resume id. Taps call back into the Workout_TabFragment
 * passed as fragment, which the casts require.
 */
package com.renlevan.mobile.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.ScheduleObject;
import com.renlevan.mobile.tabfragment.Workout_TabFragment;

import infrastructure.AppComman;

import java.util.ArrayList;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayHolder>{

    /**
     * Day names in display order; its length, not the schedule list size, fixes how many day rows
     * exist.
     */
    private String[] dayArray;
    Activity activity;
    /**
     * Index into dayArray for today, compared with position minus one while binding.
     */
    private int currentDatePos;
    private ArrayList<ScheduleObject> scheduleObjectArrayList;
    Fragment fragment;
    public DayAdapter(String[] dayArray,Activity activity,int currentDatePos,ArrayList<ScheduleObject> scheduleObjectArrayList,Fragment fragment)
    {
        this.dayArray=dayArray;
        this.activity=activity;
        this.currentDatePos=currentDatePos;
        this.scheduleObjectArrayList=scheduleObjectArrayList;
        this.fragment=fragment;
    }

    /**
     * Only 0 (quote) and 2 (day) are returned. onCreateViewHolder ignores the type, so
     * onBindViewHolder derives it again to choose what to show.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 0;
        }
        else{
            return 2;
        }
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.day_row,parent,false);
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, final int position) {

        int viewType=getItemViewType(position);
        // This is read before the type check, so the list must hold an entry at every adapter
        // position, including the quote at 0.
        ScheduleObject scheduleObject=scheduleObjectArrayList.get(position);

        if(viewType==0)
        {
            holder.rlQuotes.setVisibility(View.VISIBLE);
            holder.rlDay.setVisibility(View.GONE);
            // The day name of the first entry holds the quote text, which is parsed as HTML and
            // wrapped in quotation marks.
            holder.tvQuote.setText("\""+Html.fromHtml(scheduleObject.getDayName())+"\"");
        }
        else
        {
            holder.rlQuotes.setVisibility(View.GONE);
            holder.rlDay.setVisibility(View.VISIBLE);
            holder.day.setText(dayArray[position-1]);
            // Indexes 0 to 5 each pick a weekday background; any other index leaves day_back
            // unchanged.
            switch (position-1)
            {
                case 0:
                    holder.day_back.setImageResource(R.drawable.nav_mon);
                    break;
                case 1:
                    holder.day_back.setImageResource(R.drawable.nav_tue);
                    break;
                case 2:
                    holder.day_back.setImageResource(R.drawable.nav_wed);
                    break;
                case 3:
                    holder.day_back.setImageResource(R.drawable.nav_thrus);
                    break;
                case 4:
                    holder.day_back.setImageResource(R.drawable.nav_fri);
                    break;
                case 5:
                    holder.day_back.setImageResource(R.drawable.nav_sat);
                    break;
            }

            if(scheduleObject!=null&&scheduleObject.getIsComplete()==1) {
                holder.completCheck.setVisibility(View.VISIBLE);
                holder.completCheck.setImageResource(R.drawable.icn_workout_done);
            }
            else {
                holder.completCheck.setVisibility(View.GONE);
            }

            if(scheduleObject!=null) {
                holder.excerciseNameText.setText(scheduleObject.getExcerciseName());
            }

            // For example, currentDatePos 2 matches position 3, whose label becomes the today
            // string in light green. Other rows are set back to white because holders are
            // recycled.
            if(currentDatePos==(position-1))
            {
                holder.day.setText(activity.getResources().getString(R.string.today));
                holder.day.setTextColor(activity.getResources().getColor(R.color.light_green));
                holder.excerciseNameText.setTextColor(activity.getResources().getColor(R.color.light_green));

            }else{
                holder.day.setTextColor(activity.getResources().getColor(R.color.white));
                holder.excerciseNameText.setTextColor(activity.getResources().getColor(R.color.white));
            }

            // This check runs last, so a resumable day overrides the label, the colors and the
            // completion icon set above, showing the resume text in red with a cross icon.
            boolean isMatched = false;
            if(scheduleObject!=null && scheduleObject.getExerciseId()!=null &&
            scheduleObject.getExerciseId().equalsIgnoreCase(AppComman.getInstance(activity).getWorkoutResumeDayId()))
                isMatched = true;

            if(isMatched){
                holder.day.setText(activity.getResources().getString(R.string.resume_workout_txt));
                holder.day.setTextColor(activity.getResources().getColor(R.color.start_red));
                holder.excerciseNameText.setTextColor(activity.getResources().getColor(R.color.white));
                holder.completCheck.setVisibility(View.VISIBLE);
                holder.completCheck.setImageResource(R.drawable.icn_cross_white_copy);
            }
        }
    }

    @Override
    public int getItemCount() {
        if(scheduleObjectArrayList!=null&&scheduleObjectArrayList.size()>0) {

            // An eighth schedule entry is removed from the list itself. The count is
            // dayArray.length plus one for the quote row, so seven day names give eight rows; a
            // null or empty list gives none.
            if(scheduleObjectArrayList.size() == 8) {
                scheduleObjectArrayList.remove(scheduleObjectArrayList.size() - 1);
            }
            return dayArray.length + 1;
        }
        else
            return 0;
    }

    public class DayHolder extends RecyclerView.ViewHolder {

       @BindView(R.id.day_back)
       ImageView day_back;

       @BindView(R.id.day)
       TextView day;

        @BindView(R.id.tv_quote)
        TextView tvQuote;

       @BindView(R.id.todayText)
       TextView todayText;

       @BindView(R.id.excerciseNameText)
       TextView excerciseNameText;

       @BindView(R.id.completCheck)
       ImageView completCheck;

        @BindView(R.id.rl_quotes)
        RelativeLayout rlQuotes;

        @BindView(R.id.rl_day_main)
        RelativeLayout rlDay;

       public DayHolder(View itemView) {
           super(itemView);
           ButterKnife.bind(this,itemView);
       }

       @OnClick(R.id.parentLayout)
        void setDay()
       {
           // Taps on the quote row are ignored, as are taps on a row that has no position (-1)
           // until the next layout.
           if (getAdapterPosition() > 0) {
               // Adapter position indexes the list directly because entry 0 is the quote.
               ScheduleObject scheduleObject = scheduleObjectArrayList.get(getAdapterPosition());
               // Tapping the resumable day goes straight to the workout in progress. Any other day
               // clears the stored resume state, saves its name (position 1 gives dayArray[0]) and
               // opens it by position.
               if (!TextUtils.isEmpty(scheduleObject.getExerciseId()) &&
                       scheduleObject.getExerciseId().equalsIgnoreCase(AppComman.getInstance(activity).getWorkoutResumeDayId())) {
                   ((Workout_TabFragment) fragment).navigateToWorkoutInProgressActivity();
               } else {
                   AppComman.getInstance(activity).clearExerciseResumePrefs();
                   String selectedDay = dayArray[getAdapterPosition()-1];
                   AppComman.getInstance(activity).setSelectedDay(selectedDay);
                   ((Workout_TabFragment)fragment).openDay(getAdapterPosition());
               }
           }
       }
       @OnClick(R.id.completCheck)
        void onCrossClick()
       {
           // A row with no position is being removed or is not yet laid out, so the tap is
           // ignored.
           if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
           ScheduleObject scheduleObject = scheduleObjectArrayList.get(getAdapterPosition());
           // Only the resumable row reacts: clearing the resume state and rebinding every row
           // removes the red label and the cross.
           if (!TextUtils.isEmpty(scheduleObject.getExerciseId()) &&
                   scheduleObject.getExerciseId().equalsIgnoreCase(AppComman.getInstance(activity).getWorkoutResumeDayId())) {
               AppComman.getInstance(activity).clearExerciseResumePrefs();
               notifyDataSetChanged();
           }
       }
   }
}
