/*
 * Wraps the camera preview overlay layout so callers get its four child views as typed fields
 * instead of looking them up by id. inflate adds the layout's views straight into the given parent
 * and then passes that parent to bind, so the caller's container becomes the binding's root. bind
 * finds each child, builds the object, and fails fast with the first id it cannot find.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talralor.R;
import com.talralor.mlKitUtils.GraphicOverlay;
import com.google.android.material.chip.Chip;

import java.util.Objects;

public final class CameraPreviewOverlayBinding implements ViewBinding {
  /**
   * The container the children were found under. When built through inflate, this is the caller's
   * parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Chip bottomPromptChip;

  @NonNull
  public final GraphicOverlay cameraPreviewGraphicOverlay;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final FrameLayout staticOverlayContainer;

  private CameraPreviewOverlayBinding(@NonNull View rootView, @NonNull Chip bottomPromptChip,
      @NonNull GraphicOverlay cameraPreviewGraphicOverlay, @NonNull ProgressBar searchProgressBar,
      @NonNull FrameLayout staticOverlayContainer) {
    this.rootView = rootView;
    this.bottomPromptChip = bottomPromptChip;
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
    this.searchProgressBar = searchProgressBar;
    this.staticOverlayContainer = staticOverlayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, so a null parent fails here with the message "parent" rather than later
    // inside inflation or bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.camera_preview_overlay, parent);
    // bind receives the parent, not a separate inflated view, so getRoot later returns the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static CameraPreviewOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id holds the view that was
    // missing. Checks run in a fixed order and only the first missing view is reported.
    missingId: {
      id = R.id.bottom_prompt_chip;
      Chip bottomPromptChip = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromptChip == null) {
        break missingId;
      }

      id = R.id.camera_preview_graphic_overlay;
      GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.static_overlay_container;
      FrameLayout staticOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticOverlayContainer == null) {
        break missingId;
      }

      return new CameraPreviewOverlayBinding(rootView, bottomPromptChip, cameraPreviewGraphicOverlay,
          searchProgressBar, staticOverlayContainer);
    }
    // Turns the numeric id into its resource name, so a missing search_progress_bar gives a
    // message ending in id/search_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
