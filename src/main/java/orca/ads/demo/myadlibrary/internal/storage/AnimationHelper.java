/*
 * Drives a looping horizontal slide on an ImageView used as a call-to-action hint inside an ad
 * view. toggleMoveAnimation finds the image by its resource id and either starts the slide through
 * startMoveAnimation or hides the image.
 */
package orca.ads.demo.myadlibrary.internal.storage;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import ad.library.res.R;

public class AnimationHelper {
    public static void startMoveAnimation(ImageView imageHand) {
        if (imageHand.getVisibility() == View.GONE || imageHand.getVisibility() == View.INVISIBLE) {
            imageHand.setVisibility(View.VISIBLE);
        }
        AnimationSet animationSet = new AnimationSet(true);
        // Moves from the left edge to one full parent width to the right with no vertical change.
        // With a 300 px parent, the image crosses 0 to 300 px in each 1000 ms pass, then jumps
        // back and repeats forever.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(translateAnimation);
        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setRepeatCount(Animation.INFINITE);
        imageHand.startAnimation(animationSet);
        Logger.debug(Logger.TAG,"开始动画·····");
    }

    public static void toggleMoveAnimation(int flag, View adView) {
        if (adView == null) {
            return;
        }
        // Any flag other than 1 hides the image with GONE; a missing image id is ignored in both
        // branches.
        if (flag == 1) {
            if (adView.findViewById(R.id.call_to_action_move_view) != null) {
                ImageView imagehand = adView.findViewById(R.id.call_to_action_move_view);
                startMoveAnimation(imagehand);
            }
        } else {
            if (adView.findViewById(R.id.call_to_action_move_view) != null) {
                ImageView imagehand = adView.findViewById(R.id.call_to_action_move_view);
                imagehand.setVisibility(View.GONE);
            }
        }
    }
}
