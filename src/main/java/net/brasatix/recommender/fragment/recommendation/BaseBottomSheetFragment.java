/*
 * Shows a subclass-chosen layout in a bottom sheet dialog sized to half the screen height, opened
 * expanded and dismissed once dragged to the hidden state. setupDialog inflates and binds the
 * layout, installs it as dialog content and stores the sheet's BottomSheetBehavior with a callback
 * attached. onStart and hideBottomSheet drive that stored behavior, so they need setupDialog to
 * have run first; otherwise bottomSheetBehavior is still null.
 */
package net.brasatix.recommender.fragment.recommendation;

import android.app.Dialog;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.Display;
import android.view.View;

import butterknife.ButterKnife;

import javax.inject.Inject;

import net.brasatix.recommender.logging.ILoggerFactory;
import net.brasatix.recommender.wrapper.ITextUtils;

/**
 * base class for a bottomsheet
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    @Inject
    protected ILoggerFactory logger;

    @Inject
    protected ITextUtils textUtils;

    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior.BottomSheetCallback bottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Only the hidden state dismisses; collapsing through hideBottomSheet leaves
                    // the dialog open.
                    if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Binding before setContentView lets subclass overrides use their bound views right after
        // calling super.
        View view = View.inflate(getContext(), this.getLayout(), null);
        ButterKnife.bind(this, view);
        // setContentView gives the view its parent and layout params, which the sizing and
        // behavior lookup below read; a 1920 px tall display yields a 960 px sheet, and so does
        // 1921 px through integer division.
        dialog.setContentView(view);

        // TODO: this assumes this is being used in a Category Bottomsheet dialog
        Point outPoint = getScreenSize();
        // set it to half way up the screen
        view.getLayoutParams().height = outPoint.y/2;

        // get the bottomsheet behaviour
        CoordinatorLayout.LayoutParams layoutParams = 
            (CoordinatorLayout.LayoutParams)((View)view.getParent()).getLayoutParams();
        // Without a BottomSheetBehavior on the container, setup aborts with an exception instead
        // of leaving bottomSheetBehavior null.
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetBehaviorCallback);
        } else {
            throw new UnsupportedOperationException("CategoryBottomSheetFragment: cannot find bottomSheetBehaviour:");
        }
    }

   	protected abstract int getLayout();

    @Override
    public void onStart() {
        super.onStart();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void hideBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private Point getScreenSize() {
        // Dereferences getActivity(), so the fragment must be attached when setupDialog runs.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        return outPoint;
    }
}
