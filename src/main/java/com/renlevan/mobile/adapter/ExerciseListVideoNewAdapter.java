/*
 * Shows a list of exercise videos, one row per ExerciseVideoObject. Each row has a video player
 * sized from the screen width and a circuit label that is shown only where the circuit changes.
 * The constructor measures the screen and stores the derived video height in a static field that
 * every row holder reads when it is built. onBindViewHolder takes the circuit of the previous row,
 * and onBindVideoHolder compares it with the current one to hide or show the label.
 * Demo1VideoHolder drives playback, showing a camera animation and a loading GIF until the video
 * is prepared.
 */
package com.renlevan.mobile.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.ExerciseVideoObject;
import com.renlevan.mobile.autoplayvideo.CameraAnimation;
import com.renlevan.mobile.autoplayvideo.VideoHolder;
import com.renlevan.mobile.autoplayvideo.VideoView;

public class ExerciseListVideoNewAdapter extends BaseAdapter<ExerciseVideoObject> {
    /**
     * Static so the static nested VideoListHolder can read it; the last adapter constructed sets
     * it for all holders.
     */
    private static int videoViewHeight;
    private int videoViewWidth = 0;
    String circuitId ="";
    public ExerciseListVideoNewAdapter(Activity context) {
        super(context);
        videoViewWidth = getScreenWight();
        // Keeps a 672:540 ratio with integer division: a 1080 px wide screen gives 1080 * 540 /
        // 672 = 867.
        videoViewHeight = (videoViewWidth * 540) / 672;
    }

    private int getScreenWight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View rowView = activity.getLayoutInflater().inflate(R.layout.exercise_video_list_row,parent,false);
        return new VideoListHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The first row gets an empty value, so its label is always shown.
        circuitId = position == 0 ? "" : list.get(position - 1).getCurcuitId();
        onBindVideoHolder((VideoListHolder)holder,list.get(position));
        Log.i("statusPos:", String.valueOf(position) + "::" + new Gson().toJson(list.get(position)));
    }

    /**
     * circuitId is the circuit of the row above, and an empty value means this is the first row. A
     * row whose circuit equals it hides its label, whatever the order in which rows are bound.
     */
    private void onBindVideoHolder(VideoListHolder holder, ExerciseVideoObject entity) {
        if (!circuitId.equals("") && (circuitId.equals(entity.getCurcuitId()))){
            holder.circuit.setVisibility(View.GONE);
        }else{
            holder.circuit.setText(activity.getResources().getText(R.string.curcit) +" "+entity.getCurcuitId());
            circuitId = entity.getCurcuitId();
            holder.circuit.setVisibility(View.VISIBLE);
        }
        holder.categoryName.setText(entity.getCurcuitCategoryName());
        holder.setNumber.setText(String.valueOf(entity.getWhichformatvalue()) +" "+activity.getString(R.string.reps));
    }


    public static class Demo1VideoHolder extends VideoHolder {
        @BindView(R.id.setNumber)
        TextView setNumber;
        @BindView(R.id.categoryName)
        TextView categoryName;
        @BindView(R.id.circuit)
        TextView circuit;
        @BindView(R.id.vvInfo)
        VideoView vvInfo;
        @BindView(R.id.ivCameraAnimation)
        CameraAnimation ivCameraAnimation;
        @BindView(R.id.progressBar)
        GifView progressBar;

        public Demo1VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public View getVideoLayout() {
            return vvInfo;
        }

        /**
         * The animation and GIF stay visible until the player calls onPrepared. stopVideo also
         * hides them, so stopping before the video is prepared clears them too.
         */
        @Override
        public void playVideo() {
            ivCameraAnimation.start();
            progressBar.setVisibility(View.VISIBLE);
            vvInfo.play(new VideoView.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    ivCameraAnimation.stop();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void stopVideo() {
            ivCameraAnimation.stop();
            progressBar.setVisibility(View.GONE);

            if (vvInfo != null) {
                vvInfo.stop();
            }
        }


    }

    /**
     * Forces the player to the full row width and the shared videoViewHeight. The cast requires
     * vvInfo's layout parameters to be FrameLayout ones, which means its parent in the row layout
     * must be a FrameLayout.
     */
    public static class VideoListHolder extends Demo1VideoHolder {

        public VideoListHolder(View view) {
            super(view);
            FrameLayout.LayoutParams vvLp = (FrameLayout.LayoutParams) vvInfo.getLayoutParams();
            vvLp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            vvLp.height = videoViewHeight;
            vvInfo.setLayoutParams(vvLp);
        }

    }
}
