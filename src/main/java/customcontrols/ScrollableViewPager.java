package customcontrols;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CustomViewPager under the name and method Home uses: setCanScroll(false) turns swiping off, and
 * pages then change only through setCurrentItem.
 */
public class ScrollableViewPager extends CustomViewPager {

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        setPagingEnabled(canScroll);
    }
}
