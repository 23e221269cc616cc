package com.evdarex.smartcampus.di.component;

import android.support.v4.app.Fragment;

/**
 * Base of the fragment-scoped components.
 */
public interface FragmentComponent {

    Fragment getFragment();

}
