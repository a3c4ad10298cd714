/*
 * Binds the view tree of one layout resource to an object with one final field per required child
 * view, so screens can read and fill those views without repeated searches. Both inflate methods
 * build the tree from R.layout.activity_daily_log_inspection_report_pdf and pass its root to bind.
 * bind searches 39 ids in a fixed order and stops at the first one that is absent. Only when all
 * are present does it call the private constructor, so no instance ever holds a null view;
 * otherwise a NullPointerException names the missing id.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * Holds 39 public view references plus the root. Every one is non-null once an instance exists,
 * because bind is the only path to the private constructor.
 */
public final class ActivityDailyLogInspectionReportPdfBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Unlike the children, it is not searched for; it
   * is the very view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Carrier;

  @NonNull
  public final TextView CarrierStatic;

  @NonNull
  public final ImageButton DayAfter;

  @NonNull
  public final ImageButton DayBefore;

  @NonNull
  public final TextView Location;

  @NonNull
  public final TextView LocationStatic;

  @NonNull
  public final ImageView MechanicSignatureImage;

  @NonNull
  public final TextView Odometer;

  @NonNull
  public final TextView OdometerStatic;

  @NonNull
  public final LinearLayout PDFView;

  @NonNull
  public final TextView TrailerInfoStatic;

  @NonNull
  public final TextView TrailerStatic;

  @NonNull
  public final TextView Trailers;

  @NonNull
  public final TextView VehicleInfoStatic;

  @NonNull
  public final TextView VehicleNumber;

  @NonNull
  public final TextView VehicleNumberStatic;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView driver;

  @NonNull
  public final TextView driverStatic;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerLogDate;

  @NonNull
  public final TextView headerSubtext;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView pcsLogo;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView shareLogs;

  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final LinearLayout signatureView;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView toggle;

  @NonNull
  public final LinearLayout trailerInflater;

  @NonNull
  public final LinearLayout vehicleInflater;

  @NonNull
  public final LinearLayout vehicleTrailerHolder;

  /**
   * Only bind calls this, after every lookup has returned non-null. The parameter order here must
   * match the argument order at the end of bind, since many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private ActivityDailyLogInspectionReportPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Carrier, @NonNull TextView CarrierStatic, @NonNull ImageButton DayAfter,
      @NonNull ImageButton DayBefore, @NonNull TextView Location, @NonNull TextView LocationStatic,
      @NonNull ImageView MechanicSignatureImage, @NonNull TextView Odometer,
      @NonNull TextView OdometerStatic, @NonNull LinearLayout PDFView,
      @NonNull TextView TrailerInfoStatic, @NonNull TextView TrailerStatic,
      @NonNull TextView Trailers, @NonNull TextView VehicleInfoStatic,
      @NonNull TextView VehicleNumber, @NonNull TextView VehicleNumberStatic,
      @NonNull LinearLayout body, @NonNull LinearLayout bottomButton,
      @NonNull LinearLayout bottomView, @NonNull TextView dateText, @NonNull TextView driver,
      @NonNull TextView driverStatic, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout fourthRow, @NonNull LinearLayout header,
      @NonNull TextView headerLogDate, @NonNull TextView headerSubtext,
      @NonNull TextView headerText, @NonNull ImageView pcsLogo, @NonNull ScrollView scrollView2,
      @NonNull LinearLayout secondRow, @NonNull TextView shareLogs,
      @NonNull ImageView signatureImage, @NonNull LinearLayout signatureView,
      @NonNull LinearLayout thirdRow, @NonNull TextView toggle, @NonNull LinearLayout trailerInflater,
      @NonNull LinearLayout vehicleInflater, @NonNull LinearLayout vehicleTrailerHolder) {
    this.rootView = rootView;
    this.Carrier = Carrier;
    this.CarrierStatic = CarrierStatic;
    this.DayAfter = DayAfter;
    this.DayBefore = DayBefore;
    this.Location = Location;
    this.LocationStatic = LocationStatic;
    this.MechanicSignatureImage = MechanicSignatureImage;
    this.Odometer = Odometer;
    this.OdometerStatic = OdometerStatic;
    this.PDFView = PDFView;
    this.TrailerInfoStatic = TrailerInfoStatic;
    this.TrailerStatic = TrailerStatic;
    this.Trailers = Trailers;
    this.VehicleInfoStatic = VehicleInfoStatic;
    this.VehicleNumber = VehicleNumber;
    this.VehicleNumberStatic = VehicleNumberStatic;
    this.body = body;
    this.bottomButton = bottomButton;
    this.bottomView = bottomView;
    this.dateText = dateText;
    this.driver = driver;
    this.driverStatic = driverStatic;
    this.firstRow = firstRow;
    this.fourthRow = fourthRow;
    this.header = header;
    this.headerLogDate = headerLogDate;
    this.headerSubtext = headerSubtext;
    this.headerText = headerText;
    this.pcsLogo = pcsLogo;
    this.scrollView2 = scrollView2;
    this.secondRow = secondRow;
    this.shareLogs = shareLogs;
    this.signatureImage = signatureImage;
    this.signatureView = signatureView;
    this.thirdRow = thirdRow;
    this.toggle = toggle;
    this.trailerInflater = trailerInflater;
    this.vehicleInflater = vehicleInflater;
    this.vehicleTrailerHolder = vehicleTrailerHolder;
  }

  /**
   * Returns the view bind was given, already cast to ConstraintLayout; every other field's view
   * lies inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root receives no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDailyLogInspectionReportPdfBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyLogInspectionReportPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it while attaching stays off. The
    // attach, if wanted, happens by hand next, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_daily_log_inspection_report_pdf, parent, false);
    // When attachToParent is true, a null parent throws here. The Nullable parameter is only
    // optional in the detached case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 39 ids. findViewById also matches the root itself,
   * and where an id repeats it returns the first matching view it finds.
   */
  @NonNull
  public static ActivityDailyLogInspectionReportPdfBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out with id still set.
    // All code after the block is therefore the failure path, and a successful run returns from
    // inside it.
    missingId: {
      // Example: binding a tree that has no Carrier view stops right here with id equal to
      // R.id.Carrier, and the exception message then names Carrier.
      id = R.id.Carrier;
      TextView Carrier = rootView.findViewById(id);
      if (Carrier == null) {
        break missingId;
      }

      id = R.id.CarrierStatic;
      TextView CarrierStatic = rootView.findViewById(id);
      if (CarrierStatic == null) {
        break missingId;
      }

      id = R.id.DayAfter;
      // findViewById is generic, so the ImageButton type is enforced only by an implicit cast on
      // assignment. A view with this id but another class throws ClassCastException rather than
      // breaking out as missing.
      ImageButton DayAfter = rootView.findViewById(id);
      if (DayAfter == null) {
        break missingId;
      }

      id = R.id.DayBefore;
      ImageButton DayBefore = rootView.findViewById(id);
      if (DayBefore == null) {
        break missingId;
      }

      id = R.id.Location;
      TextView Location = rootView.findViewById(id);
      if (Location == null) {
        break missingId;
      }

      id = R.id.LocationStatic;
      TextView LocationStatic = rootView.findViewById(id);
      if (LocationStatic == null) {
        break missingId;
      }

      id = R.id.MechanicSignatureImage;
      ImageView MechanicSignatureImage = rootView.findViewById(id);
      if (MechanicSignatureImage == null) {
        break missingId;
      }

      id = R.id.Odometer;
      TextView Odometer = rootView.findViewById(id);
      if (Odometer == null) {
        break missingId;
      }

      id = R.id.OdometerStatic;
      TextView OdometerStatic = rootView.findViewById(id);
      if (OdometerStatic == null) {
        break missingId;
      }

      id = R.id.PDFView;
      // Checks run in declaration order. If both PDFView and a later view were absent, only
      // PDFView is reported; once it exists in the layout, the next run may report the later one.
      LinearLayout PDFView = rootView.findViewById(id);
      if (PDFView == null) {
        break missingId;
      }

      id = R.id.TrailerInfoStatic;
      TextView TrailerInfoStatic = rootView.findViewById(id);
      if (TrailerInfoStatic == null) {
        break missingId;
      }

      id = R.id.TrailerStatic;
      TextView TrailerStatic = rootView.findViewById(id);
      if (TrailerStatic == null) {
        break missingId;
      }

      id = R.id.Trailers;
      TextView Trailers = rootView.findViewById(id);
      if (Trailers == null) {
        break missingId;
      }

      id = R.id.VehicleInfoStatic;
      TextView VehicleInfoStatic = rootView.findViewById(id);
      if (VehicleInfoStatic == null) {
        break missingId;
      }

      id = R.id.VehicleNumber;
      TextView VehicleNumber = rootView.findViewById(id);
      if (VehicleNumber == null) {
        break missingId;
      }

      id = R.id.VehicleNumberStatic;
      TextView VehicleNumberStatic = rootView.findViewById(id);
      if (VehicleNumberStatic == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      LinearLayout bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.driver;
      TextView driver = rootView.findViewById(id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.driverStatic;
      TextView driverStatic = rootView.findViewById(id);
      if (driverStatic == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.fourthRow;
      LinearLayout fourthRow = rootView.findViewById(id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The field name headerLogDate differs from the layout id header_log_date. The lookup and
      // any failure message both use the layout id.
      id = R.id.header_log_date;
      TextView headerLogDate = rootView.findViewById(id);
      if (headerLogDate == null) {
        break missingId;
      }

      id = R.id.header_subtext;
      TextView headerSubtext = rootView.findViewById(id);
      if (headerSubtext == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.pcsLogo;
      ImageView pcsLogo = rootView.findViewById(id);
      if (pcsLogo == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      // As with the other typed lookups, the ScrollView type is checked only by the cast on
      // assignment, not by the null test below.
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.shareLogs;
      TextView shareLogs = rootView.findViewById(id);
      if (shareLogs == null) {
        break missingId;
      }

      id = R.id.signatureImage;
      ImageView signatureImage = rootView.findViewById(id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.signatureView;
      LinearLayout signatureView = rootView.findViewById(id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = rootView.findViewById(id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.toggle;
      TextView toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.trailerInflater;
      LinearLayout trailerInflater = rootView.findViewById(id);
      if (trailerInflater == null) {
        break missingId;
      }

      id = R.id.vehicleInflater;
      LinearLayout vehicleInflater = rootView.findViewById(id);
      if (vehicleInflater == null) {
        break missingId;
      }

      id = R.id.vehicleTrailerHolder;
      LinearLayout vehicleTrailerHolder = rootView.findViewById(id);
      if (vehicleTrailerHolder == null) {
        break missingId;
      }

      // The root is cast only here, after all 39 lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // message.
      return new ActivityDailyLogInspectionReportPdfBinding((ConstraintLayout) rootView, Carrier,
          CarrierStatic, DayAfter, DayBefore, Location, LocationStatic, MechanicSignatureImage,
          Odometer, OdometerStatic, PDFView, TrailerInfoStatic, TrailerStatic, Trailers,
          VehicleInfoStatic, VehicleNumber, VehicleNumberStatic, body, bottomButton, bottomView,
          dateText, driver, driverStatic, firstRow, fourthRow, header, headerLogDate, headerSubtext,
          headerText, pcsLogo, scrollView2, secondRow, shareLogs, signatureImage, signatureView,
          thirdRow, toggle, trailerInflater, vehicleInflater, vehicleTrailerHolder);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so a layout lacking any required view fails at bind time instead of later,
    // when some caller first touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
