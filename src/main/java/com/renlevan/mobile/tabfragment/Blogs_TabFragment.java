/*
 * Fragment that shows a paged list of blog entries in a RecyclerView. On view creation it either
 * reuses a cached first page, if that page was saved within the last hour, or requests page 1 from
 * the service. Pull-to-refresh empties the list and restarts at page 1, and fetchMoreData asks for
 * the next page. Every response appends its entries to one shared list, and a successful page 1 is
 * saved together with a timestamp to serve as the cache. The offset field is the page number
 * shared by all these paths.
 */
package com.renlevan.mobile.tabfragment;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.adapter.BlogAdapter;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.BlogArrayList;
import com.renlevan.mobile.apiresponse.BlogResponse;

import infrastructure.AppComman;
import infrastructure.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Blogs_TabFragment extends Fragment{

    BlogAdapter blogAdapter;
    @BindView(R.id.blogRecycleView)
    RecyclerView blogRecycleView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    GifView progressBar;
    @BindView(R.id.bottomProgressBar)
    ProgressBar bottomProgressBar;
    @BindView(R.id.noData)
    ImageView no_data;
    @BindView(R.id.view_no_internet)
    RelativeLayout view_no_internet;

    Call call;
    /**
     * The same instance is given to the adapter and to updateList; it is only appended to or
     * cleared, never replaced.
     */
    ArrayList<BlogArrayList> blogArrayLists;

    /**
     * Page number sent with each request, starting at 1; only page 1 is ever written to the cache.
     */
    int offset = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.blogs_list,container,false);
        ButterKnife.bind(this,rootView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        blogRecycleView.setLayoutManager(linearLayoutManager);

        // The list must exist before setAdapter, which hands it to the adapter.
        blogArrayLists = new ArrayList<>();

        setAdapter();

        // A first page saved 59 minutes ago is shown from cache, and one
        // saved 61 minutes ago is fetched again.
        if(Calendar.getInstance().getTimeInMillis() - AppComman.getInstance(getContext()).getCurrentTime() > DateUtils.HOUR_IN_MILLIS){

            progressBar.setVisibility(View.VISIBLE);
            callBlogApi();

        }else{

            progressBar.setVisibility(View.GONE);
            // Cached entries fill the empty list while offset stays 1, so the next fetchMoreData
            // asks for page 2.
            blogArrayLists.addAll(AppComman.getInstance(getContext()).getBlogData());
            blogAdapter.updateList(blogArrayLists,offset);
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The reset happens before the request, so the reply rebuilds the list from page
                // 1, and that success also refreshes the cache and its timestamp.
                offset = 1;
                blogArrayLists.clear();
                blogAdapter.notifyDataSetChanged();
                callBlogApi();
            }
        });

        return rootView;
    }

    private void callBlogApi() {

        String country;

        if(FileUtils.isCountryIndia(getActivity())){
            country = "India";
        }else {
            country = "Others";
        }

        view_no_internet.setVisibility(View.GONE);

        RenleVanService renleVanService = ServiceGenerator.createService(RenleVanService.class);

        call = renleVanService.callBlogApi(AppComman.getInstance(getActivity()).getUserID(),
                offset,AppComman.getInstance(getActivity()).getCurrentLanguage(),country);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressBar.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                view_no_internet.setVisibility(View.GONE);
                bottomProgressBar.setVisibility(View.GONE);
                // Every loading indicator is cleared first, whatever the outcome.
                swipeRefreshLayout.setRefreshing(false);

                if (response != null) {
                    BlogResponse blogResponse = (BlogResponse) response.body();
                    Log.i("blogResponse:", new Gson().toJson(blogResponse));
                    if (blogResponse != null && blogResponse.getSuccess() == 1) {

                        // An empty page adds nothing and leaves offset raised. For example, if
                        // page 3 comes back empty, the next fetchMoreData asks for page 4.
                        if (blogResponse.getBlogArrayLists().size() != 0) {

                            for (BlogArrayList blogArrayList : blogResponse.getBlogArrayLists()) {
                                blogArrayLists.add(blogArrayList);
                            }

                            // The whole list is stored alongside the current time, which is the
                            // stamp that onCreateView compares against the one-hour limit.
                            if(offset == 1){
                                AppComman.getInstance(getActivity()).setBlogObject(blogArrayLists);
                                AppComman.getInstance(getActivity()).setCurrentTime(Calendar.getInstance().getTimeInMillis());
                            }

                            blogAdapter.updateList(blogArrayLists, offset);
                        }
                    } else if(blogResponse != null){
                        AppComman.getInstance(getActivity()).showDialog(getActivity(),blogResponse.getError());
                    }else {

                        // Reached only when the body is null; the empty-state image appears only
                        // if nothing has been loaded yet.
                        if (blogArrayLists.size() == 0){
                            no_data.setVisibility(View.VISIBLE);

                        }else {
                            no_data.setVisibility(View.GONE);
                        }
                    }
                }else{
                    AppComman.getInstance(getActivity()).showDialog(getActivity(),getResources().getString(R.string.serverError));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                progressBar.setVisibility(View.GONE);
                bottomProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                // A network failure shows the retry panel only when the list is empty, so loaded
                // items stay visible; a later page that failed hands its offset back, so the next
                // scroll to the end asks for it again.
                if (t instanceof IOException) {
                    if(blogArrayLists.size() == 0){
                        view_no_internet.setVisibility(View.VISIBLE);
                    }else {
                        no_data.setVisibility(View.GONE);
                        --offset;
                    }
                }else {
                    // Non-I/O failures show the empty-state image even when items are already
                    // listed, and they leave offset raised.
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.btn_tryAgain)
    void onClickBtnTryAgain(){
        // Retries with the current offset.
        callBlogApi();
    }

    private void setAdapter() {
        blogAdapter = new BlogAdapter(this, blogArrayLists);
        blogRecycleView.setAdapter(blogAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling makes Retrofit report the call through onFailure instead of onResponse.
        if(call != null){
            call.cancel();
        }
    }

    public void fetchMoreData() {

        // Raised before the request; a network failure sets it back, for example 2 returns to 1
        // if page 2 never arrives.
        ++offset;

        // The bottom spinner marks a next-page load; every callback path hides it again.
        bottomProgressBar.setVisibility(View.VISIBLE);
        callBlogApi();
    }
}
