/*
 * Lists the equipment for the workout id kept in AppComman, requested with the user's stored
 * difficulty, workout preference and current language. onCreateView binds the views, gives the
 * adapter this fragment and the shared list, then starts the first request. Each successful answer
 * refills that list in place and hands it, with the page count, to the adapter's updateList. The
 * adapter calls back into fetchMoreData, which raises the page count and sends the same request
 * again. The pending request is kept in call so that onDestroy can cancel it.
 */
package com.renlevan.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.adapter.EquipmentAdapter;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.EquipmentObject;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.EquipmentListResponse;

import infrastructure.AppComman;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The day screen's equipment tab: the equipment the selected workout needs.
 */
public class EquipmentVideoFragment extends Fragment {

    RecyclerView equipmentRecycleView;
    GifView progressBar;
    ImageView noData;

    EquipmentAdapter equipmentAdapter;
    /**
     * The adapter holds this same list object, so answers clear and refill it rather than assign a
     * new list.
     */
    ArrayList<EquipmentObject> equipmentObjectArrayList = new ArrayList<>();
    /**
     * Pages shown so far; the adapter asks for more once its last row of them is bound.
     */
    int page = 1;
    Call call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.equipment_video_fragment, container, false);
        equipmentRecycleView = rootView.findViewById(R.id.equipmentRecycleView);
        progressBar = rootView.findViewById(R.id.progressBar);
        noData = rootView.findViewById(R.id.noData);

        equipmentRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        equipmentAdapter = new EquipmentAdapter(this, equipmentObjectArrayList);
        equipmentRecycleView.setAdapter(equipmentAdapter);
        callEqupmentListApi();
        return rootView;
    }

    private void callEqupmentListApi() {
        progressBar.setVisibility(View.VISIBLE);
        // The profile is stored as a JSON string and decoded on every request, so a changed
        // difficulty or preference applies to the next page.
        UserProfileObject userProfileObject = new Gson().fromJson(AppComman.getInstance(getContext()).getUserObject(), UserProfileObject.class);
        call = ServiceGenerator.createService(RenleVanService.class).callEqupmentListApi(AppComman.getInstance(getContext()).getWorkoutId(),
                userProfileObject.getWorkOurDifficulty(), userProfileObject.getWorkoutPreference(), AppComman.getInstance(getContext()).getCurrentLanguage());
        call.enqueue(new RetrofitCallback<>(getActivity(), new Callback<EquipmentListResponse>() {
            @Override
            public void onResponse(Call<EquipmentListResponse> call, Response<EquipmentListResponse> response) {
                progressBar.setVisibility(View.GONE);
                EquipmentListResponse equipmentListResponse = response.body();
                // A null body, a success value other than 1, or a missing list leaves the rows
                // already shown untouched; only the empty image below is refreshed.
                if (equipmentListResponse != null && equipmentListResponse.getSuccess() == 1 && equipmentListResponse.getEquipmentObjectArrayList() != null) {
                    equipmentObjectArrayList.clear();
                    equipmentObjectArrayList.addAll(equipmentListResponse.getEquipmentObjectArrayList());
                    equipmentAdapter.updateList(equipmentObjectArrayList, page);
                }
                // Runs for every answer, so a failed refresh keeps earlier rows on screen and the
                // empty image hidden.
                noData.setVisibility(equipmentObjectArrayList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<EquipmentListResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Rows loaded earlier stay after a failure; the empty image shows only if nothing
                // was ever loaded.
                noData.setVisibility(equipmentObjectArrayList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }));
    }

    public void fetchMoreData() {
        // Pre-increment, so the adapter's first call moves page from 1 to 2 before the request is
        // sent.
        ++page;
        callEqupmentListApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // call is null until the first request, and cancel only reaches the most recently enqueued
        // one.
        if (call != null) {
            call.cancel();
        }
    }
}
