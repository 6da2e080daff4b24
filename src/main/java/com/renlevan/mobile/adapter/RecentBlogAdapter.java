/*
 * Shows at most three recent blog posts in a RecyclerView from the list given to the constructor.
 * Each row shows the author, the title, an elapsed publish date, an image and an excerpt parsed
 * from HTML. Tapping a row serialises that post to JSON with Gson and opens BlogDetailsActivity,
 * passing the JSON as the blogObj extra and isRecent as true. Because getItemCount caps the count,
 * posts after the third are never bound or shown.
 */
package com.renlevan.mobile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.BlogDetailsActivity;
import com.renlevan.mobile.apientity.BlogArrayList;

import infrastructure.AppComman;

import java.util.ArrayList;

public class RecentBlogAdapter extends RecyclerView.Adapter<RecentBlogAdapter.BlogAdapter> {

    ArrayList<BlogArrayList> blogArrayLists;

    Activity activity;

    public RecentBlogAdapter(Activity activity, ArrayList<BlogArrayList> blogArrayLists) {
        this.activity = activity;
        this.blogArrayLists = blogArrayLists;
    }

    @NonNull
    @Override
    public BlogAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_blog_row, parent, false);
        return new BlogAdapter(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BlogAdapter holder, int position) {
        BlogArrayList blogArrayList = blogArrayLists.get(position);

        // The "by" label comes from string resources and is joined to the author name with a
        // space.
        holder.authorName.setText(activity.getString(R.string.by) + " " + blogArrayList.getAuthorName());
        holder.blogName.setText(blogArrayList.getName());
        holder.date.setText(AppComman.getInstance(activity).getTimeElapsedDate(blogArrayList.getPublishDate()));
        holder.image_row.setController(AppComman.getDraweeController(holder.image_row, blogArrayList.getImgSrc(), 200));


        // From API 24, these flags make blockquote, div, list, list item, heading and paragraph
        // blocks each end with a single line break. Older versions fall back to the
        // single-argument parse.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            holder.shortDescription.setText(Html.fromHtml(blogArrayList.getContent(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        } else {
            holder.shortDescription.setText(Html.fromHtml(blogArrayList.getContent()));
        }


    }

    @Override
    public int getItemCount() {
        // Equivalent to min(size, 3): a list of 5 posts gives 3, of 2 gives 2, of 1 gives 1, and
        // an empty list gives 0.
        int feed = 0;
        if (blogArrayLists.size() >= 3) {
            feed = 3;
        } else if (blogArrayLists.size() == 2) {
            feed = 2;
        } else if (blogArrayLists.size() != 0) {
            feed = 1;
        }
        return feed;
    }


    public class BlogAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.shortDescription)
        TextView shortDescription;
        @BindView(R.id.blogName)
        TextView blogName;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.authorName)
        TextView authorName;
        @BindView(R.id.image_row)
        SimpleDraweeView image_row;
        @BindView(R.id.row)
        RelativeLayout row;


        public BlogAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the post at the holder's current adapter position at tap time, so the post matches
         * what the row shows now. The post is sent as a JSON string under blogObj, together with
         * isRecent set to true.
         */
        @OnClick(R.id.row)
        void rowClick() {
            Gson gson = new Gson();
            String blogJson = gson.toJson(blogArrayLists.get(getAdapterPosition()));
            activity.startActivity(new Intent(activity, BlogDetailsActivity.class)
                    .putExtra("blogObj", blogJson)
                    .putExtra("isRecent", true));
        }
    }
}
