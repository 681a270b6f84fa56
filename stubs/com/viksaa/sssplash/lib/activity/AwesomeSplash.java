/*
 * Stand-in for the splash library's AwesomeSplash (not served by any registry here). A full-screen
 * splash: the subclass configures it in initSplash; it shows the background colour, the logo and the
 * title, plays the circular reveal, then the logo's and the title's techniques (through
 * AndroidViewAnimations' YoYo), each for its duration, and then calls animationsFinished.
 */
package com.viksaa.sssplash.lib.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends Activity {

    private ConfigSplash mConfigSplash;
    private LinearLayout mRoot;
    private ImageView mLogo;
    private TextView mTitle;

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mConfigSplash = new ConfigSplash();
        initSplash(mConfigSplash);

        mRoot = new LinearLayout(this);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setGravity(Gravity.CENTER);
        mRoot.setBackgroundColor(getResources().getColor(mConfigSplash.getBackgroundColor()));
        mLogo = new ImageView(this);
        mLogo.setImageResource(mConfigSplash.getLogoSplash());
        mLogo.setVisibility(View.INVISIBLE);
        mRoot.addView(mLogo);
        mTitle = new TextView(this);
        mTitle.setText(mConfigSplash.getTitleSplash());
        mTitle.setTextColor(getResources().getColor(mConfigSplash.getTitleTextColor()));
        mTitle.setTextSize(mConfigSplash.getTitleTextSize());
        mTitle.setVisibility(View.INVISIBLE);
        mRoot.addView(mTitle);
        setContentView(mRoot);

        mRoot.post(this::reveal);
    }

    private void reveal() {
        int cx = mRoot.getWidth() * mConfigSplash.getRevealFlagX() / 4;
        int cy = mRoot.getHeight() * mConfigSplash.getRevealFlagY() / 4;
        Animator animator = ViewAnimationUtils.createCircularReveal(mRoot, cx, cy, 0,
                (float) Math.hypot(mRoot.getWidth(), mRoot.getHeight()));
        animator.setDuration(mConfigSplash.getAnimCircularRevealDuration());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                play(mLogo, mConfigSplash.getAnimLogoSplashTechnique(), mConfigSplash.getAnimLogoSplashDuration(),
                        () -> play(mTitle, mConfigSplash.getAnimTitleTechnique(),
                                mConfigSplash.getAnimTitleDuration(), () -> animationsFinished()));
            }
        });
        animator.start();
    }

    private void play(View view, Techniques technique, long duration, Runnable then) {
        view.setVisibility(View.VISIBLE);
        YoYo.with(technique).duration(duration).onEnd(animator -> then.run()).playOn(view);
    }
}
