/*
 * Draws the indicator for a tab row: a horizontal LinearLayout whose children are the tab views,
 * with a colored bar under the selected tab and a bottom border along the full width. The owner
 * reports scroll progress through setIndicatorPosition. onDraw then moves the bar between the
 * current and next tab in proportion to the offset, and blends their colors when they differ.
 * Colors come from a custom TabColorizer when one is set, otherwise from a single built-in color.
 */
package com.bellavex.eosmanager.manager.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {

    /**
     * (int)(0 * density) is always 0, so the border rectangle drawn in onDraw has zero height.
     */
    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final DefaultTabColorizer defaultColorizer;
    private SlidingTabLayout.TabColorizer customColorizer;

    /**
     * Index of the tab the bar starts from; it must be a valid child index whenever the strip has
     * children.
     */
    private int selectedPosition;
    /**
     * Fraction from 0 to 1 of the way the bar has moved toward the tab at selectedPosition + 1.
     */
    private float selectionOffset;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default when it has no background; without this call the
        // indicator would never be drawn.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // The final true resolves references, so outValue.data holds the theme's foreground color
        // value.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int themeForegroundColor = outValue.data;


        defaultColorizer = new DefaultTabColorizer();
        // With a one-element array, position % 1 is always 0, so every tab gets this color.
        defaultColorizer.setColors(0xFF33b5e5);

        bottomBorderThickness = (int) (0 * density);
        bottomBorderPaint = new Paint();
        // The border keeps the foreground RGB but takes alpha 0x26, which is 38 out of 255.
        bottomBorderPaint.setColor(withAlpha(themeForegroundColor, (byte) 0x26));

        // 3 dp converted to pixels; at density 2.0 the bar is 6 px tall.
        selectedIndicatorThickness = (int) (3 * density);
        selectedIndicatorPaint = new Paint();
    }


    
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * ratio weights color1. Example: red channels 200 and 100 at ratio 0.25 give 200*0.25 +
     * 100*0.75 = 125. Alpha is dropped, so the result is opaque.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Called as the tabs scroll; invalidate schedules onDraw with the new values.
     */
    void setIndicatorPosition(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        customColorizer = customTabColorizer;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = this.getChildCount();
        // A custom colorizer, when set, replaces the default one for all positions.
        final SlidingTabLayout.TabColorizer tabColorizer = customColorizer != null ? customColorizer : defaultColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = this.getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // The last tab has no next tab, so the bar is not moved past it even with a nonzero
            // offset.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // The argument order makes offset 0 give the current color and offset 1 give
                    // the next tab's color.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = this.getChildAt(selectedPosition + 1);
                // Linear interpolation of both edges. Example: current tab spans 0..100, next tab
                // spans 100..260, offset 0.5 gives left 50 and right 180.
                left = (int) (selectionOffset * nextTitle.getLeft() +
                        (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() +
                        (1.0f - selectionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);

            // The bar covers the bottom selectedIndicatorThickness pixels of the strip.
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);

    }

    /**
     * Cycles through its colors by position modulo the array length; with colors {A, B}, position
     * 3 gets B.
     */
    private static class DefaultTabColorizer implements SlidingTabLayout.TabColorizer {

        private int[] colors;

        @Override
        public final int getIndicatorColor(int position) {
            return colors[position % colors.length];
        }

        /**
         * Must be called before getIndicatorColor, because colors starts out null.
         */
        void setColors(int... colors) {
            this.colors = colors;
        }

    }

}
