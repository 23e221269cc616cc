/*
 * Binds the single WebView of ServerProtocolActivity, found by id under the given root or the
 * decor view. unbind() nulls it and throws if called a second time.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class ServerProtocolActivity_ViewBinding implements Unbinder {
  private ServerProtocolActivity target;

  public ServerProtocolActivity_ViewBinding(ServerProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServerProtocolActivity_ViewBinding(ServerProtocolActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ServerProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes the once-only rule hold even if the field assignment
    // below were to fail.
    this.target = null;

    target.webView = null;
  }
}
