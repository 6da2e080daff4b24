/*
 * Lists blog posts with the first item in a header layout, and requests more data when a page
 * boundary row is bound. onBindViewHolder fills the image, title and HTML summary. When the bound
 * position equals offset, it calls fetchMoreData on the owning fragment, which must be a
 * Blogs_TabFragment. updateList swaps in the grown list and moves offset to the last index of the
 * new page. A row click serializes the chosen post and the whole list to JSON and starts
 * BlogDetailsActivity.
 */
package com.renlevan.mobile.adapter;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.BlogDetailsActivity;
import com.renlevan.mobile.apientity.BlogArrayList;
import com.renlevan.mobile.apiresponse.BlogResponse;
import com.renlevan.mobile.tabfragment.Blogs_TabFragment;

import infrastructure.AppComman;

import java.util.ArrayList;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BolgHolder> {
    Fragment fragment;
    /**
     * updateList replaces this reference, and the holder's click handler reads it too, so clicks
     * always use the newest list.
     */
    ArrayList<BlogArrayList> blogArrayLists;
    /**
     * This is the bound position that triggers the next page request: the last item of a page of
     * 20. updateList sets it to page * 20 - 1, so page 2 gives 39.
     */
    int offset = 19;


    public BlogAdapter(Fragment fragment, ArrayList<BlogArrayList> blogArrayLists) {
        this.fragment = fragment;
        this.blogArrayLists = blogArrayLists;
    }

    @Override
    public BolgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                // Header and normal rows share BolgHolder, so both layouts must contain blogImage,
                // blogTitile, blogShortDes and parentLayout, or the required bindings fail.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_header, null);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_row, null);
                break;

        }
        return new BolgHolder(view);
    }

    @Override
    public void onBindViewHolder(BolgHolder holder, int position) {

        final BlogArrayList blogArrayList = blogArrayLists.get(position);
        // The image URL is a fixed upload base plus the post's imgSrc, and 1000 is passed through
        // to the helper that builds the Drawee controller.
        holder.blogImage.setController(AppComman.getDraweeController(holder.blogImage, "https://cdn.example/blog/wp-content/uploads/" + blogArrayList.getImgSrc(), 1000));

        holder.blogTitile.setText(blogArrayList.getName());
        // FROM_HTML_MODE_COMPACT exists only from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            holder.blogShortDes.setText(Html.fromHtml(blogArrayList.getContent(), Html.FROM_HTML_MODE_COMPACT));
        else
            holder.blogShortDes.setText(Html.fromHtml(blogArrayList.getContent()));

        // Load the next page once the last item of the current page is bound
        if (position == offset) {
            ((Blogs_TabFragment) fragment).fetchMoreData();
        }

    }


    @Override
    public int getItemCount() {
        return blogArrayLists.size();
    }

    public void updateList(ArrayList<BlogArrayList> list, int page) {
        // offset and list are updated together before the full refresh, so the next trigger row is
        // in place when rebinding starts.
        offset = page * 20 - 1;
        this.blogArrayLists = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the header type; every later position uses type 2.
        if (position == 0) {
            return 0;
        } else
            return 2;

    }

    public class BolgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.blogImage)
        SimpleDraweeView blogImage;

        @BindView(R.id.blogTitile)
        TextView blogTitile;

        @BindView(R.id.blogShortDes)
        TextView blogShortDes;

        public BolgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.parentLayout)
        void openBlogDetails() {
            // A row whose data changed has no position until the next layout.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The whole list is wrapped in a BlogResponse so the details screen gets every post as
            // one JSON extra. The tapped post is sent separately under "blogObj".
            BlogResponse blogResponse = new BlogResponse();
            blogResponse.setBlogArrayLists(blogArrayLists);
            String blogJson = new Gson().toJson(blogArrayLists.get(getAdapterPosition()));
            String postJson = new Gson().toJson(blogResponse);
            // isRecent is always false from this list.
            fragment.getActivity().startActivity(new Intent(fragment.getActivity(), BlogDetailsActivity.class)
                    .putExtra("blogObj", blogJson).putExtra("blogList", postJson).putExtra("isRecent", false));


        }
    }
}
