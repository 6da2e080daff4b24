/*
 * Shows one blog post: its image, title, author, publish date and HTML body. If it was not opened
 * from the recent list, it also shows other posts below. The post and the list both arrive as JSON
 * strings in the intent. They are parsed with Gson in onCreate, which must run after
 * ButterKnife.bind so the view fields are set.
 */
package com.renlevan.mobile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.adapter.RecentBlogAdapter;
import com.renlevan.mobile.apientity.BlogArrayList;
import com.renlevan.mobile.apiresponse.BlogResponse;

import infrastructure.AppComman;

import java.util.ArrayList;

public class BlogDetailsActivity extends BaseActivity {

    @BindView(R.id.recentBlogRecycle)
    RecyclerView recentBlogRecycle;
    @BindView(R.id.left)
    ImageButton backBtn;
    @BindView(R.id.img)
    SimpleDraweeView img;
    @BindView(R.id.blogName)
    TextView blogName;
    @BindView(R.id.aoutherName)
    TextView aoutherName;
    @BindView(R.id.publishDate)
    TextView publishDate;
    @BindView(R.id.blogDetailsText)
    WebView blogDetailsText;
    @BindView(R.id.recentText)
    TextView recentText;

    ArrayList<BlogArrayList> blogArrayLists;
    RecentBlogAdapter recentBlogAdapter;

    BlogArrayList blogObj;
    /**
     * Not read by any code in this class.
     */
    boolean isResent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog_details_activity);
        ButterKnife.bind(this);
        backBtn.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            // Every line below reads blogObj, so the "blogObj" extra must hold a valid post.
            blogObj = new Gson().fromJson(getIntent().getStringExtra("blogObj"), BlogArrayList.class);
        }

        // The image URL is the fixed uploads prefix followed by the post's own image source.
        img.setController(AppComman.getDraweeController(img, "https://media.example/wp-content/uploads/" + blogObj.getImgSrc(), 786));
        blogName.setText(blogObj.getName());
        aoutherName.setText(getString(R.string.by) + " " + blogObj.getAuthorName());
        // The date is left blank when it is empty or holds the text "false".
        if (!TextUtils.isEmpty(blogObj.getPublishDate()) && !blogObj.getPublishDate().equalsIgnoreCase("false"))
            publishDate.setText(AppComman.getInstance(this).getTimeElapsedDate(blogObj.getPublishDate()));

        // Wraps the post body in a page that loads a font from the app's assets and uses it as the
        // body font.
        String html = "<html><head><meta name='viewport' content='target-densityDpi=device-dpi'/><style>@font-face {font-family: 'PROXIMANOVASOFT-REGULAR';src: url('file:///android_asset/PROXIMANOVASOFT-REGULAR.OTF');}body {font-family: 'PROXIMANOVASOFT-REGULAR';}</style></head><body style=\"font-family: PROXIMANOVASOFT-REGULAR\">" + blogObj.getContent() + "</body></html>";
        blogDetailsText.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);

        // The blog list passes the whole list for the recent blogs; a recent blog passes none.
        if (getIntent().getBooleanExtra("isRecent", false)) {
            // In this case no adapter is attached, so the recent list stays empty.
            recentText.setVisibility(View.GONE);
        } else {
            // The list extra is parsed as a full BlogResponse and only its post list is kept.
            blogArrayLists = new Gson().fromJson(getIntent().getStringExtra("blogList"), BlogResponse.class).getBlogArrayLists();
            setAdapter();
        }
    }

    private void setAdapter() {
        // Built only on the non-recent path, after blogArrayLists has been filled.
        recentBlogAdapter = new RecentBlogAdapter(this, blogArrayLists);
        recentBlogRecycle.setAdapter(recentBlogAdapter);
    }

    @OnClick(R.id.left)
    void setBackBtn() {
        onBackPressed();
    }

}
