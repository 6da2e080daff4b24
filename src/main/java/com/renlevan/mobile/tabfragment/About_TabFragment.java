/*
 * Fragment that shows a server-supplied about page in a WebView. Each time its view is created,
 * and each time the retry button is pressed, it enqueues an asynchronous request carrying the
 * stored user ID, the current language, a two-letter country code and a fixed page type. The
 * callback hides the progress GIF and then does one of three things: it loads the returned markup
 * wrapped in an HTML page that uses an asset font, it shows the server's error text in a dialog,
 * or it shows a generic server-error dialog. An I/O failure reveals the no-internet panel instead.
 * The latest call is kept so that onDestroy can cancel it.
 */
package com.renlevan.mobile.tabfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apiresponse.CommonResponseString;

import infrastructure.AppComman;
import infrastructure.FileUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class About_TabFragment extends Fragment {

    @BindView(R.id.aboutName)
    TextView aboutName;
    @BindView(R.id.aboutDetailsText)
    WebView aboutDetailsText;
    @BindView(R.id.progressBar)
    GifView progressBar;
    @BindView(R.id.view_no_internet)
    RelativeLayout view_no_internet;
    /**
     * Fixed page type passed as the last argument of every about request.
     */
    private static final String PAGE_TYPE = "3";
    /**
     * Holds only the most recent request, because each new request overwrites it, so onDestroy
     * cancels just that one.
     */
    Call call;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about,container,false);
        // Binding has to come before callAboutApi, because that method writes to the bound views.
        ButterKnife.bind(this,rootView);

        callAboutApi();

        return rootView;
    }

    @OnClick(R.id.btn_tryAgain)
    void onClickBtnTryAgain(){
        callAboutApi();
    }

    /**
     * Hides the no-internet panel before each attempt, so a retry starts from a clean screen.
     * Nothing in this method makes the progress GIF visible.
     */
    private void callAboutApi() {
        RenleVanService renleVanService = ServiceGenerator.createService(RenleVanService.class);
        view_no_internet.setVisibility(View.GONE);

        call = renleVanService.callAboutApi(AppComman.getInstance(getActivity()).getUserID(),
                AppComman.getInstance(getActivity()).getCurrentLanguage(),getCountry(),PAGE_TYPE);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressBar.setVisibility(View.GONE);
                view_no_internet.setVisibility(View.GONE);
                // When the body is null, neither inner branch runs, so the screen keeps whatever
                // it showed before and no dialog appears.
                if (response != null) {
                    CommonResponseString commonResponseObject = (CommonResponseString) response.body();
                    Log.i("blogResponse:", new Gson().toJson(commonResponseObject));

                    if (commonResponseObject != null && commonResponseObject.getSuccess() == 1) {

                        // Wraps the returned markup in a full page whose @font-face rule points at
                        // a font file in the app's assets.
                        String htmlStyle = "<html><head>" +
                                "<meta name='viewport' content='target-densityDpi=device-dpi'/>" +
                                "<style>" +
                                "@font-face {" +
                                "font-family: 'PROXIMANOVASOFT-REGULAR';" +
                                "src: url('file:///android_asset/PROXIMANOVASOFT-REGULAR.OTF');" +
                                "}" +
                                "body {" +
                                "font-family: 'PROXIMANOVASOFT-REGULAR';" +
                                "}" +
                                "</style>" +
                                "</head><body style=\"font-family: PROXIMANOVASOFT-REGULAR\">" + commonResponseObject.getResult() + "</body></html>";

                        aboutDetailsText.loadDataWithBaseURL("file:///android_asset/", htmlStyle, "text/html","UTF-8", null);

                    }else if(commonResponseObject != null){
                        AppComman.getInstance(getActivity()).showDialog(getActivity(),commonResponseObject.getError());
                    }
                }else{
                    AppComman.getInstance(getActivity()).showDialog(getActivity(),getResources().getString(R.string.serverError));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Only I/O failures show the retry panel; any other throwable just hides the
                // progress GIF.
                if (t instanceof IOException) {
                    view_no_internet.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field stays null if the view was never created, so no request exists to cancel.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Returns "in" only when FileUtils reports India, and "au" in every other case.
     */
    private String getCountry(){

        if(FileUtils.isCountryIndia(getActivity())){
            return "in";
        }else {
            return "au";
        }
    }
}
