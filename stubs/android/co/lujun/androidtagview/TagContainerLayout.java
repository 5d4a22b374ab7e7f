// Stand-in for co.lujun.androidtagview.TagContainerLayout from the AndroidTagView library.
// NOT the real library (no registry serves it): only the members this app calls. It reads no XML
// attributes, so layouts must not use the library's app: attributes.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one TagView per string in rows that wrap at the available width.
 */
public class TagContainerLayout extends ViewGroup {

    private final List<TagView> mChildViews = new ArrayList<>();
    private final int mHorizontalInterval;
    private final int mVerticalInterval;
    private Typeface mTagTypeface;
    private TagView.OnTagClickListener mOnTagClickListener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHorizontalInterval = Math.round(5 * density);
        mVerticalInterval = Math.round(5 * density);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        mChildViews.clear();
        for (int i = 0; i < tags.size(); i++) {
            TagView tagView = new TagView(getContext(), tags.get(i));
            tagView.setTag(i);
            if (mTagTypeface != null) {
                tagView.setTypeface(mTagTypeface);
            }
            tagView.setOnTagClickListener(mOnTagClickListener);
            mChildViews.add(tagView);
            addView(tagView);
        }
    }

    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (TagView tagView : mChildViews) {
            tags.add(tagView.getText().toString());
        }
        return tags;
    }

    public TagView getTagView(int position) {
        return mChildViews.get(position);
    }

    public void setTagTypeface(Typeface typeface) {
        mTagTypeface = typeface;
        for (TagView tagView : mChildViews) {
            tagView.setTypeface(typeface);
        }
    }

    /**
     * In this stub only click and long click ever reach the listener, since onTagCrossClick and
     * onSelectedTagDrag are never called; in the AndroidTagView library, onTagCrossClick is called
     * when a tag's cross is enabled and tapped.
     */
    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mOnTagClickListener = listener;
        for (TagView tagView : mChildViews) {
            tagView.setOnTagClickListener(listener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (rowWidth > 0 && rowWidth + mHorizontalInterval + w > maxWidth) {
                totalHeight += rowHeight + mVerticalInterval;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? mHorizontalInterval : 0) + w;
            rowHeight = Math.max(rowHeight, h);
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        totalHeight += rowHeight;

        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mVerticalInterval;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mHorizontalInterval;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
