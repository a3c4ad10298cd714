/*
 * Binds the views of the activity_daily_log_pdf_view layout into typed final fields so callers can
 * reach them without repeated lookups. Either inflate overload inflates that layout and passes its
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * each required id in a fixed order. The first absent view stops construction with a
 * NullPointerException naming that resource, so a constructed binding holds a non-null reference
 * in every field. The root must be a ConstraintLayout because bind casts it, and nothing in the
 * instance changes after construction.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jjoe64.graphview.GraphView;
import com.tsengvn.pcs.R;

public final class ActivityDailyLogPdfViewBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, kept private and exposed only through getRoot; bind
   * casts whatever view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is assigned once in the constructor from a successful lookup
   * in bind, so none is null on a constructed binding; each declared type must match the class of
   * the view carrying that id in the layout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView CarrierStatic;

  @NonNull
  public final TextView CoDrivers;

  @NonNull
  public final TextView CoDriversStatic;

  /**
   * Typed as ImageButton here, while the web-view binding in the same package types views with the
   * same id name as ImageView; each follows its own layout.
   */
  @NonNull
  public final ImageButton DayAfter;

  @NonNull
  public final ImageButton DayBefore;

  @NonNull
  public final TextView Location;

  @NonNull
  public final TextView MainOffice;

  @NonNull
  public final TextView MainOfficeStatic;

  @NonNull
  public final LinearLayout PDFView;

  /**
   * A GraphView from the com.jjoe64 graph library, so the layout must declare that class under
   * this id.
   */
  @NonNull
  public final GraphView PDFgraph;

  @NonNull
  public final ImageView PDFgraphImage;

  @NonNull
  public final TextView Vehicles;

  @NonNull
  public final TextView VehiclesStatic;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView carrier;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceStatic;

  @NonNull
  public final TextView drTotal;

  @NonNull
  public final TextView driver;

  @NonNull
  public final TextView driverStatic;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout header;

  /**
   * The resource id is header_log_date; snake_case ids become camelCase field names, so field and
   * id names differ here and for the other underscore ids such as log_turn_pdf.
   */
  @NonNull
  public final TextView headerLogDate;

  @NonNull
  public final TextView headerSubtext;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout logTurnPdf;

  @NonNull
  public final ImageView logTurnPdfPicture;

  @NonNull
  public final TextView offTotal;

  @NonNull
  public final TextView onTotal;

  @NonNull
  public final ImageView pcsLogo;

  @NonNull
  public final TextView sbTotal;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView shareLogs;

  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final LinearLayout signatureView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout thirdRow;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded;
   * its parameter order must match the argument list at the return in bind, because many
   * neighbouring parameters share a type and a swap would compile but put views in the wrong
   * fields.
   */
  private ActivityDailyLogPdfViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CarrierStatic, @NonNull TextView CoDrivers,
      @NonNull TextView CoDriversStatic, @NonNull ImageButton DayAfter,
      @NonNull ImageButton DayBefore, @NonNull TextView Location, @NonNull TextView MainOffice,
      @NonNull TextView MainOfficeStatic, @NonNull LinearLayout PDFView,
      @NonNull GraphView PDFgraph, @NonNull ImageView PDFgraphImage, @NonNull TextView Vehicles,
      @NonNull TextView VehiclesStatic, @NonNull LinearLayout body,
      @NonNull LinearLayout bottomButton, @NonNull LinearLayout bottomView,
      @NonNull TextView carrier, @NonNull TextView dateText, @NonNull TextView distance,
      @NonNull TextView distanceStatic, @NonNull TextView drTotal, @NonNull TextView driver,
      @NonNull TextView driverStatic, @NonNull LinearLayout firstRow, @NonNull LinearLayout header,
      @NonNull TextView headerLogDate, @NonNull TextView headerSubtext,
      @NonNull TextView headerText, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout logTurnPdf, @NonNull ImageView logTurnPdfPicture,
      @NonNull TextView offTotal, @NonNull TextView onTotal, @NonNull ImageView pcsLogo,
      @NonNull TextView sbTotal, @NonNull LinearLayout secondRow, @NonNull TextView shareLogs,
      @NonNull ImageView signatureImage, @NonNull LinearLayout signatureView,
      @NonNull TextView startTime, @NonNull TextView status, @NonNull LinearLayout thirdRow) {
    // Adding a view to the binding takes four matching edits: a field, a constructor parameter, an
    // assignment in this block and a lookup in bind.
    this.rootView = rootView;
    this.CarrierStatic = CarrierStatic;
    this.CoDrivers = CoDrivers;
    this.CoDriversStatic = CoDriversStatic;
    this.DayAfter = DayAfter;
    this.DayBefore = DayBefore;
    this.Location = Location;
    this.MainOffice = MainOffice;
    this.MainOfficeStatic = MainOfficeStatic;
    this.PDFView = PDFView;
    this.PDFgraph = PDFgraph;
    this.PDFgraphImage = PDFgraphImage;
    this.Vehicles = Vehicles;
    this.VehiclesStatic = VehiclesStatic;
    this.body = body;
    this.bottomButton = bottomButton;
    this.bottomView = bottomView;
    this.carrier = carrier;
    this.dateText = dateText;
    this.distance = distance;
    this.distanceStatic = distanceStatic;
    this.drTotal = drTotal;
    this.driver = driver;
    this.driverStatic = driverStatic;
    this.firstRow = firstRow;
    this.header = header;
    this.headerLogDate = headerLogDate;
    this.headerSubtext = headerSubtext;
    this.headerText = headerText;
    this.linearLayout7 = linearLayout7;
    this.logTurnPdf = logTurnPdf;
    this.logTurnPdfPicture = logTurnPdfPicture;
    this.offTotal = offTotal;
    this.onTotal = onTotal;
    this.pcsLogo = pcsLogo;
    this.sbTotal = sbTotal;
    this.secondRow = secondRow;
    this.shareLogs = shareLogs;
    this.signatureImage = signatureImage;
    this.signatureView = signatureView;
    this.startTime = startTime;
    this.status = status;
    this.thirdRow = thirdRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance that was passed to bind on every call, as the ViewBinding
    // interface expects of getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityDailyLogPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyLogPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below; a non-null parent still supplies layout
    // parameters to the root during inflation.
    View root = inflater.inflate(R.layout.activity_daily_log_pdf_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException; a
    // null parent works only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and builds the binding, or throws if any one is
   * absent; it accepts a root inflated elsewhere as long as it is this layout's ConstraintLayout
   * root.
   */
  @NonNull
  public static ActivityDailyLogPdfViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below, with id still holding
    // the failing resource; control reaches the return inside only when all 42 lookups succeed.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so if both CarrierStatic
      // and thirdRow were missing the message would name only CarrierStatic.
      id = R.id.CarrierStatic;
      // findViewById searches rootView and its descendants and returns the first match, so if the
      // layout repeats an id, this field gets whichever of those views is found first.
      TextView CarrierStatic = rootView.findViewById(id);
      if (CarrierStatic == null) {
        break missingId;
      }

      id = R.id.CoDrivers;
      TextView CoDrivers = rootView.findViewById(id);
      if (CoDrivers == null) {
        break missingId;
      }

      id = R.id.CoDriversStatic;
      TextView CoDriversStatic = rootView.findViewById(id);
      if (CoDriversStatic == null) {
        break missingId;
      }

      id = R.id.DayAfter;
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

      id = R.id.MainOffice;
      TextView MainOffice = rootView.findViewById(id);
      if (MainOffice == null) {
        break missingId;
      }

      id = R.id.MainOfficeStatic;
      TextView MainOfficeStatic = rootView.findViewById(id);
      if (MainOfficeStatic == null) {
        break missingId;
      }

      id = R.id.PDFView;
      LinearLayout PDFView = rootView.findViewById(id);
      if (PDFView == null) {
        break missingId;
      }

      id = R.id.PDFgraph;
      GraphView PDFgraph = rootView.findViewById(id);
      if (PDFgraph == null) {
        break missingId;
      }

      id = R.id.PDFgraphImage;
      ImageView PDFgraphImage = rootView.findViewById(id);
      if (PDFgraphImage == null) {
        break missingId;
      }

      id = R.id.Vehicles;
      TextView Vehicles = rootView.findViewById(id);
      if (Vehicles == null) {
        break missingId;
      }

      id = R.id.VehiclesStatic;
      TextView VehiclesStatic = rootView.findViewById(id);
      if (VehiclesStatic == null) {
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

      id = R.id.carrier;
      TextView carrier = rootView.findViewById(id);
      if (carrier == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceStatic;
      TextView distanceStatic = rootView.findViewById(id);
      if (distanceStatic == null) {
        break missingId;
      }

      id = R.id.drTotal;
      TextView drTotal = rootView.findViewById(id);
      if (drTotal == null) {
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

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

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

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.log_turn_pdf;
      LinearLayout logTurnPdf = rootView.findViewById(id);
      if (logTurnPdf == null) {
        break missingId;
      }

      id = R.id.log_turn_pdf_picture;
      ImageView logTurnPdfPicture = rootView.findViewById(id);
      if (logTurnPdfPicture == null) {
        break missingId;
      }

      id = R.id.offTotal;
      TextView offTotal = rootView.findViewById(id);
      if (offTotal == null) {
        break missingId;
      }

      id = R.id.onTotal;
      TextView onTotal = rootView.findViewById(id);
      if (onTotal == null) {
        break missingId;
      }

      id = R.id.pcsLogo;
      ImageView pcsLogo = rootView.findViewById(id);
      if (pcsLogo == null) {
        break missingId;
      }

      id = R.id.sbTotal;
      TextView sbTotal = rootView.findViewById(id);
      if (sbTotal == null) {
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

      id = R.id.startTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = rootView.findViewById(id);
      if (thirdRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even though
      // every lookup passed.
      return new ActivityDailyLogPdfViewBinding((ConstraintLayout) rootView, CarrierStatic,
          CoDrivers, CoDriversStatic, DayAfter, DayBefore, Location, MainOffice, MainOfficeStatic,
          PDFView, PDFgraph, PDFgraphImage, Vehicles, VehiclesStatic, body, bottomButton, bottomView,
          carrier, dateText, distance, distanceStatic, drTotal, driver, driverStatic, firstRow,
          header, headerLogDate, headerSubtext, headerText, linearLayout7, logTurnPdf,
          logTurnPdfPicture, offTotal, onTotal, pcsLogo, sbTotal, secondRow, shareLogs,
          signatureImage, signatureView, startTime, status, thirdRow);
    }
    // getResourceName turns the numeric id into its full name, so the message reads like "Missing
    // required view with ID: <package>:id/thirdRow" rather than a bare integer; the local reuses
    // the label's name, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
