/*
 * Lists progress photos in a RecyclerView and allows at most one selected row. selectedPosition
 * holds the selected adapter position, or -1 for none. Tapping a row selects it, or clears the
 * selection if that row is already selected, and then rebinds every row. The selected row shows a
 * blurred image and makes rl_shadow visible. The before, after and delete handlers pass the
 * clicked row's photo id to the owning fragment, which the handlers cast to ProgressFragment.
 */
package com.renlevan.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apiresponse.ProgressObject;
import com.renlevan.mobile.fragment.ProgressFragment;

import infrastructure.AppComman;

import java.util.ArrayList;

public class AllPhotosAdapter extends RecyclerView.Adapter<AllPhotosAdapter.BlogAdapter> {

    ArrayList<ProgressObject> photosArrayLists;
    Fragment mFragment;
    /**
     * The value is a plain index, so inserting or removing items does not move it;
     * resetSelectedPosition and a second tap on the row are the ways it returns to -1.
     */
    int selectedPosition = -1;

    public AllPhotosAdapter(Fragment mFragment, ArrayList<ProgressObject> photosArrayLists) {
        this.mFragment = mFragment;
        this.photosArrayLists = photosArrayLists;
    }

    @Override
    public BlogAdapter onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_photos_adapter, parent, false);
        return new BlogAdapter(itemView);
    }


    @Override
    public void onBindViewHolder(final BlogAdapter holder, final int position) {
        ProgressObject progressObject = photosArrayLists.get(position);
        if (selectedPosition == position) {
            // Both branches build the URL by appending the item's getImage() to
            // AWS_IMAGE_BASE_URL_PROGRESS; only the selected row gets the blurring controller.
            holder.image_row.setController(AppComman.getDraweeBlurController(mFragment.getActivity(), holder.image_row, ServiceGenerator.AWS_IMAGE_BASE_URL_PROGRESS + progressObject.getImage(), 200));
            holder.rl_shadow.setVisibility(View.VISIBLE);
        } else {
            holder.image_row.setController(AppComman.getDraweeController(holder.image_row, ServiceGenerator.AWS_IMAGE_BASE_URL_PROGRESS + progressObject.getImage(), 200));
            // image_dummy is loaded only for unselected rows, so on a selected row it keeps
            // whatever image it had from its last unselected bind.
            Glide.with(mFragment.getActivity()).load(ServiceGenerator.AWS_IMAGE_BASE_URL_PROGRESS + progressObject.getImage()).into(holder.image_dummy);
            holder.rl_shadow.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return photosArrayLists.size();
    }

    /**
     * The holder is an inner class, so its click handlers read and write the adapter's
     * selectedPosition and call notifyDataSetChanged directly.
     */
    public class BlogAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.image_row)
        SimpleDraweeView image_row;
        @BindView(R.id.image_dummy)
        SimpleDraweeView image_dummy;
        @BindView(R.id.row)
        RelativeLayout row;
        @BindView(R.id.rl_shadow)
        RelativeLayout rl_shadow;

        public BlogAdapter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.row)
        void rowClick() {
            // With no position (NO_POSITION, -1) both branches leave -1: for example,
            // selectedPosition 3 goes to -1 through the else branch, and -1 stays -1. So no row
            // ends up selected.
            if (selectedPosition == getAdapterPosition()) {
                selectedPosition = -1;
            } else {
                selectedPosition = getAdapterPosition();
            }
            // A full rebind is needed because two rows change: the newly selected one and the one
            // that loses its blur and rl_shadow.
            notifyDataSetChanged();
        }

        @OnClick(R.id.tv_before_bottom_sheet)
        void onBeforeClick() {
            // The position is read at click time, so it reflects inserts or removals made since
            // binding; a row whose data changed has none until the next layout.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            String photoId = photosArrayLists.get(getAdapterPosition()).getPhotoId();
            ((ProgressFragment) mFragment).callChangeBeforeAfterImages(photoId, "before");

        }

        @OnClick(R.id.tv_after_bottom_sheet)
        void onAfterClick() {
            // This guard matches onBeforeClick's; the only difference in what reaches the fragment
            // is "after" in place of "before".
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            String photoId = photosArrayLists.get(getAdapterPosition()).getPhotoId();
            ((ProgressFragment) mFragment).callChangeBeforeAfterImages(photoId, "after");

        }

        @OnClick(R.id.iv_delete_bottom_sheet)
        void onDeleteClick() {
            // The adapter neither removes the item nor clears the selection here; any change to
            // the list has to come from the fragment.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            String photoId = photosArrayLists.get(getAdapterPosition()).getPhotoId();
            ((ProgressFragment) mFragment).callDeleteImages(photoId);
        }
    }

    /**
     * Nothing is notified here, so rows keep their selected look until they are next rebound.
     */
    public void resetSelectedPosition() {
        selectedPosition = -1;
    }
}
