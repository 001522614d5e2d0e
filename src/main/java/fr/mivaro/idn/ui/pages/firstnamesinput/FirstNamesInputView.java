package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderTertiary;
import fr.mivaro.idn.ui.components.Message;

import java.util.ArrayList;

import unnamed.ClickListener;
import unnamed.FirstNamesInputBinding;
import unnamed.GestureHelper;
import unnamed.StyleableView;
import unnamed.TouchHelper;
import unnamed.ViewFinder;

/**
 * Screen for entering first names: a list of name fields plus a confirm button that stays disabled
 * until one name is filled.
 */
public final class FirstNamesInputView extends StyleableView implements FirstNamesInputListView.ValuesListener {
    public final TouchHelper touchHelper = new TouchHelper();
    public FirstNamesInputBinding binding;

    public FirstNamesInputView(Context context) {
        super(context, null);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated without attaching; the root is added by addView once every required child is
        // found.
        View view = LayoutInflater.from(context).inflate(2131558659, this, false);

        // id follows each lookup so the exception reports the first missing view.
        int id = R.id.button;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            id = R.id.list;
            FirstNamesInputListView list = (FirstNamesInputListView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.list);
            if (list != null) {
                id = R.id.secondaryHeader;
                HeaderTertiary tertiary = (HeaderTertiary) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.secondaryHeader);
                if (tertiary != null) {
                    id = R.id.message;
                    Message message = (Message) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.message);
                    if (message != null) {
                        id = R.id.view;
                        NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view);
                        if (nestedScrollView != null) {
                            ConstraintLayout viewRoot = (ConstraintLayout) view;

                            this.binding = new FirstNamesInputBinding(viewRoot, button, list, tertiary, message);
                            this.addView(viewRoot);

                            FirstNamesInputListView listInput = this.binding.list;

                            listInput.setLayoutManager(new LinearLayoutManager(1));

                            // The adapter is stored on the list before it is set, since getValues
                            // and addEmptyField read it through the list.
                            listInput.setAdapter(listInput.adapter = new FirstNamesInputListView.FirstNamesAdapter(listInput.getContext(), this));

                            // The swipe callback shares the list's adapter, so swipes act on the
                            // same names.
                            n helper = new n(new FirstNamesInputListView.SwipeCallback(listInput.adapter));

                            // Attach the swipe helper to the list, detaching it from any previous list first
                            RecyclerView attached = helper.r;
                            if (attached != listInput) {
                                RecyclerView.r itemTouchListener = helper.z;
                                if (attached != null) {
                                    // Old decorations, touch listeners and child attach listeners
                                    // are removed so the previous list stops receiving gestures.
                                    attached.W(helper);
                                    RecyclerView previous = helper.r;
                                    previous.L.remove(itemTouchListener);
                                    if (previous.M == itemTouchListener) {
                                        previous.M = null;
                                    }
                                    ArrayList childAttachListeners = helper.r.a0;
                                    if (childAttachListeners != null) {
                                        childAttachListeners.remove(helper);
                                    }
                                    ArrayList recoverAnimations = helper.p;
                                    int size = recoverAnimations.size();
                                    // Counts down the original size while always taking index 0;
                                    // each pass cancels the first animation, and clear() empties
                                    // the list afterwards.
                                    while (--size >= 0) {
                                        n.f animation = (n.f) recoverAnimations.get(0);
                                        animation.g.cancel();
                                        n.d.a(animation.e);
                                    }
                                    recoverAnimations.clear();
                                    helper.w = null;
                                    VelocityTracker velocityTracker = helper.t;
                                    if (velocityTracker != null) {
                                        velocityTracker.recycle();
                                        helper.t = null;
                                    }
                                    n.e gestureListener = helper.y;
                                    if (gestureListener != null) {
                                        gestureListener.v = false;
                                        helper.y = null;
                                    }
                                    if (helper.x != null) {
                                        helper.x = null;
                                    }
                                }
                                // The helper is bound to the new list before anything reads
                                // helper.r below.
                                helper.r = listInput;
                                Resources resources = listInput.getResources();
                                // The two dimensions are read from the new list's resources, so
                                // they follow that list's context.
                                helper.f = resources.getDimension(2131166150);
                                helper.g = resources.getDimension(2131166149);
                                helper.q = ViewConfiguration.get(helper.r.getContext()).getScaledTouchSlop();
                                // Registered as decoration, touch listener and child attach
                                // listener, the three hooks removed above for a previous list.
                                helper.r.g(helper);
                                helper.r.L.add(itemTouchListener);
                                RecyclerView current = helper.r;
                                if (current.a0 == null) {
                                    current.a0 = new ArrayList<>();
                                }
                                current.a0.add(helper);
                                helper.y = helper.new e();
                                Context helperContext = helper.r.getContext();
                                n.e newGestureListener = helper.y;
                                helper.x = new GestureHelper(helperContext, newGestureListener);
                            }

                            // Item animations are turned off for this list.
                            listInput.setItemAnimator(null);
                            binding.button.setOnClickListener(new ClickListener(10, this));

                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing from the layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
