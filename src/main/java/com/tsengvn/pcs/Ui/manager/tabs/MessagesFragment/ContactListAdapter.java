/*
 * Binds a list of driver records into contact rows for a RecyclerView, each showing a round
 * initials avatar, a name passed through the search highlighter, and a status-and-location line.
 * Taps on a row go to the hosting ContactListingActivity, which owns the selection; the adapter
 * only reads the result to show or hide the check-mark card. The dark-mode flag is read once from
 * preferences in the constructor and used both when binding, for avatar colours, and in each
 * ViewHolder, for backgrounds and text. The adapter also gives the scrollbar a first-letter index
 * through INameableAdapter.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.turingtechnologies.materialscrollbar.INameableAdapter;

import java.util.ArrayList;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder>
implements INameableAdapter {

    private Context context;
    private ArrayList<DriverModel.tblEntities> driverList = new ArrayList<>();
    /**
     * Upper-cased search text handed to the highlighter for every row; the listing screen passes
     * an empty string.
     */
    private String searchString_UpperCase;

    SaveData.General pref_general;
    /**
     * Read once in the constructor, so a theme change shows only when a new adapter is built.
     */
    boolean isDarkMode;

    public ContactListAdapter(Context context, ArrayList<DriverModel.tblEntities> driverList, String searchString_UpperCase) {
        this.context = context;
        // The caller's list is kept by reference, so getItemCount and binding always reflect that
        // same list object.
        this.driverList = driverList;
        this.searchString_UpperCase = searchString_UpperCase;
        pref_general = new SaveData.General(context);
        isDarkMode = pref_general.getIsDarkMode();
    }

    @Override
    public ContactListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false);
        return new ContactListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ContactListAdapter.ViewHolder holder, final int position) {
        DriverModel.tblEntities driver = driverList.get(position);
        String userName_unitOfUser;

        final String companyName = driver.getCompanyName();
        String userName_status = driver.getDutyStatus();
        String userName_city = driver.getPOSCity();
        String userName_state = driver.getPOSState();
        // Joins city and state; when both are empty the result is exactly ", ", which the check
        // below uses to drop the location part. For example, status "Driving", city "Reno" and
        // state "NV" give "Driving - Reno, NV".
        userName_unitOfUser = userName_city + ", " + userName_state;

        if(userName_unitOfUser.equals(", ")) {
            holder.tv_description.setText(userName_status);
        } else {
            holder.tv_description.setText(userName_status + " - " +  userName_unitOfUser);
        }

        // setting avatar for drivers
        TextDrawable drawable;
        if(isDarkMode) {
            drawable = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRound(getInitials(companyName), // text
                            context.getResources().getColor(R.color.black)); // color
        } else {
            drawable = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRound(getInitials(companyName), // text
                            context.getResources().getColor(R.color.colorPrimary)); // color
        }

        // highlight searched text
        Util.highlightTextView(searchString_UpperCase, companyName, holder.tv_name);

        holder.iv_avatar.setImageDrawable(drawable);

        // The activity toggles the driver in or out of its selection and returns the new state, so
        // the card follows each tap without a rebind.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean shouldShowCheckMark = ((ContactListingActivity)context).isUserAdded(driver);

                if(shouldShowCheckMark == true) {
                    holder.card_checked.setVisibility(View.VISIBLE);
                } else {
                    holder.card_checked.setVisibility(View.GONE);
                }
            }
        });

        // Bind-time state comes from the non-toggling check, so a recycled holder shows the right
        // check mark for its new position.
        boolean shouldShowCheckMark = ((ContactListingActivity)context).isUserAddedCheck(driver);

        if(shouldShowCheckMark == true) {
            holder.card_checked.setVisibility(View.VISIBLE);
        } else {
            holder.card_checked.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the first character of each space-separated word and upper-cases the result, so "alpha
     * beta" gives "AB". Any failure returns "": a null name, an empty name, or a double space,
     * because an empty word has no character at index 0.
     */
    public String getInitials(String pName) {
        try {
            String[] parts = pName.split(" ");
            String initial = "";
            for(int i=0; i<parts.length; i++) {
                initial = initial + parts[i].charAt(0);
            }
            return initial.toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return driverList.size();
    }

    @Override
    public Character getCharacterForElement(int element) {
        // The scrollbar index letter is the company name's first character; names starting with a
        // digit share '#', so "7 Alpha" is indexed under '#'.
        Character c = driverList.get(element).getCompanyName().charAt(0);
        if (Character.isDigit(c)) {
            c = '#';
        }
        return c;
    }

    /**
     * An inner class, so it can read the adapter's context and isDarkMode. Dark colours are
     * applied once, when the holder is created, and binding never resets them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout root;
        ImageView iv_avatar;
        TextView tv_name;
        TextView tv_description;
        CardView card_checked;

        public ViewHolder(View itemView) {
            super(itemView);

            root = (LinearLayout) itemView.findViewById(R.id.root);
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
            card_checked = (CardView) itemView.findViewById(R.id.card_checked);

            if(isDarkMode) {
                View frameLayout = itemView.findViewById(R.id.framelayout);
                frameLayout.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                root.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                tv_name.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                tv_description.setTextColor(context.getResources().getColor(R.color.DarkMode_SubText));
            }
        }
    }
}
