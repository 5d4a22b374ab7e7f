// Stand-in for co.lujun.androidtagview.TagView from the AndroidTagView library.
// NOT the real library (no registry serves it): only the members this app calls.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tag chip: its text on a rounded background with a thin border. The position is the view tag
 * set by TagContainerLayout.
 */
public class TagView extends TextView {

    private final GradientDrawable mBackground = new GradientDrawable();
    private OnTagClickListener mOnTagClickListener;

    public TagView(Context context, String text) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mBackground.setCornerRadius(15 * density);
        mBackground.setColor(Color.WHITE);
        mBackground.setStroke(Math.max(1, Math.round(0.5f * density)), Color.parseColor("#88888888"));
        setBackground(mBackground);
        setText(text);
        setTextColor(Color.parseColor("#FF666666"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setPadding(Math.round(10 * density), Math.round(8 * density), Math.round(10 * density), Math.round(8 * density));
        setOnClickListener(v -> {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick((int) getTag(), getText().toString());
            }
        });
        setOnLongClickListener(v -> {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagLongClick((int) getTag(), getText().toString());
            }
            return true;
        });
    }

    void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setTagBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
