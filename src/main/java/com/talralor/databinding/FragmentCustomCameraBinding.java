/*
 * Connects the views of R.layout.fragment_custom_camera to thirty public final fields. inflate
 * loads the layout without attaching it, adds it to the parent by hand when attachToParent is set,
 * and passes the root to bind; bind can also be called directly on a hierarchy inflated elsewhere.
 * bind looks up each id below the root in a fixed order and leaves at the first null, throwing
 * with that id's resource name. Otherwise it passes the root, cast to ConstraintLayout, and every
 * found view to the private constructor. Many fields have a Preview twin with its own id, such as
 * toolbarTitle and toolbarTitlePreview, and each twin is a separate lookup that must also be
 * present.
 */
package com.talralor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.talralor.R;
import com.talralor.cameraUtils.AutoFitSurfaceView;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentCustomCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as AVLoadingIndicatorView from the com.wang.avi library, so its own methods are callable
   * without a cast.
   */
  @NonNull
  public final AVLoadingIndicatorView aviLoader;

  /**
   * One of four plain View fields named by edge (top, bottom, start, end), each with a Preview
   * twin bound from a different id. Only View methods are available on them without a cast.
   */
  @NonNull
  public final View bottomOverlay;

  @NonNull
  public final View bottomOverlayPreview;

  @NonNull
  public final ConstraintLayout buttonsWrapper;

  /**
   * Bound as a plain View rather than a button type, so click handling works directly, but
   * anything beyond View needs a cast that the layout must support.
   */
  @NonNull
  public final View captureBtn;

  /**
   * captureView, previewView, topPreviewView and topView are all ConstraintLayout containers. The
   * lookup searches every depth below the root, so any of them may sit inside another without
   * changing bind.
   */
  @NonNull
  public final ConstraintLayout captureView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView closeBtnPreview;

  @NonNull
  public final TextView cnicVerificationDescription;

  @NonNull
  public final TextView cnicVerificationDescriptionPreview;

  @NonNull
  public final TextView cnicVerificationInstruction;

  @NonNull
  public final TextView cnicVerificationInstructionPreview;

  /**
   * Held with the loading button library's CircularProgressButton type, so its progress-button
   * methods need no cast.
   */
  @NonNull
  public final CircularProgressButton continueBtn;

  @NonNull
  public final View endOverlay;

  @NonNull
  public final View endOverlayPreview;

  @NonNull
  public final ImageView icFlashLight;

  /**
   * Typed only as View, unlike its twin idCardPreviewPreview, which is an ImageView; setting an
   * image on this one needs a cast that the layout must support.
   */
  @NonNull
  public final View idCardPreview;

  @NonNull
  public final ImageView idCardPreviewPreview;

  /**
   * A single plain View with no Preview twin, unlike the edge overlays around it.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ConstraintLayout previewView;

  @NonNull
  public final View startOverlay;

  @NonNull
  public final View startOverlayPreview;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitlePreview;

  @NonNull
  public final View topOverlay;

  @NonNull
  public final View topOverlayPreview;

  @NonNull
  public final ConstraintLayout topPreviewView;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tryCaptureAgain;

  /**
   * Typed as AutoFitSurfaceView from com.talralor.cameraUtils. If the layout declares a different
   * class under view_finder, the generic lookup still returns it and the implicit cast in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AutoFitSurfaceView viewFinder;

  /**
   * Every argument is positional and many neighbours share the type View or TextView. Swapping two
   * of them in the call from bind still compiles and silently binds the wrong view, so that call
   * must follow this order exactly.
   */
  private FragmentCustomCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView aviLoader, @NonNull View bottomOverlay,
      @NonNull View bottomOverlayPreview, @NonNull ConstraintLayout buttonsWrapper,
      @NonNull View captureBtn, @NonNull ConstraintLayout captureView, @NonNull ImageView closeBtn,
      @NonNull ImageView closeBtnPreview, @NonNull TextView cnicVerificationDescription,
      @NonNull TextView cnicVerificationDescriptionPreview,
      @NonNull TextView cnicVerificationInstruction,
      @NonNull TextView cnicVerificationInstructionPreview,
      @NonNull CircularProgressButton continueBtn, @NonNull View endOverlay,
      @NonNull View endOverlayPreview, @NonNull ImageView icFlashLight, @NonNull View idCardPreview,
      @NonNull ImageView idCardPreviewPreview, @NonNull View overlay,
      @NonNull ConstraintLayout previewView, @NonNull View startOverlay,
      @NonNull View startOverlayPreview, @NonNull TextView toolbarTitle,
      @NonNull TextView toolbarTitlePreview, @NonNull View topOverlay,
      @NonNull View topOverlayPreview, @NonNull ConstraintLayout topPreviewView,
      @NonNull ConstraintLayout topView, @NonNull TextView tryCaptureAgain,
      @NonNull AutoFitSurfaceView viewFinder) {
    this.rootView = rootView;
    this.aviLoader = aviLoader;
    this.bottomOverlay = bottomOverlay;
    this.bottomOverlayPreview = bottomOverlayPreview;
    this.buttonsWrapper = buttonsWrapper;
    this.captureBtn = captureBtn;
    this.captureView = captureView;
    this.closeBtn = closeBtn;
    this.closeBtnPreview = closeBtnPreview;
    this.cnicVerificationDescription = cnicVerificationDescription;
    this.cnicVerificationDescriptionPreview = cnicVerificationDescriptionPreview;
    this.cnicVerificationInstruction = cnicVerificationInstruction;
    this.cnicVerificationInstructionPreview = cnicVerificationInstructionPreview;
    this.continueBtn = continueBtn;
    this.endOverlay = endOverlay;
    this.endOverlayPreview = endOverlayPreview;
    this.icFlashLight = icFlashLight;
    this.idCardPreview = idCardPreview;
    this.idCardPreviewPreview = idCardPreviewPreview;
    this.overlay = overlay;
    this.previewView = previewView;
    this.startOverlay = startOverlay;
    this.startOverlayPreview = startOverlayPreview;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitlePreview = toolbarTitlePreview;
    this.topOverlay = topOverlay;
    this.topOverlayPreview = topOverlayPreview;
    this.topPreviewView = topPreviewView;
    this.topView = topView;
    this.tryCaptureAgain = tryCaptureAgain;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached hierarchy whose root has no layout params from a parent; the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root, and false makes inflate
    // return the root itself. addView below does the attaching, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only reads the hierarchy: it creates no views and attaches nothing, so it can bind a root
   * inflated by other code as long as every id below exists.
   */
  @NonNull
  public static FragmentCustomCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Thirty lookups run in this order, one findChildViewById each. If only view_finder were
      // missing, all twenty-nine earlier lookups would succeed first and the message would name
      // view_finder.
      id = R.id.aviLoader;
      AVLoadingIndicatorView aviLoader = ViewBindings.findChildViewById(rootView, id);
      if (aviLoader == null) {
        break missingId;
      }

      id = R.id.bottom_overlay;
      View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.bottom_overlay_preview;
      View bottomOverlayPreview = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlayPreview == null) {
        break missingId;
      }

      id = R.id.buttons_wrapper;
      ConstraintLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.captureBtn;
      View captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.captureView;
      ConstraintLayout captureView = ViewBindings.findChildViewById(rootView, id);
      if (captureView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeBtnPreview;
      ImageView closeBtnPreview = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnPreview == null) {
        break missingId;
      }

      id = R.id.cnic_verification_description;
      TextView cnicVerificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (cnicVerificationDescription == null) {
        break missingId;
      }

      id = R.id.cnic_verification_description_preview;
      TextView cnicVerificationDescriptionPreview = ViewBindings.findChildViewById(rootView, id);
      if (cnicVerificationDescriptionPreview == null) {
        break missingId;
      }

      id = R.id.cnic_verification_instruction;
      TextView cnicVerificationInstruction = ViewBindings.findChildViewById(rootView, id);
      if (cnicVerificationInstruction == null) {
        break missingId;
      }

      id = R.id.cnic_verification_instruction_preview;
      TextView cnicVerificationInstructionPreview = ViewBindings.findChildViewById(rootView, id);
      if (cnicVerificationInstructionPreview == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      CircularProgressButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.end_overlay;
      View endOverlay = ViewBindings.findChildViewById(rootView, id);
      if (endOverlay == null) {
        break missingId;
      }

      id = R.id.end_overlay_preview;
      View endOverlayPreview = ViewBindings.findChildViewById(rootView, id);
      if (endOverlayPreview == null) {
        break missingId;
      }

      id = R.id.ic_flash_light;
      ImageView icFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (icFlashLight == null) {
        break missingId;
      }

      id = R.id.id_card_preview;
      View idCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (idCardPreview == null) {
        break missingId;
      }

      // The twin scheme continues here: id_card_preview and id_card_preview_preview are distinct
      // ids, and both must exist for bind to return.
      id = R.id.id_card_preview_preview;
      ImageView idCardPreviewPreview = ViewBindings.findChildViewById(rootView, id);
      if (idCardPreviewPreview == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.previewView;
      ConstraintLayout previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.start_overlay;
      View startOverlay = ViewBindings.findChildViewById(rootView, id);
      if (startOverlay == null) {
        break missingId;
      }

      id = R.id.start_overlay_preview;
      View startOverlayPreview = ViewBindings.findChildViewById(rootView, id);
      if (startOverlayPreview == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitlePreview;
      TextView toolbarTitlePreview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitlePreview == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      View topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.top_overlay_preview;
      View topOverlayPreview = ViewBindings.findChildViewById(rootView, id);
      if (topOverlayPreview == null) {
        break missingId;
      }

      id = R.id.top_preview_view;
      ConstraintLayout topPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (topPreviewView == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tryCaptureAgain;
      TextView tryCaptureAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryCaptureAgain == null) {
        break missingId;
      }

      id = R.id.view_finder;
      AutoFitSurfaceView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only after all thirty lookups return non-null. The root is cast last, so a layout
      // whose root is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view message.
      return new FragmentCustomCameraBinding((ConstraintLayout) rootView, aviLoader, bottomOverlay,
          bottomOverlayPreview, buttonsWrapper, captureBtn, captureView, closeBtn, closeBtnPreview,
          cnicVerificationDescription, cnicVerificationDescriptionPreview,
          cnicVerificationInstruction, cnicVerificationInstructionPreview, continueBtn, endOverlay,
          endOverlayPreview, icFlashLight, idCardPreview, idCardPreviewPreview, overlay,
          previewView, startOverlay, startOverlayPreview, toolbarTitle, toolbarTitlePreview,
          topOverlay, topOverlayPreview, topPreviewView, topView, tryCaptureAgain, viewFinder);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/view_finder. The exception type is NullPointerException, reporting a required view that
    // resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
