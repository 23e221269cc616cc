package com.evdarex.smartcampus.di.component;

import android.app.Activity;

/**
 * Base of the activity-scoped components.
 */
public interface ActivityComponent {

    Activity getActivity();

}
