// Stand-in for the context menu library com.yalantis.contextmenu.lib (not served here):
// a small dialog that lists the MenuObjects, one row each, and hands the clicked row's
// index to the OnMenuItemClickListener before closing.
package com.yalantis.contextmenu.lib;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

/**
 * Rows appear and close at once with no animation, unlike the library's menu, which animates its
 * items in and out.
 */
public class ContextMenuDialogFragment extends DialogFragment {
    public static final String TAG = "ContextMenuDialogFragment";
    private MenuParams menuParams;
    private OnMenuItemClickListener itemClickListener;

    public static ContextMenuDialogFragment newInstance(MenuParams menuParams) {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        fragment.menuParams = menuParams;
        return fragment;
    }

    public void setItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(menuParams.closableOutside);
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < menuParams.menuObjects.size(); i++) {
            MenuObject menuObject = menuParams.menuObjects.get(i);
            TextView row = new TextView(getContext());
            row.setText(menuObject.title);
            row.setBackgroundColor(menuObject.bgColor);
            row.setCompoundDrawablesWithIntrinsicBounds(menuObject.resource, 0, 0, 0);
            row.setMinHeight(menuParams.actionBarSize);
            row.setGravity(Gravity.CENTER_VERTICAL);
            final int index = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    if (itemClickListener != null) {
                        itemClickListener.onMenuItemClick(clickedView, index);
                    }
                    dismiss();
                }
            });
            menu.addView(row);
        }
        return menu;
    }
}
