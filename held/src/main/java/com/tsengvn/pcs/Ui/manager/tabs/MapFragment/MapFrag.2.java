package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.databinding.FragmentManagerMapBinding;

/**
 * Tab bar for the map screen. Each card (All, Favorite, Enroute, Available, Late, Reserved)
 * selects a dispatch tab, restyles the whole bar and then reloads markers.
 */
public class MapFrag extends Fragment {

    /**
     * Listeners read colors and drawables through this field, so it must be assigned before the
     * first click that gets past the lock.
     */
    private Context context;

    /**
     * Starts true, so every card listener returns at once and nothing changes until this is set to
     * false.
     */
    private boolean shouldLockTabs = true;

    /**
     * Must be non-null before setupClickListerners runs, since each listener is attached through
     * it.
     */
    private FragmentManagerMapBinding binding;
    /**
     * Matches the All card, which is the selection the bar represents before any click.
     */
    private EnumHelper.DispatchTabEnum currentTab = EnumHelper.DispatchTabEnum.TAB_ALL;

    /* ================= CLICK LISTENERS ================= */

    private void setupClickListerners() {

        // Every listener follows one pattern: check the lock, set currentTab, repaint every card,
        // icon, label, circle and counter, then call getMarkers(true). Each listener writes all
        // views rather than only the previously selected one, so the result does not depend on
        // which tab was active before.
        binding.cardAll.setOnClickListener(v -> {
        	// Ignored clicks leave both currentTab and the styling untouched, so the two cannot
        	// drift apart.
        	if(shouldLockTabs) return;
        	// Assigned before the repaint and before getMarkers(true), so currentTab already holds
        	// the new tab when the markers are requested.
        	currentTab = EnumHelper.DispatchTabEnum.TAB_ALL ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(getResources().getColor(R.color.color_selected_all));
        	// Unselected cards always go back to plain white; only the chosen card gets its
        	// color_selected_* background.
        	binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
        	binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
        	binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
        	binding.cardLate.setCardBackgroundColor(Color.WHITE);
        	binding.cardReserved.setCardBackgroundColor(Color.WHITE);

			// Tint the "All" icon white and clear the others
			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.white),
					android.graphics.PorterDuff.Mode.SRC_IN);
			// The Favorite icon shows selection by swapping images, not by tint. Clearing its
			// filter keeps a leftover tint from recoloring the unselected image.
			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
			binding.ivFavorite.clearColorFilter();
			binding.ivEnroute.clearColorFilter();
			binding.ivAvailable.clearColorFilter();
			binding.ivLate.clearColorFilter();
			binding.ivReserved.clearColorFilter();

        	// Update text colors
        	binding.tvAll.setTextColor(getResources().getColor(R.color.white));
        	binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

			// Update circle background for "All"
			binding.circleNumberAll.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
			// Reset others to their default
			binding.circleNumberFavorite.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));
			binding.circleNumberEnroute.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
			binding.circleNumberAvailable.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_available));
			binding.circleNumberLate.setBackground(context.getResources().getDrawable(R.drawable.circle_number_icon_late));

			// Update counters color
			binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_all));
			binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

			// Runs last so the request is made only after the bar shows the new selection.
			getMarkers(true);
        });


        // The card backgrounds set here leave cardFavorite's own background as it was.
        binding.cardFavorite.setOnClickListener(v -> {
        	if(shouldLockTabs) return;
        	currentTab = EnumHelper.DispatchTabEnum.TAB_FAVORITE ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(Color.WHITE);
			binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
			binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
			binding.cardLate.setCardBackgroundColor(Color.WHITE);
        	binding.cardReserved.setCardBackgroundColor(Color.WHITE);

			// ivAll is never cleared. Its unselected look is an explicit pcs_text tint, so it has
			// to be overwritten with setColorFilter to undo the white selected tint.
			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
					android.graphics.PorterDuff.Mode.SRC_IN);

			// The selected Favorite image is used as is, with no color filter applied here.
			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_selected_atm);

			binding.ivEnroute.clearColorFilter();
			binding.ivAvailable.clearColorFilter();
			binding.ivLate.clearColorFilter();
			binding.ivReserved.clearColorFilter();

			// Update text colors
			binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
			binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
			binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
			binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
			binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

			// Update circle backgrounds
			binding.circleNumberAll.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_all));

			binding.circleNumberFavorite.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));

			binding.circleNumberEnroute.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
			binding.circleNumberAvailable.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_available));
			binding.circleNumberLate.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_late));

			// With Favorite selected, every counter, including favoriteTrucksCounter, stays white.
			binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
        	getMarkers(true);
        });


        binding.cardEnroute.setOnClickListener(v -> {
        	if(shouldLockTabs) return;
        	currentTab = EnumHelper.DispatchTabEnum.TAB_ENROUTE ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(Color.WHITE);
        	binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
        	binding.cardEnroute.setCardBackgroundColor(getResources().getColor(R.color.color_selected_enroute));
        	binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
        	binding.cardLate.setCardBackgroundColor(Color.WHITE);
        	binding.cardReserved.setCardBackgroundColor(Color.WHITE);

			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
			// SRC_IN tints keep only the icon's shape and replace its colors, which is why the
			// other icons are cleared rather than re-tinted.
			binding.ivFavorite.clearColorFilter(); // remove tint

			// The selected icon turns white to stand out against the colored card; the label below
			// is set white for the same card.
			binding.ivEnroute.setColorFilter(ContextCompat.getColor(context, R.color.white),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivAvailable.clearColorFilter();
			binding.ivLate.clearColorFilter();
			binding.ivReserved.clearColorFilter();

        	// Update text colors
        	binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvEnroute.setTextColor(getResources().getColor(R.color.white));
        	binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

			// Update circle backgrounds
			binding.circleNumberAll.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_all));

			binding.circleNumberFavorite.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));

			binding.circleNumberEnroute.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
			binding.circleNumberAvailable.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_available));
			binding.circleNumberLate.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_late));

			binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			// The selected tab's counter takes the same color as its card background, while its
			// circle switches to circle_number_icon_selected. Other counters stay white.
			binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_enroute));
			binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
        	getMarkers(true);
        });


        binding.cardAvailable.setOnClickListener(v -> {
        	if(shouldLockTabs) return;
        	currentTab = EnumHelper.DispatchTabEnum.TAB_AVAILABLE ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(Color.WHITE);
        	binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
        	binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
        	binding.cardAvailable.setCardBackgroundColor(getResources().getColor(R.color.color_selected_available));
        	binding.cardLate.setCardBackgroundColor(Color.WHITE);
        	binding.cardReserved.setCardBackgroundColor(Color.WHITE);


			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
			binding.ivFavorite.clearColorFilter(); // remove tint

			binding.ivEnroute.clearColorFilter();

			// Tint the Available icon white
			binding.ivAvailable.setColorFilter(ContextCompat.getColor(context, R.color.white),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivLate.clearColorFilter();
			binding.ivReserved.clearColorFilter();

        	// Update text colors
        	binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvAvailable.setTextColor(getResources().getColor(R.color.white));
        	binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

			// Update circle backgrounds
			binding.circleNumberAll.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_all));

			binding.circleNumberFavorite.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));

			binding.circleNumberEnroute.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
			binding.circleNumberAvailable.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_selected));
			binding.circleNumberLate.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_late));

			binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			// Same rule as the other tabs: only the Available counter takes
			// color_selected_available.
			binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_available));
			binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));

        	getMarkers(true);
        });


        binding.cardLate.setOnClickListener(v -> {
        	if(shouldLockTabs) return;
        	currentTab = EnumHelper.DispatchTabEnum.TAB_LATE ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(Color.WHITE);
        	binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
        	binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
        	binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
        	// The color_selected_late resource is used for both this card and lateTrucksCounter
        	// below, so changing one changes both.
        	binding.cardLate.setCardBackgroundColor(getResources().getColor(R.color.color_selected_late));
        	binding.cardReserved.setCardBackgroundColor(Color.WHITE);


			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
			binding.ivFavorite.clearColorFilter(); // remove tint

			binding.ivEnroute.clearColorFilter();
			binding.ivAvailable.clearColorFilter();

			// Tint the Late icon white
			binding.ivLate.setColorFilter(ContextCompat.getColor(context, R.color.white),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivReserved.clearColorFilter();

        	// Update text colors
        	binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvLate.setTextColor(getResources().getColor(R.color.white));
        	binding.tvReserved.setTextColor(getResources().getColor(R.color.pcs_text));

			// Update circle backgrounds
			binding.circleNumberAll.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_all));

			binding.circleNumberFavorite.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_favorite));

			binding.circleNumberEnroute.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_enroute));
			binding.circleNumberAvailable.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_available));
			binding.circleNumberLate.setBackground(
					context.getResources().getDrawable(R.drawable.circle_number_icon_selected));

			binding.allTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.favoriteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.enrouteTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.availableTrucksCounter.setTextColor(context.getResources().getColor(R.color.white));
			binding.lateTrucksCounter.setTextColor(context.getResources().getColor(R.color.color_selected_late));

        	getMarkers(true);
        });

        // This listener updates cards, icons and labels but does not reassign any circle
        // background or counter color, so those keep whatever the previous tab set.
        binding.cardReserved.setOnClickListener(v -> {
        	if(shouldLockTabs) return;
        	// TAB_RESERVED is stored like the others, so getMarkers(true) is called with this tab
        	// already set.
        	currentTab = EnumHelper.DispatchTabEnum.TAB_RESERVED ;

        	// Update card backgrounds
        	binding.cardAll.setCardBackgroundColor(Color.WHITE);
        	binding.cardFavorite.setCardBackgroundColor(Color.WHITE);
        	binding.cardEnroute.setCardBackgroundColor(Color.WHITE);
        	binding.cardAvailable.setCardBackgroundColor(Color.WHITE);
        	binding.cardLate.setCardBackgroundColor(Color.WHITE);
        	binding.cardReserved.setCardBackgroundColor(getResources().getColor(R.color.color_selected_reserved));


			binding.ivAll.setColorFilter(ContextCompat.getColor(context, R.color.pcs_text),
					android.graphics.PorterDuff.Mode.SRC_IN);

			binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unselected);
			binding.ivFavorite.clearColorFilter(); // remove tint

			binding.ivEnroute.clearColorFilter();
			binding.ivAvailable.clearColorFilter();

			// Cleared before the Reserved tint is applied, so Late's white tint from an earlier
			// selection does not remain.
			binding.ivLate.clearColorFilter();
			// Tint the Reserved icon white
			binding.ivReserved.setColorFilter(ContextCompat.getColor(context, R.color.white),
					android.graphics.PorterDuff.Mode.SRC_IN);


        	// Update text colors
        	binding.tvAll.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvFavorite.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvEnroute.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvAvailable.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvLate.setTextColor(getResources().getColor(R.color.pcs_text));
        	binding.tvReserved.setTextColor(getResources().getColor(R.color.white));

        	getMarkers(true);
        });
    }

}
