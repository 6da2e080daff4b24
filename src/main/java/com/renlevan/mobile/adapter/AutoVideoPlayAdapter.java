/*
 * Shows a workout as a list that mixes circuit title rows with exercise rows that can play video,
 * built on the AAH video adapter. getItemViewType marks title rows with -1 and gives every other
 * row its own position as its type. onCreateViewHolder picks the layout and holder class from that
 * type. onBindViewHolder then casts the holder back and fills it from the ExerciseObject at that
 * position. Exercise rows size their video frame from the screen width of the Activity passed to
 * the constructor.
 */
package com.renlevan.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renlevan.mobile.R;
import com.renlevan.mobile.aah_lib.AAH_CustomViewHolder;
import com.renlevan.mobile.aah_lib.AAH_VideoImage;
import com.renlevan.mobile.aah_lib.AAH_VideosAdapter;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.ExerciseObject;

import java.util.List;

public class AutoVideoPlayAdapter extends AAH_VideosAdapter {
    /**
     * Only the view most recently inflated is kept here; each onCreateViewHolder call overwrites
     * it.
     */
    private View itemView;
    private List<ExerciseObject> list;
    private Context mContext;

    public class ViewHolder1 extends AAH_CustomViewHolder {

        @BindView(R.id.tv_exercise_name)
        TextView tv_exercise_name;

        @BindView(R.id.tv_format_value)
        TextView tv_format_value;

        @BindView(R.id.tv_format_desc)
        TextView tv_format_desc;

        @BindView(R.id.fl_video)
        FrameLayout fl_video;

        @BindView(R.id.vv_aah)
        AAH_VideoImage vv_aah;

        @BindView(R.id.view_bottom_space)
        View view_bottom_space;

        boolean isMuted;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Video frame fills the screen width with a 672:540 aspect ratio
            int screenWight = getScreenWight();
            // The multiplication runs before the division so integer rounding happens only once: a
            // width of 1080 gives 1080 * 540 / 672 = 867. Dividing first would give 1080 / 672 =
            // 1, and then 1 * 540 = 540.
            int heightVideo = screenWight * 540 / 672;
            // The cast works only while fl_video sits inside a RelativeLayout in
            // auto_paly_video_adapter; any other parent throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_video.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = heightVideo;
            fl_video.setLayoutParams(layoutParams);

        }

        private int getScreenWight() {
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }
    }

    public class ViewHolder2 extends AAH_CustomViewHolder {

        @BindView(R.id.tv_circuit_title)
        TextView tv_circuit_title;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    public AutoVideoPlayAdapter(Context mContext, List<ExerciseObject> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public AAH_CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1 is the marker getItemViewType returns for circuit title rows; every other value is an
        // exercise position.
        if (viewType == -1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_auto_video_play_title, parent, false);
            return new ViewHolder2(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_paly_video_adapter, parent, false);
            return new ViewHolder1(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final AAH_CustomViewHolder holder, final int position) {
        ExerciseObject exerciseObject = list.get(position);

        if (holder.getItemViewType() == -1) {
            ((ViewHolder2) holder).tv_circuit_title.setText(exerciseObject.getCircuit());
        } else {
            ((ViewHolder1) holder).tv_exercise_name.setText(position % 5 + ". " + exerciseObject.getExerciseName());
            // Only the first entry of the exercise types is read, so an exercise with an empty
            // type list throws here.
            if (exerciseObject.getExercisetype().get(0).getWhichformat().equalsIgnoreCase("Seconds")) {
                ((ViewHolder1) holder).tv_format_value.setText(exerciseObject.getExercisetype().get(0).getWhichformatvalue() + " SEC");
                ((ViewHolder1) holder).tv_format_desc.setVisibility(View.GONE);
            } else {
                ((ViewHolder1) holder).tv_format_desc.setVisibility(View.GONE);
                ((ViewHolder1) holder).tv_format_value.setText(exerciseObject.getExercisetype().get(0).getWhichformatvalue() + " REPS");
                if (!TextUtils.isEmpty(exerciseObject.getExercisetype().get(0).getHelptext())) {
                    ((ViewHolder1) holder).tv_format_desc.setVisibility(View.VISIBLE);
                    ((ViewHolder1) holder).tv_format_desc.setText(exerciseObject.getExercisetype().get(0).getHelptext());
                }
            }
            String imgUrl = exerciseObject.getExercisetype().get(0).getImgurl();
            // A null image path skips the Glide load entirely instead of loading the bare base
            // URL.
            if (imgUrl != null) {
                Glide.with(mContext).load(ServiceGenerator.AWS_IMAGE_BASE_URL + imgUrl).into(holder.getAAH_ImageView());
            }
            String videoUrl = exerciseObject.getExercisetype().get(0).getVideolink();
            holder.setVideoUrl(ServiceGenerator.AWS_VIDEO_BASE_URL + videoUrl);

            // The extra bottom space shows only under the last row, and every other row sets it
            // back to GONE.
            if (position == list.size() - 1) {
                ((ViewHolder1) holder).view_bottom_space.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder1) holder).view_bottom_space.setVisibility(View.GONE);
            }

        }
    }

    // Circuit title rows (view type 2) use -1; every exercise row gets its own position as view type
    @Override
    public int getItemViewType(int position) {
        // Every exercise row has its own view type, so RecyclerView can reuse an exercise holder
        // only for that same position. Title rows all share -1 and are reused among themselves.
        ExerciseObject exerciseObject = list.get(position);
        return exerciseObject.getViewType() != 2 ? position : -1;
    }
}
