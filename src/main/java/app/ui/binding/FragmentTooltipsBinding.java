/*
 * Binds a tooltip overlay layout whose root is a CoordinatorLayout. inflate builds it, and bind
 * resolves eighteen children in a fixed order: a nested bottom-sheet binding, its container, three
 * tooltip widgets, two groups, two buttons, and content, next and page views for each of the three
 * tooltips. The binding is built only when every lookup succeeds; otherwise bind throws with the
 * name of the first absent ID. The root view is stored twice, as rootView and as coordinatorRoot,
 * so getRoot and the public field reach the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.core.nautical.ais.widget.BottomArrowToolTip;
import com.core.nautical.ais.widget.RightArrowToolTip;
import com.core.nautical.widget.ClickableTextView;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class FragmentTooltipsBinding {
    /**
     * Same object as rootView; bind passes the cast root for both parameters.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    /**
     * Not a view but a nested binding, built by BottomSheetBinding.bind from the child found under
     * bottom_active_track_sheet_collapsed.
     */
    @NonNull
    public final BottomSheetBinding bottomActiveTrackSheetCollapsed;
    /**
     * FrameLayout found under bottomsheet_active_track_collapsed_container.
     */
    @NonNull
    public final FrameLayout container;
    /**
     * tooltip1 and tooltip2 come from cloud_tooltip_1 and cloud_tooltip_2, and tooltip3 comes from
     * cloud_tooltip_3.
     */
    @NonNull
    public final RightArrowToolTip tooltip1;
    @NonNull
    public final RightArrowToolTip tooltip2;
    @NonNull
    public final BottomArrowToolTip tooltip3;
    /**
     * Views found under group_1 and group_2, held as constraint-layout Group objects.
     */
    @NonNull
    public final Group group1;
    @NonNull
    public final Group group2;
    @NonNull
    public final ImageView mapSettingsButton;
    @NonNull
    public final ImageView profileButton;
    /**
     * Each tooltip N has three views, from tooltip_N_content, tooltip_N_next and tooltip_N_page,
     * stored in that order below.
     */
    @NonNull
    public final TextView tooltip1Content;
    @NonNull
    public final ClickableTextView tooltip1Next;
    @NonNull
    public final TextView tooltip1Page;
    @NonNull
    public final TextView tooltip2Content;
    @NonNull
    public final ClickableTextView tooltip2Next;
    @NonNull
    public final TextView tooltip2Page;
    @NonNull
    public final TextView tooltip3Content;
    @NonNull
    public final ClickableTextView tooltip3Next;
    @NonNull
    public final TextView tooltip3Page;
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Parameter order follows the lookup order in bind, with the root repeated at the end for
     * coordinatorRoot; because only bind calls this, rootView and coordinatorRoot always hold the
     * same instance.
     */
    private FragmentTooltipsBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomSheetBinding bottomSheet,
                                    @NonNull FrameLayout container, @NonNull RightArrowToolTip tooltip1,
                                    @NonNull RightArrowToolTip tooltip2, @NonNull BottomArrowToolTip tooltip3,
                                    @NonNull Group group1, @NonNull Group group2, @NonNull ImageView mapSettingsButton,
                                    @NonNull ImageView profileButton, @NonNull TextView tooltip1Content,
                                    @NonNull ClickableTextView tooltip1Next, @NonNull TextView tooltip1Page,
                                    @NonNull TextView tooltip2Content, @NonNull ClickableTextView tooltip2Next,
                                    @NonNull TextView tooltip2Page, @NonNull TextView tooltip3Content,
                                    @NonNull ClickableTextView tooltip3Next, @NonNull TextView tooltip3Page,
                                    @NonNull CoordinatorLayout coordinatorRoot) {
        this.rootView = rootView;
        this.bottomActiveTrackSheetCollapsed = bottomSheet;
        this.container = container;
        this.tooltip1 = tooltip1;
        this.tooltip2 = tooltip2;
        this.tooltip3 = tooltip3;
        this.group1 = group1;
        this.group2 = group2;
        this.mapSettingsButton = mapSettingsButton;
        this.profileButton = profileButton;
        this.tooltip1Content = tooltip1Content;
        this.tooltip1Next = tooltip1Next;
        this.tooltip1Page = tooltip1Page;
        this.tooltip2Content = tooltip2Content;
        this.tooltip2Next = tooltip2Next;
        this.tooltip2Page = tooltip2Page;
        this.tooltip3Content = tooltip3Content;
        this.tooltip3Next = tooltip3Next;
        this.tooltip3Page = tooltip3Page;
        this.coordinatorRoot = coordinatorRoot;
    }

    @NonNull
    public static FragmentTooltipsBinding bind(@NonNull View view) {
        // The bottom sheet is checked first, so a missing sheet is reported before any other ID.
        int i = ResourceIds.bottom_active_track_sheet_collapsed;
        // findChildViewById returns null when no child carries the ID, which is what each null
        // check below tests.
        View findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            // The nested binding is created before the remaining IDs are checked, so it is built
            // even when a later lookup fails and the whole binding is discarded.
            BottomSheetBinding bind = BottomSheetBinding.bind(findViewById);
            // From here on, i is reassigned before each lookup, so on failure it names the view
            // just searched; for example, if tooltip_2_next is absent, i equals that ID and the
            // four views after it are not searched.
            i = ResourceIds.bottomsheet_active_track_collapsed_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = ResourceIds.cloud_tooltip_1;
                RightArrowToolTip rightArrowToolTip = (RightArrowToolTip) ViewBindings.findChildViewById(view, i);
                if (rightArrowToolTip != null) {
                    i = ResourceIds.cloud_tooltip_2;
                    RightArrowToolTip arrowToolTip2 = (RightArrowToolTip) ViewBindings.findChildViewById(view, i);
                    if (arrowToolTip2 != null) {
                        i = ResourceIds.cloud_tooltip_3;
                        // cloud_tooltip_3 is cast to BottomArrowToolTip, unlike the two before it,
                        // so a RightArrowToolTip under that ID would fail the cast.
                        BottomArrowToolTip bottomArrowToolTip = (BottomArrowToolTip) ViewBindings.findChildViewById(view, i);
                        if (bottomArrowToolTip != null) {
                            i = ResourceIds.group_1;
                            Group group = (Group) ViewBindings.findChildViewById(view, i);
                            if (group != null) {
                                i = ResourceIds.group_2;
                                Group group1 = (Group) ViewBindings.findChildViewById(view, i);
                                if (group1 != null) {
                                    i = ResourceIds.map_settings_button;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView != null) {
                                        i = ResourceIds.profile_button;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView2 != null) {
                                            i = ResourceIds.tooltip_1_content;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView != null) {
                                                i = ResourceIds.tooltip_1_next;
                                                // The next views are looked up as ClickableTextView;
                                                // a plain TextView under tooltip_1_next,
                                                // tooltip_2_next or tooltip_3_next fails its cast.
                                                ClickableTextView clickableTextView = (ClickableTextView) ViewBindings.findChildViewById(view, i);
                                                if (clickableTextView != null) {
                                                    i = ResourceIds.tooltip_1_page;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView2 != null) {
                                                        i = ResourceIds.tooltip_2_content;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView3 != null) {
                                                            i = ResourceIds.tooltip_2_next;
                                                            ClickableTextView clickableTextView2 = (ClickableTextView) ViewBindings.findChildViewById(view, i);
                                                            if (clickableTextView2 != null) {
                                                                i = ResourceIds.tooltip_2_page;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView4 != null) {
                                                                    i = ResourceIds.tooltip_3_content;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView5 != null) {
                                                                        i = ResourceIds.tooltip_3_next;
                                                                        ClickableTextView clickableTextView3 = (ClickableTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (clickableTextView3 != null) {
                                                                            i = ResourceIds.tooltip_3_page;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView6 != null) {
                                                                                // The same cast root goes in as rootView and as
                                                                                // coordinatorRoot; if the root is not a
                                                                                // CoordinatorLayout, the cast throws
                                                                                // ClassCastException rather than the missing-view
                                                                                // error.
                                                                                return new FragmentTooltipsBinding((CoordinatorLayout) view, bind, frameLayout,
                                                                                        rightArrowToolTip, arrowToolTip2, bottomArrowToolTip, group, group1,
                                                                                        imageView, imageView2, textView, clickableTextView, textView2,
                                                                                        textView3, clickableTextView2, textView4, textView5,
                                                                                        clickableTextView3, textView6, (CoordinatorLayout) view);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into the full resource
        // name for the message, and the failure is reported as a NullPointerException.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentTooltipsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only lends layout parameters and the inflated root
        // is what bind receives; the root is added to the parent only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(LayoutRes.fragment_tooltips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
