/*
 * Tab strip that loads a font from the app's assets when it is built and applies it in bold to the
 * text of each tab as the tab is added. Styling happens in the addTab override after the
 * superclass has created the tab's view, so tabs added by any overload get the font.
 */
package customcontrols;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    /**
     * Set by init in every constructor and reused for each tab added afterwards.
     */
    private Typeface mTypeface;

    public CustomTabLayout(Context context) {
        super(context);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTypeface = Typeface.createFromAsset(getContext().getAssets(), "ProximaNovaBlack.otf");
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        // Every addTab overload ends here. The tab view only exists after the superclass has added
        // the tab, so the font is applied afterwards.
        super.addTab(tab, position, setSelected);
        // The layout's first child is taken as the strip that holds one view per tab, and the
        // tab's position indexes into it; both casts assume these are ViewGroups.
        ViewGroup mainView = (ViewGroup) getChildAt(0);
        ViewGroup tabView = (ViewGroup) mainView.getChildAt(tab.getPosition());

        int tabChildCount = tabView.getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            View tabViewChild = tabView.getChildAt(i);
            // Only TextView children are restyled; icons and other views are left unchanged.
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(mTypeface, Typeface.BOLD);
            }
        }
    }
}
