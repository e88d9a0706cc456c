/*
 * Inflates activity_main and exposes its root, which has to be a FragmentContainerView.
 */
package com.talnoren.analogclock.digitalclock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.talnoren.analogclock.digitalclock.R;

/**
 * Binding for activity_main: the nav host container that is the whole screen.
 */
public final class ActivityMainBinding {
  @NonNull
  public final FragmentContainerView root;

  public ActivityMainBinding(@NonNull FragmentContainerView root) {
    this.root = root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no layout parameters from a parent.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A root of any other view type throws ClassCastException here.
    return new ActivityMainBinding((FragmentContainerView) rootView);
  }
}
