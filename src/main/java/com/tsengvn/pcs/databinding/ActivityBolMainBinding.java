/*
 * Binds the views of the activity_bol_main layout to 52 typed final fields, so callers can set
 * text, images and the stop list without their own lookups. inflate turns the layout into a view
 * tree and passes its root to bind. bind walks the required ids one at a time in field order. The
 * first id with no view stops the walk and is named in a NullPointerException. If every id is
 * found, one binding is built from the root and all the views. The root ConstraintLayout is held
 * twice: privately for getRoot, and publicly as bolMainActivityBackground.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * Instances come only from bind, which rejects any null lookup, so every field of an existing
 * binding holds a view.
 */
public final class ActivityBolMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the underscores of their layout ids, so this field comes from R.id.IV_Cal. To
   * match a field to the layout, search bind for its id and not for the field name.
   */
  @NonNull
  public final ImageView IVCal;

  @NonNull
  public final ImageView IVPin;

  @NonNull
  public final ImageView IVUser;

  @NonNull
  public final TextView TextViewAddress;

  @NonNull
  public final TextView actualBOLTime;

  @NonNull
  public final TextView actualDepartTime;

  @NonNull
  public final TextView actualNotesTime;

  @NonNull
  public final TextView actualShipFromTime;

  @NonNull
  public final CardView authHolder;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CardView bolCardView;

  /**
   * This view is not found by id. bind fills it with the root view itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bolMainActivityBackground;

  @NonNull
  public final TextView botNumber;

  @NonNull
  public final ImageView buttonBackground;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView departButton;

  /**
   * Declared as plain View, so a widget of any class under R.id.differentStops passes the lookup.
   * The same holds for mask, vertLine and view5.
   */
  @NonNull
  public final View differentStops;

  @NonNull
  public final TextView dropOffName;

  @NonNull
  public final TextView durationTV4;

  @NonNull
  public final TextView eBolAboutTextView;

  @NonNull
  public final TextView eBolTextView;

  @NonNull
  public final ImageView ebolIcon;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final View mask;

  @NonNull
  public final CardView notesCardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStops;

  @NonNull
  public final TextView scheduleBOLTime;

  @NonNull
  public final TextView scheduledDepartTime;

  @NonNull
  public final TextView scheduledNotesTime;

  @NonNull
  public final TextView scheduledShipFromTime;

  @NonNull
  public final CardView shipToCardView;

  @NonNull
  public final CardView signatureCardView;

  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final CardView signatureImageHolder;

  @NonNull
  public final TextView stopNumberTV;

  @NonNull
  public final TextView textViewDropoffDateTime;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNotes;

  @NonNull
  public final TextView textViewNotesTitle;

  @NonNull
  public final TextView textViewQty;

  @NonNull
  public final TextView textViewQtyUser;

  @NonNull
  public final TextView textViewShipFrom;

  @NonNull
  public final TextView textViewSignatureTitle;

  @NonNull
  public final TextView textViewWt;

  @NonNull
  public final TextView textViewWtUser;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView timeTV4;

  /**
   * Typed as the AppCompat Toolbar, so the layout must use that class under R.id.toolbar. A
   * platform android.widget.Toolbar there would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topNumber;

  @NonNull
  public final View vertLine;

  @NonNull
  public final View view5;

  /**
   * Arguments are positional and many share a type, so their order must match the call in bind
   * exactly. Swapping two TextView arguments still compiles but binds each field to the other's
   * view.
   */
  private ActivityBolMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IVCal,
      @NonNull ImageView IVPin, @NonNull ImageView IVUser, @NonNull TextView TextViewAddress,
      @NonNull TextView actualBOLTime, @NonNull TextView actualDepartTime,
      @NonNull TextView actualNotesTime, @NonNull TextView actualShipFromTime,
      @NonNull CardView authHolder, @NonNull ImageView backBtn, @NonNull CardView bolCardView,
      @NonNull ConstraintLayout bolMainActivityBackground, @NonNull TextView botNumber,
      @NonNull ImageView buttonBackground, @NonNull CardView cardView2,
      @NonNull CardView departButton, @NonNull View differentStops, @NonNull TextView dropOffName,
      @NonNull TextView durationTV4, @NonNull TextView eBolAboutTextView,
      @NonNull TextView eBolTextView, @NonNull ImageView ebolIcon, @NonNull ImageView homeIcon,
      @NonNull View mask, @NonNull CardView notesCardView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvStops, @NonNull TextView scheduleBOLTime,
      @NonNull TextView scheduledDepartTime, @NonNull TextView scheduledNotesTime,
      @NonNull TextView scheduledShipFromTime, @NonNull CardView shipToCardView,
      @NonNull CardView signatureCardView, @NonNull ImageView signatureImage,
      @NonNull CardView signatureImageHolder, @NonNull TextView stopNumberTV,
      @NonNull TextView textViewDropoffDateTime, @NonNull TextView textViewName,
      @NonNull TextView textViewNotes, @NonNull TextView textViewNotesTitle,
      @NonNull TextView textViewQty, @NonNull TextView textViewQtyUser,
      @NonNull TextView textViewShipFrom, @NonNull TextView textViewSignatureTitle,
      @NonNull TextView textViewWt, @NonNull TextView textViewWtUser, @NonNull TextView timeTV,
      @NonNull TextView timeTV4, @NonNull Toolbar toolbar, @NonNull TextView topNumber,
      @NonNull View vertLine, @NonNull View view5) {
    // Each argument is assigned to its field by reference, so the binding shares its views with
    // the live tree. A change made through a field shows on screen.
    this.rootView = rootView;
    this.IVCal = IVCal;
    this.IVPin = IVPin;
    this.IVUser = IVUser;
    this.TextViewAddress = TextViewAddress;
    this.actualBOLTime = actualBOLTime;
    this.actualDepartTime = actualDepartTime;
    this.actualNotesTime = actualNotesTime;
    this.actualShipFromTime = actualShipFromTime;
    this.authHolder = authHolder;
    this.backBtn = backBtn;
    this.bolCardView = bolCardView;
    this.bolMainActivityBackground = bolMainActivityBackground;
    this.botNumber = botNumber;
    this.buttonBackground = buttonBackground;
    this.cardView2 = cardView2;
    this.departButton = departButton;
    this.differentStops = differentStops;
    this.dropOffName = dropOffName;
    this.durationTV4 = durationTV4;
    this.eBolAboutTextView = eBolAboutTextView;
    this.eBolTextView = eBolTextView;
    this.ebolIcon = ebolIcon;
    this.homeIcon = homeIcon;
    this.mask = mask;
    this.notesCardView = notesCardView;
    this.progressBar = progressBar;
    this.rvStops = rvStops;
    this.scheduleBOLTime = scheduleBOLTime;
    this.scheduledDepartTime = scheduledDepartTime;
    this.scheduledNotesTime = scheduledNotesTime;
    this.scheduledShipFromTime = scheduledShipFromTime;
    this.shipToCardView = shipToCardView;
    this.signatureCardView = signatureCardView;
    this.signatureImage = signatureImage;
    this.signatureImageHolder = signatureImageHolder;
    this.stopNumberTV = stopNumberTV;
    this.textViewDropoffDateTime = textViewDropoffDateTime;
    this.textViewName = textViewName;
    this.textViewNotes = textViewNotes;
    this.textViewNotesTitle = textViewNotesTitle;
    this.textViewQty = textViewQty;
    this.textViewQtyUser = textViewQtyUser;
    this.textViewShipFrom = textViewShipFrom;
    this.textViewSignatureTitle = textViewSignatureTitle;
    this.textViewWt = textViewWt;
    this.textViewWtUser = textViewWtUser;
    this.timeTV = timeTV;
    this.timeTV4 = timeTV4;
    this.toolbar = toolbar;
    this.topNumber = topNumber;
    this.vertLine = vertLine;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private rootView. The public bolMainActivityBackground field holds the same
    // instance.
    return rootView;
  }

  @NonNull
  public static ActivityBolMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the layout_ attributes on the root do not become
    // layout params until something adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself. With true it
    // would return parent, and bind would search and cast the wrong view. parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_bol_main, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation. A null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBolMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so breaking out of this labeled block leaves id
    // on the failing view for the message below. None of the later lookups run after a break.
    missingId: {
      id = R.id.IV_Cal;
      // The generic findViewById casts to the declared type at this assignment, so a view of a
      // different class under this id throws ClassCastException instead of breaking.
      ImageView IVCal = rootView.findViewById(id);
      if (IVCal == null) {
        break missingId;
      }

      id = R.id.IV_Pin;
      // Views set to GONE or INVISIBLE are still in the tree and are still found. Only removing
      // the id from the layout makes a check like this one fail.
      ImageView IVPin = rootView.findViewById(id);
      if (IVPin == null) {
        break missingId;
      }

      id = R.id.IV_User;
      ImageView IVUser = rootView.findViewById(id);
      if (IVUser == null) {
        break missingId;
      }

      id = R.id.TextView_address;
      TextView TextViewAddress = rootView.findViewById(id);
      if (TextViewAddress == null) {
        break missingId;
      }

      id = R.id.actualBOLTime;
      TextView actualBOLTime = rootView.findViewById(id);
      if (actualBOLTime == null) {
        break missingId;
      }

      id = R.id.actualDepartTime;
      TextView actualDepartTime = rootView.findViewById(id);
      if (actualDepartTime == null) {
        break missingId;
      }

      id = R.id.actualNotesTime;
      TextView actualNotesTime = rootView.findViewById(id);
      if (actualNotesTime == null) {
        break missingId;
      }

      id = R.id.actualShipFromTime;
      TextView actualShipFromTime = rootView.findViewById(id);
      if (actualShipFromTime == null) {
        break missingId;
      }

      id = R.id.auth_holder;
      CardView authHolder = rootView.findViewById(id);
      if (authHolder == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bol_cardView;
      CardView bolCardView = rootView.findViewById(id);
      if (bolCardView == null) {
        break missingId;
      }

      // This step does no lookup and has no break. The root is cast, and a root that is not a
      // ConstraintLayout throws ClassCastException here, after eleven lookups have succeeded.
      ConstraintLayout bolMainActivityBackground = (ConstraintLayout) rootView;

      id = R.id.botNumber;
      TextView botNumber = rootView.findViewById(id);
      if (botNumber == null) {
        break missingId;
      }

      id = R.id.button_background;
      ImageView buttonBackground = rootView.findViewById(id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.departButton;
      CardView departButton = rootView.findViewById(id);
      if (departButton == null) {
        break missingId;
      }

      id = R.id.differentStops;
      View differentStops = rootView.findViewById(id);
      if (differentStops == null) {
        break missingId;
      }

      id = R.id.dropOffName;
      TextView dropOffName = rootView.findViewById(id);
      if (dropOffName == null) {
        break missingId;
      }

      id = R.id.durationTV4;
      TextView durationTV4 = rootView.findViewById(id);
      if (durationTV4 == null) {
        break missingId;
      }

      id = R.id.eBolAbout_textView;
      TextView eBolAboutTextView = rootView.findViewById(id);
      if (eBolAboutTextView == null) {
        break missingId;
      }

      id = R.id.eBol_textView;
      TextView eBolTextView = rootView.findViewById(id);
      if (eBolTextView == null) {
        break missingId;
      }

      id = R.id.ebol_icon;
      ImageView ebolIcon = rootView.findViewById(id);
      if (ebolIcon == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      // Example of the report order: if mask and toolbar are both absent, the break here fires
      // first and the message names mask. toolbar is reported only once mask exists, because its
      // lookup comes later.
      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.notes_cardView;
      CardView notesCardView = rootView.findViewById(id);
      if (notesCardView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvStops;
      // Every lookup searches from rootView, not from a view found earlier. A view can therefore
      // move anywhere inside the root without changing bind, as long as its id stays.
      RecyclerView rvStops = rootView.findViewById(id);
      if (rvStops == null) {
        break missingId;
      }

      id = R.id.scheduleBOLTime;
      TextView scheduleBOLTime = rootView.findViewById(id);
      if (scheduleBOLTime == null) {
        break missingId;
      }

      id = R.id.scheduledDepartTime;
      TextView scheduledDepartTime = rootView.findViewById(id);
      if (scheduledDepartTime == null) {
        break missingId;
      }

      id = R.id.scheduledNotesTime;
      TextView scheduledNotesTime = rootView.findViewById(id);
      if (scheduledNotesTime == null) {
        break missingId;
      }

      id = R.id.scheduledShipFromTime;
      TextView scheduledShipFromTime = rootView.findViewById(id);
      if (scheduledShipFromTime == null) {
        break missingId;
      }

      id = R.id.shipToCardView;
      CardView shipToCardView = rootView.findViewById(id);
      if (shipToCardView == null) {
        break missingId;
      }

      id = R.id.signature_cardView;
      CardView signatureCardView = rootView.findViewById(id);
      if (signatureCardView == null) {
        break missingId;
      }

      id = R.id.signature_Image;
      ImageView signatureImage = rootView.findViewById(id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.signature_Image_holder;
      CardView signatureImageHolder = rootView.findViewById(id);
      if (signatureImageHolder == null) {
        break missingId;
      }

      id = R.id.stopNumberTV;
      TextView stopNumberTV = rootView.findViewById(id);
      if (stopNumberTV == null) {
        break missingId;
      }

      id = R.id.textView_dropoff_dateTime;
      TextView textViewDropoffDateTime = rootView.findViewById(id);
      if (textViewDropoffDateTime == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNotes;
      TextView textViewNotes = rootView.findViewById(id);
      if (textViewNotes == null) {
        break missingId;
      }

      id = R.id.textViewNotesTitle;
      TextView textViewNotesTitle = rootView.findViewById(id);
      if (textViewNotesTitle == null) {
        break missingId;
      }

      id = R.id.textViewQty;
      TextView textViewQty = rootView.findViewById(id);
      if (textViewQty == null) {
        break missingId;
      }

      id = R.id.textViewQtyUser;
      TextView textViewQtyUser = rootView.findViewById(id);
      if (textViewQtyUser == null) {
        break missingId;
      }

      id = R.id.textViewShipFrom;
      TextView textViewShipFrom = rootView.findViewById(id);
      if (textViewShipFrom == null) {
        break missingId;
      }

      id = R.id.textViewSignatureTitle;
      TextView textViewSignatureTitle = rootView.findViewById(id);
      if (textViewSignatureTitle == null) {
        break missingId;
      }

      id = R.id.textViewWt;
      TextView textViewWt = rootView.findViewById(id);
      if (textViewWt == null) {
        break missingId;
      }

      id = R.id.textViewWtUser;
      TextView textViewWtUser = rootView.findViewById(id);
      if (textViewWtUser == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = rootView.findViewById(id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.timeTV4;
      TextView timeTV4 = rootView.findViewById(id);
      if (timeTV4 == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the web page layout's binding. Each binding searches only
      // within its own root, so the two never pick up each other's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topNumber;
      TextView topNumber = rootView.findViewById(id);
      if (topNumber == null) {
        break missingId;
      }

      id = R.id.vertLine;
      View vertLine = rootView.findViewById(id);
      if (vertLine == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only after all 51 lookups succeed. The root is cast again for the private field,
      // giving the same object as bolMainActivityBackground.
      return new ActivityBolMainBinding((ConstraintLayout) rootView, IVCal, IVPin, IVUser,
          TextViewAddress, actualBOLTime, actualDepartTime, actualNotesTime, actualShipFromTime,
          authHolder, backBtn, bolCardView, bolMainActivityBackground, botNumber, buttonBackground,
          cardView2, departButton, differentStops, dropOffName, durationTV4, eBolAboutTextView,
          eBolTextView, ebolIcon, homeIcon, mask, notesCardView, progressBar, rvStops,
          scheduleBOLTime, scheduledDepartTime, scheduledNotesTime, scheduledShipFromTime,
          shipToCardView, signatureCardView, signatureImage, signatureImageHolder, stopNumberTV,
          textViewDropoffDateTime, textViewName, textViewNotes, textViewNotesTitle, textViewQty,
          textViewQtyUser, textViewShipFrom, textViewSignatureTitle, textViewWt, textViewWtUser,
          timeTV, timeTV4, toolbar, topNumber, vertLine, view5);
    }
    // getResourceName turns the int id into its package:type/entry name. In the mask example
    // above, the message would end in id/mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
