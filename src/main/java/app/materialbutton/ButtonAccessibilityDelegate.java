/*
 * Accessibility delegate that adds node info for one of three Material views, chosen by type. Each
 * call to d first lets the inherited delegate i initialize the node. It then adds the host
 * button's column position and selected state for a MaterialButtonToggleGroup, the checkable and
 * checked flags for a CheckableImageButton, or the checkable flag for a NavigationMenuItemView. c
 * copies the CheckableImageButton's checked state onto events only for type 1.
 */
package app.materialbutton;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class ButtonAccessibilityDelegate extends f4.b_2
{

    /**
     * 0 means view is a MaterialButtonToggleGroup, 1 a CheckableImageButton, and any other value a
     * NavigationMenuItemView; view is cast to match on every call.
     */
    public final int type;
    public final View view;

    public ButtonAccessibilityDelegate(View view, int i)
    {
        super();
        type = i;
        this.view = view;
    }

    @Override
    public final void d(View host, g4.g_2 info)
    {
        int type = this.type;
        View view = this.view;
        View.AccessibilityDelegate delegate = i;
        switch (type)
        {
        case 0:
        {
            AccessibilityNodeInfo nodeInfo = info.a;
            delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
            ViewGroup group = (MaterialButtonToggleGroup) view;
            int toggleGroupValue = MaterialButtonToggleGroup.y;
            int index;
            // Position among the visible buttons of the group
            if (host instanceof MaterialButton)
            {
                index = 0;
                // Counts the visible MaterialButtons that come before host, skipping children of
                // other types or with visibility 8 (GONE); for children A, hidden B and host C the
                // column index is 1.
                for (int child = 0; child < group.getChildCount(); child++)
                {
                    if (group.getChildAt(child) == host)
                    {
                        // Row 0, span 1 in both directions, not a heading, and selected taken from
                        // the button's w field.
                        nodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, index, 1,
                                false, ((MaterialButton) host).w));
                        return;
                    }
                    if (group.getChildAt(child) instanceof MaterialButton
                            && group.getChildAt(child).getVisibility() != 8)
                    {
                        index++;
                    }
                }
            }
            // When host is not among the group's children, the column index is -1.
            index = -1;
            nodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, index, 1, false,
                    ((MaterialButton) host).w));
            return;
        }

        case 1:
        {
            AccessibilityNodeInfo nodeInfo = info.a;
            delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
            CheckableImageButton button = (CheckableImageButton) view;
            nodeInfo.setCheckable(button.m);
            nodeInfo.setChecked(button.l);
            return;
        }

        default:
        {
            AccessibilityNodeInfo nodeInfo = info.a;
            delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
            nodeInfo.setCheckable(((NavigationMenuItemView) view).F);
            return;
        }
        }
    }

    @Override
    public void c(View host, AccessibilityEvent accessibilityevent)
    {
        switch (type)
        {
        case 1: // '\001'
            // super runs first, so the event carries the checked flag set after it.
            super.c(host, accessibilityevent);
            accessibilityevent.setChecked(((CheckableImageButton)view).l);
            return;

        default:
            super.c(host, accessibilityevent);
            return;
        }
    }
}
