/*
 * Shows one tab title per ViewPager page in a horizontally scrolling strip and keeps the strip,
 * the selection colors and the scroll position in step with the pager. setViewPager clears the
 * strip, installs a PageChangeListener and builds one TextView per adapter page; TabClickListener
 * passes tab clicks back to the pager. While the pager is dragged, onPageScrolled moves the
 * strip's indicator and scrolls this view by the page fraction; onPageSelected recolors every tab
 * and, when the pager is idle, snaps the indicator into place. setDistributeEvenly must be called
 * before setViewPager to take effect, and the page count and titles are read only once.
 */
package com.bellavex.eosmanager.manager.misc;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bellavex.eosmanager.R;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 * <p>
 * To use the component, simply add it to your view hierarchy. Then in your
 * Activity or Fragment call {@link #setViewPager(HackyViewPager)} providing it the
 * ViewPager this layout is being used for.
 * <p>
 * A {@link TabColorizer} can be set to provide the indicator color.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Provides the indicator color of the tabs. Set with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {

        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        int getIndicatorColor(int position);

    }

    /**
     * Distance in dp kept between the selected tab and the left edge after scrolling; the
     * constructor converts it to pixels.
     */
    private static final int TITLE_OFFSET_DIPS = 24;

    private int scrollOffset;

    private final SlidingTabStrip tabStrip;

    private HackyViewPager viewPager;
    private SparseArray<String> tabTitles = new SparseArray<String>();
    private boolean distributeEvenly;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);

        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // For example, at density 2.0, 24 dp gives a scrollOffset of 48 px.
        scrollOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        tabStrip = new SlidingTabStrip(context);
        // The strip is this scroll view's only child; every tab is added to the strip, not to this
        // view.
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void populateTabs() {
        final PagerAdapter adapter = viewPager.getAdapter();
        final OnClickListener tabClickListener = new TabClickListener();

        // Tab i stands for page i; the click and page listeners rely on this to map between the
        // two.
        for (int i = 0; i < adapter.getCount(); i++) {

            View tabView = createTabView(getContext());
            TextView tabTitleView = (TextView) tabView;

            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // Equal weights share the strip's spare width among the tabs; this happens only if
                // setDistributeEvenly(true) was called before this runs.
                lp.weight = 1;
            }

            // Set the tab content
            if (tabTitleView != null) {
                tabTitleView.setText(adapter.getPageTitle(i));
            }
            tabView.setOnClickListener(tabClickListener);
            // The content description comes from tabTitles, not from the adapter's title, and
            // stays unset when there is no entry for i.
            String tabTitle = tabTitles.get(i, null);
            if (tabTitle != null) {
                tabView.setContentDescription(tabTitle);
            }

            tabStrip.addView(tabView);
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
            // Set Tab background
            if (viewPager.getCurrentItem() == i) {
                // The selected tab gets BeverBlue_100 with white text and the others BeverBlue_20
                // with gray, replacing the background from createTabView; onPageSelected repeats
                // this scheme, so the two places must change together.
                tabStrip.getChildAt(i).setBackgroundResource(R.color.BeverBlue_100);
                ((TextView) tabStrip.getChildAt(i)).setTextColor(getResources().getColor(R.color.White));
            } else {
                tabStrip.getChildAt(i).setBackgroundResource(R.color.BeverBlue_20);
                ((TextView) tabStrip.getChildAt(i)).setTextColor(getResources().getColor(R.color.Gray));
            }
        }
    }

    /**
     * Sets the associated view pager. Note that the assumption here is that the pager content
     * (number of tabs and tab titles) does not change after this call has been made.
     */
    public void setViewPager(HackyViewPager viewPager) {
        // Clearing first means a second call rebuilds the tabs instead of appending another set;
        // with a null pager the strip stays empty.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            // setOnPageChangeListener holds a single listener, so it replaces any listener the
            // pager already had.
            viewPager.setOnPageChangeListener(new PageChangeListener());
            populateTabs();
        }
    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Out-of-range indexes are ignored, which also covers calls made before any tabs exist.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // The extra offset is skipped only for the first tab at rest, so that tab stays flush
            // left while other tabs settle scrollOffset pixels from the edge; for example, a tab
            // with left 300 px, positionOffset 0 and scrollOffset 48 gives scrollTo(252, 0).
            int extraOffset = (tabIndex > 0 || positionOffset > 0) ? scrollOffset : 0;
            int targetScrollX = selectedChild.getLeft() + positionOffset - extraOffset;

            scrollTo(targetScrollX, 0);
        }
    }


    protected TextView createTabView(Context context) {
        final TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TypedValue outValue = new TypedValue();
        // selectableItemBackground from the theme gives pressed feedback; populateTabs later
        // replaces it with a plain color.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                outValue, true);

        textView.setBackgroundResource(outValue.resourceId);

        textView.setAllCaps(true);

        // 16 dp of padding on every side, converted with the screen density as scrollOffset is.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (viewPager != null) {
            // Brings the current page's tab into view once attached, for example when setViewPager
            // was given a pager already on a later page.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Finds the clicked tab by identity in the strip; the color change then arrives
            // through onPageSelected when the pager's current item changes.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * The last state from onPageScrollStateChanged, used by onPageSelected to tell whether a
         * drag is still in progress.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            int childCount = tabStrip.getChildCount();
            if ((childCount == 0) || (position < 0) || (position >= childCount)) {
                return;
            }

            tabStrip.setIndicatorPosition(position, positionOffset);

            View selectedTitle = tabStrip.getChildAt(position);
            // Converts the page fraction into pixels of the current tab's width; with
            // positionOffset 0.5 and a 200 px tab, the strip scrolls 100 px past that tab's start.
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            scrollToTab(position, extraOffset);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // While not idle, onPageScrolled is already moving the indicator and scroll position,
            // so this only snaps them when a selection arrives without scrolling.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.setIndicatorPosition(position, 0f);
                scrollToTab(position, 0);
            }
            // Every tab's selected state and colors are reset, so only the tab at position stays
            // highlighted.
            for(int i = 0; i < tabStrip.getChildCount(); i++){
                tabStrip.getChildAt(i).setSelected(position == i);
                if(position == i){
                    tabStrip.getChildAt(i).setBackgroundResource(R.color.BeverBlue_100);
                    ((TextView)tabStrip.getChildAt(i)).setTextColor(getResources().getColor(R.color.White));
                } else {
                    tabStrip.getChildAt(i).setBackgroundResource(R.color.BeverBlue_20);
                    ((TextView)tabStrip.getChildAt(i)).setTextColor(getResources().getColor(R.color.Gray));
                }
            }
        }

    }

}
