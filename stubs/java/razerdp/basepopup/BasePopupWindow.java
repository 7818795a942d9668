/* Stand-in for BasePopup 1.x (razerdp.basepopup), not served on Maven Central in this version: only the members
   this app calls, doing the real work (an android.widget.PopupWindow inside). */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * A popup built by its subclass: {@link #onCreatePopupView()} gives the content, which fills the
 * width below the anchor; {@link #initAnimaView()} is the view the show animation runs on, and a
 * click on {@link #getClickToDismissView()} closes the popup.
 */
public abstract class BasePopupWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final View mPopupView;
    private final View mAnimaView;

    public BasePopupWindow(Context context) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    protected abstract Animation initShowAnimation();

    public abstract View getClickToDismissView();

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public Context getContext() {
        return mContext;
    }

    /** A view of the popup's content. */
    public View findViewById(int id) {
        return mPopupView == null ? null : mPopupView.findViewById(id);
    }

    /** Fade-in over 300 ms, for subclasses to combine into their show animation. */
    protected Animation getDefaultAlphaAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }

    /** Shows the popup below the anchor and runs the show animation. */
    public void showPopupWindow(View anchorView) {
        mPopupWindow.showAsDropDown(anchorView);
        Animation animation = initShowAnimation();
        if (animation != null && mAnimaView != null) {
            mAnimaView.startAnimation(animation);
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
