/*
 * Shakes a view sideways with a one-shot translationX animation.
 */
package net.evroto.applock.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;

public class ShakeUtils {

    public static void shake(View view, float amount, long duration) {
        if (view == null) return;
        Property<View, Float> property = View.TRANSLATION_X;
        // Eleven keyframes at steps of 0.1 alternate between -amount and +amount and start and end
        // at 0. With a duration of 500, each swing takes 50 ms, and the view always ends at
        // translationX 0 whatever offset it had before.
        Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
        Keyframe kf1 = Keyframe.ofFloat(0.1f, -amount);
        Keyframe kf2 = Keyframe.ofFloat(0.2f, amount);
        Keyframe kf3 = Keyframe.ofFloat(0.3f, -amount);
        Keyframe kf4 = Keyframe.ofFloat(0.4f, amount);
        Keyframe kf5 = Keyframe.ofFloat(0.5f, -amount);
        Keyframe kf6 = Keyframe.ofFloat(0.6f, amount);
        Keyframe kf7 = Keyframe.ofFloat(0.7f, -amount);
        Keyframe kf8 = Keyframe.ofFloat(0.8f, amount);
        Keyframe kf9 = Keyframe.ofFloat(0.9f, -amount);
        Keyframe kf10 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder pvhTranslationX = PropertyValuesHolder.ofKeyframe(property, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7, kf8, kf9, kf10);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslationX);
        // The animation starts at once, and the animator is not kept, so it cannot be cancelled
        // from here.
        animator.setDuration(duration);
        animator.start();
    }

}
