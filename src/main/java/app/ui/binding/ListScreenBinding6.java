/*
 * Binds a FrameLayout-rooted list screen to typed fields: three RecyclerViews, two empty-state
 * texts, a container, a header, a toolbar with its title, and a footer text. inflate gives a
 * detached tree, and inflateWithParent takes a parent and an attach flag; both end in bind. bind
 * resolves ten children in a fixed chain and throws on the first absent one, so a returned binding
 * has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ListScreenBinding6 implements ViewBinding {
    private final FrameLayout rootLayout;

    public final RecyclerView firstList;

    public final TextView firstEmptyText;

    public final RecyclerView secondList;

    public final TextView secondEmptyText;

    public final FrameLayout container;

    public final TextView headerText;

    public final Toolbar toolbar;

    /**
     * Found under ResourceIds.toolbarTitle.
     */
    public final TextView titleText;

    public final RecyclerView thirdList;

    public final TextView footerText;

    private ListScreenBinding6(FrameLayout rootLayout, RecyclerView firstList, TextView firstEmptyText,
            RecyclerView secondList, TextView secondEmptyText, FrameLayout container, TextView headerText,
            Toolbar toolbar, TextView titleText, RecyclerView thirdList, TextView footerText) {
        this.rootLayout = rootLayout;
        this.firstList = firstList;
        this.firstEmptyText = firstEmptyText;
        this.secondList = secondList;
        this.secondEmptyText = secondEmptyText;
        this.container = container;
        this.headerText = headerText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.thirdList = thirdList;
        this.footerText = footerText;
    }

    /**
     * The ten lookups run in the order the constructor takes them: firstList, firstEmptyText,
     * secondList, secondEmptyText, container, headerText, toolbar, titleText, thirdList,
     * footerText. viewId is updated before each one, so if the toolbar resolves but its title does
     * not, the message names ResourceIds.toolbarTitle.
     */
    public static ListScreenBinding6 bind(View view) {
        int viewId = ResourceIds.firstList;
        RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if(firstList != null) {
            viewId = ResourceIds.firstEmptyText;
            TextView firstEmptyText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if(firstEmptyText != null) {
                viewId = ResourceIds.secondList;
                RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
                if(secondList != null) {
                    viewId = ResourceIds.secondEmptyText;
                    TextView secondEmptyText = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if(secondEmptyText != null) {
                        viewId = ResourceIds.container;
                        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                        if(container != null) {
                            viewId = ResourceIds.headerText;
                            TextView headerText = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if(headerText != null) {
                                viewId = ResourceIds.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, viewId);
                                if(toolbar != null) {
                                    viewId = ResourceIds.toolbarTitle;
                                    // Looked up from the screen root like every other child, not
                                    // from the toolbar found just above.
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if(titleText != null) {
                                        viewId = ResourceIds.thirdList;
                                        RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
                                        if(thirdList != null) {
                                            viewId = ResourceIds.footerText;
                                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if(footerText != null) {
                                                // The root is cast to FrameLayout only here, after
                                                // all ten children are found.
                                                return new ListScreenBinding6((FrameLayout) view, firstList, firstEmptyText, secondList, secondEmptyText, container, headerText, toolbar, titleText, thirdList, footerText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The id held in viewId is turned into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Shortcut with no parent and no attaching. The root gets no layout params from a parent, and
     * the caller must add the returned root to a hierarchy itself.
     */
    public static ListScreenBinding6 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent fails at addView. Inflation is done
     * unattached, so the method binds the screen root, not parent.
     */
    public static ListScreenBinding6 inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.listScreen6, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
