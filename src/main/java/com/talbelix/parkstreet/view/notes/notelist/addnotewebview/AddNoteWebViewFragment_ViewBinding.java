/*
 * Binds the fragment's WebView: the constructor finds the required R.id.webview view in source,
 * casts it to WebView and stores it in the fragment, and unbind clears that field before the base
 * binding unbinds.
 */
package com.talbelix.parkstreet.view.notes.notelist.addnotewebview;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ViewBindingUtils;

public class AddNoteWebViewFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public AddNoteWebViewFragment target;

  @UiThread
  public AddNoteWebViewFragment_ViewBinding(AddNoteWebViewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webview = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    AddNoteWebViewFragment target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
