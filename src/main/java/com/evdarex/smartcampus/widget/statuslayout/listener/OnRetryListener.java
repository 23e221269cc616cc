/*
 * Declares a single no-argument, no-result callback that implementers supply to handle retries.
 */
package com.evdarex.smartcampus.widget.statuslayout.listener;

public interface OnRetryListener {

    void onRetry();
}
