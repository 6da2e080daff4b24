/*
 * Lists notifications in a RecyclerView, inflating one notifiaction_row for each
 * NotificationObject in the list given to the constructor. Each row shows the title, the
 * description, an elapsed-time label built by AppComman and an image loaded through a drawee
 * controller. The list is held by reference, so the count and contents follow the caller's list;
 * rows redraw only when the adapter is notified of a change.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.NotificationObject;

import infrastructure.AppComman;

import java.util.ArrayList;

public class NotifiactionAdapter extends RecyclerView.Adapter<NotifiactionAdapter.NotificationHolder> {

    Activity activity;

    ArrayList<NotificationObject> notificationObjectArrayList;

    public NotifiactionAdapter(Activity activity, ArrayList<NotificationObject> notificationObjectArrayList) {
        this.activity = activity;
        this.notificationObjectArrayList = notificationObjectArrayList;
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false applies the row layout's own layout parameters without
        // attaching the view; RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notifiaction_row, parent, false);
        return new NotificationHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {

        NotificationObject object = notificationObjectArrayList.get(position);

        holder.title.setText(object.getTitle());
        holder.description.setText(object.getDescription());

        // The raw time is converted to a string first, because getTimeElapsedDate receives it as
        // text.
        holder.time.setText(AppComman.getInstance(activity).getTimeElapsedDate(String.valueOf(object.getTime())));

        holder.userImage.setController(AppComman.getDraweeController(holder.userImage, object.getImage(), 400));


    }

    @Override
    public int getItemCount() {
        return notificationObjectArrayList.size();
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.userImage)
        SimpleDraweeView userImage;

        public NotificationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
