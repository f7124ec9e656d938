/*
 * View binding whose root is a WebRTC SurfaceViewRenderer, so getRoot yields the renderer view
 * itself.
 */
package com.calnevio.conversation.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.webrtc.SurfaceViewRenderer;

public final class LayoutCallSmallRenderBinding implements ViewBinding {

  @NonNull
  private SurfaceViewRenderer rootView;

  @NonNull
  @Override
  public SurfaceViewRenderer getRoot() {
    return rootView;
  }
}
