/*
 * Base for fragments with a multi-select mode. initArgs finds a selection toolbar and a bottom bar
 * of three buttons in the layout, then moves both away from their resting positions by one
 * action-bar height: the toolbar goes up and the bar goes down. Subclasses supply loadData,
 * setSelectMode and setSelectAll. The close and select-all icons get FragmentClickListener
 * instances that hold this fragment, with codes 1 and 0. mInit and isSelect are public volatile
 * flags, so a write made on one thread is seen by reads on other threads.
 */
package videodownloader.instagram.videosaver.base;

import app.base.FragmentClickListener;
import app.base.PermissionRetryAction;
import app.common.ViewUtilsBase;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import videodownloader.instagram.videosaver.R;

public abstract class IBaseFragment extends MyBaseFragment{

    /**
     * Title and icon of each bottom button. The digit matches the rl/tv/iv_bottom_child id with
     * the same number, and these fields are stored without null checks.
     */
    public TextView bottomTitle1,bottomTitle2,bottomTitle3;
    public ImageView bottomIcon1,bottomIcon2,bottomIcon3;
    public View selectedToolbar;
    public View bottomButtonBar;
    public ImageView selectedClose;
    public ImageView selectedAll;
    public TextView selectedTitle;
    public PermissionRetryAction actionHelper;
    /**
     * Set in initArgs from ViewUtilsBase.getActionBarSize and applied as a pixel translation: the
     * toolbar starts at -bottomOffset and the button bar at +bottomOffset.
     */
    public int bottomOffset;
    public RelativeLayout bottomButton1Layout;
    public RelativeLayout bottomButton2Layout;
    public RelativeLayout bottomButton3Layout;
    public volatile boolean mInit = false;
    public volatile boolean isSelect = false;    //是否是多选状态

    public abstract void loadData();

    @Override
    public final void initArgs(Bundle savedInstanceState) {
        selectedToolbar = (View) findChildView(R.id.selected_toolbar);
        bottomButtonBar = (View) findChildView(R.id.ll_bottom_button);

        bottomButton1Layout = (RelativeLayout) findChildView(R.id.rl_bottom_child_button1);
        bottomTitle1 = (TextView) findChildView( R.id.tv_bottom_child_title1);
        bottomIcon1 = (ImageView) findChildView( R.id.iv_bottom_child_icon1);
        bottomButton2Layout = (RelativeLayout) findChildView(R.id.rl_bottom_child_button2);
        bottomTitle2 = (TextView) findChildView( R.id.tv_bottom_child_title2);
        bottomIcon2 = (ImageView) findChildView( R.id.iv_bottom_child_icon2);
        bottomButton3Layout = (RelativeLayout) findChildView(R.id.rl_bottom_child_button3);
        bottomTitle3 = (TextView) findChildView( R.id.tv_bottom_child_title3);
        bottomIcon3 = (ImageView) findChildView( R.id.iv_bottom_child_icon3);

        selectedClose = (ImageView) findChildView( R.id.iv_selected_close);
        selectedTitle = (TextView) findChildView(  R.id.tv_selected_title);
        selectedAll = (ImageView) findChildView(  R.id.iv_selected_all);

        //底部菜单栏偏移距离
        bottomOffset = ViewUtilsBase.getActionBarSize();
        if (selectedToolbar != null) {
            selectedToolbar.setTranslationY(-bottomOffset);
        }
        if (bottomButtonBar != null) {
            bottomButtonBar.setTranslationY(bottomOffset);
        }
        // Each run of initArgs creates a new PermissionRetryAction bound to this fragment and
        // replaces any earlier one.
        actionHelper = new PermissionRetryAction(this);
        if (selectedClose != null) {
            // Code 1 goes on the close icon and code 0 on select-all. Both listeners receive the
            // same fragment, so the code is what tells the two clicks apart.
            selectedClose.setOnClickListener(new FragmentClickListener(this,1));
        }
        if (selectedAll != null) {
            selectedAll.setOnClickListener(new FragmentClickListener(this,0));
        }
    }
    public abstract void setSelectMode(boolean isSelect);

    public abstract void setSelectAll(boolean b);
}
