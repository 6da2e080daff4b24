package customcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The type Non swipeable view pager.
 */
public class NonSwipeableViewPager extends ViewPager {
    /**
     *
     * @param context context
     */
    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    /**
     *
     * @param context context
     * @param attrs attribute set
     */
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The smoothScroll argument is ignored, so page changes are never animated.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Not intercepting leaves touches to the child views of the page.
        return false; // Never allow swiping to switch between pages
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false means drags never page; pages change only through setCurrentItem.
        return false; // Never allow swiping to switch between pages
    }
}
