/*
 * Feeds a RecyclerView with chat messages, choosing one of eight bubble layouts per row from who
 * sent the message and which kind tag (Image, Audio, Location) its reference list holds. The
 * constructor sorts the list by date. Then onBindViewHolder fills each row: it reads search state,
 * selection and the action buttons from the hosting ChatActivity, formats the time, marks
 * favourites and read ticks, and asks the activity to record read receipts for incoming rows.
 * Images and voice clips come from a local path or are downloaded from Firebase Storage into a
 * file. Location rows put a marker on a MapView once its map is ready. The expandableLayoutList
 * and the openedLayouts counter track which rows show their selection menu across binds.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.ui.Driver.Main.LogFrag;
import com.tsengvn.pcs.ui.manager.Models.ConversationModel;
import com.tsengvn.pcs.ui.manager.Models.ConversationModel.Conversation;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils.LocationViewerActivity;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils.PhotoviewerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.Duration;

/**
 * Rows are split by sender: outgoing when the message's sender email equals the saved user email,
 * incoming otherwise, and each side has text, voice, image and location layouts.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
	/**
	 * Row view types. getItemViewType returns them, onCreateViewHolder uses them to pick a layout,
	 * and ViewHolder uses them to decide which child views to look up and which are left null.
	 */
	private final int TYPE_INCOMING_MESSAGE = 1;
	private final int TYPE_OUTGOING_MESSAGE = 2;
	private final int TYPE_INCOMING_VOICE_MESSAGE = 3;
	private final int TYPE_OUTGOING_VOICE_MESSAGE = 4;
	private final int TYPE_INCOMING_IMAGE = 5;
	private final int TYPE_OUTGOING_IMAGE = 6;
	private final int TYPE_INCOMING_LOCATION = 7;
	private final int TYPE_OUTGOING_LOCATION = 8;

	/**
	 * Must be a ChatActivity: onBindViewHolder casts it to read search state, report selections
	 * and receipts, and show or hide the action buttons.
	 */
	private Context context;
	/**
	 * Rows in display order. The constructor sorts the caller's list in place, so the list passed
	 * in is reordered as well.
	 */
	private ArrayList<Conversation.Messages> messagesList;
	/**
	 * Source of the current user's email, full name, company name and the customer values used to
	 * build storage paths.
	 */
	private SaveData.UserData pref_userData;
	/**
	 * Every selection-menu layout met while binding, each added once, so closeAllExpandableLayouts
	 * can collapse them all, including those on rows now off-screen.
	 */
	private ArrayList<ExpandableRelativeLayout> expandableLayoutList;
	/**
	 * Count of expanded menus: a long press adds one and a tap on an expanded row removes one.
	 * When a tap finds it at zero, the activity's action bar goes back to search only.
	 */
	int openedLayouts = 0;
	/**
	 * When true, each row is wrapped with a divider line and its time always includes the date.
	 */
	boolean isFavoritesActivity;
	SaveData.General pref_general;
	/**
	 * Read once here, so a theme change only affects avatar and name colours in a newly built
	 * adapter.
	 */
	boolean isDarkMode;

	/**
	 * Supplies the member email list for read checks and the conversation key used in storage
	 * paths.
	 */
	private Conversation conversation;

	/**
	 * The list is sorted with the message date comparator before it is stored, so position 0 is
	 * the earliest message from the first bind on.
	 */
	public ChatAdapter(Context context, Conversation conversation, ArrayList<Conversation.Messages> messagesList, boolean isFavoritesActivity) {
		this.context = context;
		Collections.sort(messagesList, Conversation.Messages.MessageDateComparator);
		this.messagesList = messagesList;
		pref_userData = new SaveData.UserData(context);
		expandableLayoutList = new ArrayList<>();
		this.conversation = conversation;
		this.isFavoritesActivity = isFavoritesActivity;

		pref_general = new SaveData.General(context);
		isDarkMode = pref_general.getIsDarkMode();
	}

	/**
	 * Swaps the backing list without sorting it and without notifying the RecyclerView, so the
	 * caller has to pass an ordered list and call a notify method for rows to change.
	 */
	public void updateMessageList(ArrayList<ConversationModel.Conversation.Messages> messagesList) {
		this.messagesList = messagesList;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// getItemViewType only returns the eight constants below, so one branch always sets the
		// view.
		View view = null;
		if (viewType == TYPE_INCOMING_MESSAGE) {
			view = LayoutInflater.from(context).inflate(R.layout.item_chat_bubble_incoming, parent, false);
		} else if (viewType == TYPE_OUTGOING_MESSAGE) {
			view = LayoutInflater.from(context).inflate(R.layout.item_chat_bubble_outgoing, parent, false);
		} else if (viewType == TYPE_INCOMING_VOICE_MESSAGE) {
			view = LayoutInflater.from(context).inflate(R.layout.item_audio_in, parent, false);
		} else if (viewType == TYPE_OUTGOING_VOICE_MESSAGE) {
			view = LayoutInflater.from(context).inflate(R.layout.item_audio_out, parent, false);
		} else if (viewType == TYPE_INCOMING_IMAGE) {
			view = LayoutInflater.from(context).inflate(R.layout.item_image_in, parent, false);
		} else if (viewType == TYPE_OUTGOING_IMAGE) {
			view = LayoutInflater.from(context).inflate(R.layout.item_image_out, parent, false);
		} else if (viewType == TYPE_INCOMING_LOCATION) {
			view = LayoutInflater.from(context).inflate(R.layout.item_location_in, parent, false);
		} else if (viewType == TYPE_OUTGOING_LOCATION) {
			view = LayoutInflater.from(context).inflate(R.layout.item_location_out, parent, false);
		}

		// For the favourites list the bubble goes into a vertical LinearLayout with a black
		// divider 2 pixels high and inset 20 pixels on each side below it. The holder still finds
		// its child views, because findViewById searches the wrapped bubble.
		if (isFavoritesActivity) {
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.addView(view);

			View line = new View(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 2);
			params.setMargins(20, 0, 20, 0);
			line.setLayoutParams(params);
			line.setBackgroundColor(context.getResources().getColor(R.color.black));
			layout.addView(line);
			return new ViewHolder(layout, viewType);
		} else {
			return new ViewHolder(view, viewType);
		}
	}

	/**
	 * Collapses every tracked menu and resets the counter, so the next tap on a row restores the
	 * default action bar.
	 */
	public void closeAllExpandableLayouts() {
		for (int a = 0; a < expandableLayoutList.size(); a++) {
			expandableLayoutList.get(a).collapse();
		}
		openedLayouts = 0;
	}

	/**
	 * Counts the conversation members whose email appears in the message's read-receipt emails and
	 * reports read only when all of them do. For members a, b and c with receipts [a, c],
	 * readCount is 2 of 3, so the result is false. An empty member list gives 0 == 0, so true.
	 */
	private boolean isMessageRead(Conversation.Messages message) {
		boolean isMessageRead = false;
		int readCount = 0;
		List<String> conversation_all_users_email = conversation.getConversation_all_users_email();
		for (int a = 0; a < conversation_all_users_email.size(); a++) {
			String email = conversation_all_users_email.get(a);
			if (message.getMessages_read_receipt_email().contains(email)) {
				readCount++;
			}
		}

		if (readCount == conversation_all_users_email.size()) {
			isMessageRead = true;
		}
		return isMessageRead;
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
		// MATCH_CASE marks the row the search is focused on (the activity's currentElement), not
		// case sensitivity: that row's hit is painted blue and hits on other rows red.
		boolean MATCH_CASE = false;
		String word = "";
		boolean highlight = false;

		if (((ChatActivity) context).isSearchActive) {
			highlight = true;
			// The query is upper-cased here and the message text below, so matching ignores case;
			// an empty query turns highlighting off in every branch.
			word = ((ChatActivity) context).et_search.getText().toString().toUpperCase();
			if (!word.equals("") && ((ChatActivity) context).currentElement == position) {
				MATCH_CASE = true;
			}
		}

		// Captured as final because the click, download and map callbacks below use it after this
		// method returns.
		final Conversation.Messages currentMessage = messagesList.get(position);

		//Open Expandable Menu if user clicked Message Menu
		boolean isOpen = ((ChatActivity) context).isMessageInList(currentMessage);
		if (isOpen) {
			holder.layout_expandable.expand();
		} else {
			holder.layout_expandable.collapse();
		}

		// The previous row's sender, with the same label swap as currentSender, lets a run of
		// messages from one sender hide the repeated avatar and name. Any failure here leaves it
		// empty, so the row shows them.
		String lastSender = "";
		if (position != 0) {
			try {
				lastSender = messagesList.get(position - 1).getMessages_sender().replace("PCS Software", pref_userData.getCompany_name());
			} catch (Exception e) {
				lastSender = "";
			}

		}
		String currentSender = currentMessage.getMessages_sender().replace("PCS Software", pref_userData.getCompany_name());
		String message = currentMessage.getMessages_message();
		List<String> messages_reference = currentMessage.getMessages_reference();

		// Holders are reused, so a menu layout is added only the first time its holder is bound;
		// the list grows with the number of holders created, not rows.
		if (!expandableLayoutList.contains(holder.layout_expandable)) {
			expandableLayoutList.add(holder.layout_expandable);
		}
		// The star shows only when the current user's email is in the message's favourited-by
		// list.
		List<String> favorites = currentMessage.getMessages_FavoritedBy_email();
		if (favorites.contains(pref_userData.getUserEmail())) {
			holder.iv_favorite.setVisibility(View.VISIBLE);
		} else {
			holder.iv_favorite.setVisibility(View.GONE);
		}

		// Stored times use the MM/dd/yyyy HH:mm:ss pattern, and each call passes the same "HQ"
		// arguments for source and target.
		TimeDateUtil timeDateUtil = new TimeDateUtil(context);
		String messages_date = currentMessage.getMessages_date();

//		Set Display Message Time
		String displayDate = "";

		// Favourites rows always use the dated form. In the chat, the date part before the first
		// space of the stored time is compared with that of the current time: the same day shows
		// only hh:mm a, such as 02:05 PM, and other days add MM/dd/yy.
		if (isFavoritesActivity) {
			displayDate = timeDateUtil.formatString("MM/dd/yyyy HH:mm:ss", "MM/dd/yy hh:mm a", messages_date, "HQ", "HQ");
		} else {
			String currentTime = timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ");
			String msgDate = messages_date.split(" ")[0];
			String ctnDate = currentTime.split(" ")[0];
			if (msgDate.equals(ctnDate)) {
				displayDate = timeDateUtil.formatString("MM/dd/yyyy HH:mm:ss", "hh:mm a", messages_date, "HQ", "HQ");
			} else {
				displayDate = timeDateUtil.formatString("MM/dd/yyyy HH:mm:ss", "MM/dd/yy hh:mm a", messages_date, "HQ", "HQ");
			}
		}
		holder.tv_time.setText(displayDate);
		// Avatar and name are hidden for the second and later messages in a run from one sender.
		// The incoming image layout keeps the name's space (INVISIBLE) while the others collapse
		// it (GONE). Outgoing holders have no avatar, so the exception thrown there is swallowed
		// and this step does nothing for them.
		try {
			if (position != 0 && currentSender.equals(lastSender)) {
				holder.avatar.setVisibility(View.INVISIBLE);
				if (holder.currentType == TYPE_INCOMING_IMAGE) {
					holder.name.setVisibility(View.INVISIBLE);
				} else {
					holder.name.setVisibility(View.GONE);
				}
			} else {
				holder.avatar.setVisibility(View.VISIBLE);
				holder.name.setVisibility(View.VISIBLE);
			}
		} catch (Exception ignored) {}

		Drawable drawable;
		// A receipt is requested unless both the user's full name and email are already in the
		// message's two receipt lists.
		if (holder.currentType == TYPE_INCOMING_MESSAGE) {
			//update receipt
			if (!currentMessage.getMessages_read_receipt().contains(pref_userData.getUserFullName()) || !currentMessage.getMessages_read_receipt_email().contains(pref_userData.getUserEmail())) {
				((ChatActivity) context).updateReadReceipt(currentMessage);
			}

			// The avatar is a round badge of the sender's initials. Dark mode uses a black circle
			// and the dark-mode name colour; light mode uses the primary colour and leaves the
			// name colour as the layout sets it.
			if (isDarkMode) {
				drawable = TextDrawable.builder().beginConfig()
						.bold()
						.toUpperCase()
						.endConfig()
						.buildRound(getInitials(currentSender), context.getResources().getColor(R.color.black));
				holder.name.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
			} else {

				drawable = TextDrawable.builder().beginConfig()
						.bold()
						.toUpperCase()
						.endConfig()
						.buildRound(getInitials(currentSender), context.getResources().getColor(R.color.colorPrimary));
			}
			holder.avatar.setImageDrawable(drawable);
			holder.name.setText(currentSender);

			// Only the first hit is highlighted. For the query "LO" in "Hello", the upper-cased
			// HELLO gives start 3 and end 5, and those two characters are bolded and coloured.
			if (highlight && !word.equals("") && message.toUpperCase().contains(word)) {
				int startIndex = message.toUpperCase().indexOf(word);
				int endIndex = startIndex + word.length();
				if (startIndex != -1) {
					Spannable spannable = new SpannableString(message);
					ColorStateList highlightColor = null;
					if (MATCH_CASE) {
						highlightColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
					} else {
						highlightColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.RED});
					}
					spannable.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, highlightColor, null), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.tv_message_incoming.setText(spannable);
				} else {
					holder.tv_message_incoming.setText(message);
				}
			} else {
				holder.tv_message_incoming.setText(message);
			}
			// Turns URLs, emails, phone numbers and map addresses in the text into clickable
			// links.
			Linkify.addLinks(holder.tv_message_incoming, Linkify.ALL);
			// Restores the layout's own bubble background and text colours captured in the holder,
			// since a recycled holder may still carry the deleted styling set just below.
			holder.layout_body.setBackground(holder.defaultBodyBackground);
			holder.tv_message_incoming.setTextColor(holder.defaultMessageColors);
			holder.tv_time.setTextColor(holder.defaultTimeColors);
			// A message deleted for this user gets a fixed notice, the deleted bubble with white
			// text and no star, and the method returns before the long-press and tap listeners at
			// the end are attached in this bind.
			if (currentMessage.getMessages_deletedFor_email().contains(pref_userData.getUserEmail())) {
				holder.tv_message_incoming.setText("This message has been deleted.");
				holder.layout_body.setBackground(context.getResources().getDrawable(R.drawable.item_bubble_deleted));
				holder.tv_message_incoming.setTextColor(context.getResources().getColor(R.color.white));
				holder.tv_time.setTextColor(context.getResources().getColor(R.color.white));
				holder.iv_favorite.setVisibility(View.GONE);

				return;
			}
		} else if (holder.currentType == TYPE_OUTGOING_MESSAGE) {
			if (highlight && !word.equals("") && message.toUpperCase().contains(word)) {
				int startIndex = message.toUpperCase().indexOf(word);
				int endIndex = startIndex + word.length();
				if (startIndex != -1) {
					Spannable spannable = new SpannableString(message);
					ColorStateList highlightColor = null;
					if (MATCH_CASE) {
						highlightColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
					} else {
						highlightColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.RED});
					}
					spannable.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, highlightColor, null), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.tv_message_outgoing.setText(spannable);
				} else {
					holder.tv_message_outgoing.setText(message);
				}
			} else {
				holder.tv_message_outgoing.setText(message);
			}
			Linkify.addLinks(holder.tv_message_outgoing, Linkify.ALL);

			// The read tick loads through Glide when every member has read the message. Otherwise
			// the Glide request on the view is cleared first, so a pending load from an earlier
			// bind cannot replace the default check restored here.
			if (isMessageRead(currentMessage)) {
				Glide.with(context).load(R.drawable.ic_tick_read).into(holder.iv_check);
			} else {
				Glide.with(context).clear(holder.iv_check);
				holder.iv_check.setImageDrawable(holder.defaultCheck);
			}
			holder.layout_body.setBackground(holder.defaultBodyBackground);
			holder.tv_message_outgoing.setTextColor(holder.defaultMessageColors);
			holder.tv_time.setTextColor(holder.defaultTimeColors);
			if (currentMessage.getMessages_deletedFor_email().contains(pref_userData.getUserEmail())) {
				holder.tv_message_outgoing.setText("This message has been deleted.");
				holder.layout_body.setBackground(context.getResources().getDrawable(R.drawable.item_bubble_deleted));
				holder.tv_message_outgoing.setTextColor(context.getResources().getColor(R.color.white));
				holder.tv_time.setTextColor(context.getResources().getColor(R.color.white));
				holder.iv_favorite.setVisibility(View.GONE);

				return;
			}
		} else if (holder.currentType == TYPE_INCOMING_LOCATION) {
			//update receipt
			if (!currentMessage.getMessages_read_receipt().contains(pref_userData.getUserFullName()) || !currentMessage.getMessages_read_receipt_email().contains(pref_userData.getUserEmail())) {
				((ChatActivity) context).updateReadReceipt(currentMessage);
			}

			if (isDarkMode) {
				drawable = TextDrawable.builder().beginConfig()
						.bold()
						.toUpperCase()
						.endConfig()
						.buildRound(getInitials(currentSender), context.getResources().getColor(R.color.black));
				holder.name.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
			} else {

				drawable = TextDrawable.builder().beginConfig()
						.bold()
						.toUpperCase()
						.endConfig()
						.buildRound(getInitials(currentSender), context.getResources().getColor(R.color.colorPrimary));
			}
			holder.avatar.setImageDrawable(drawable);
			holder.name.setText(currentSender);


			if (highlight && !word.equals("") && message.toUpperCase().contains(word)) {
				int startIndex = message.toUpperCase().indexOf(word);
				int endIndex = startIndex + word.length();
				if (startIndex != -1) {
					Spannable spannable = new SpannableString(message);
					ColorStateList highlightColor = null;
					if (MATCH_CASE) {
						highlightColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
					} else {
						highlightColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.RED});
					}
					spannable.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, highlightColor, null), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.tv_message_incoming.setText(spannable);
				} else {
					holder.tv_message_incoming.setText(message);
				}
			} else {
				holder.tv_message_incoming.setText(message);
			}

			// The marker is placed one second later on the UI thread. If the holder's map is not
			// ready yet, setMapLocation keeps the message as pending and onMapReady applies it.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					((ChatActivity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							holder.setMapLocation(currentMessage);
							return;
						}
					});
				}
			}, 1000);
		} else if (holder.currentType == TYPE_OUTGOING_LOCATION) {
			if (highlight && !word.equals("") && message.toUpperCase().contains(word)) {
				int startIndex = message.toUpperCase().indexOf(word);
				int endIndex = startIndex + word.length();
				if (startIndex != -1) {
					Spannable spannable = new SpannableString(message);
					ColorStateList highlightColor = null;
					if (MATCH_CASE) {
						highlightColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
					} else {
						highlightColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.RED});
					}
					spannable.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, highlightColor, null), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.tv_message_outgoing.setText(spannable);
				} else {
					holder.tv_message_outgoing.setText(message);
				}
			} else {
				holder.tv_message_outgoing.setText(message);
			}

			// Only the read case changes the tick image here.
			if (isMessageRead(currentMessage)) {
				Glide.with(context).load(R.drawable.ic_tick_read).into(holder.iv_check);
			}

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					((ChatActivity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							holder.setMapLocation(currentMessage);
							return;
						}
					});
				}
			}, 1000);
		} else if (holder.currentType == TYPE_OUTGOING_IMAGE) {
			if (isMessageRead(currentMessage)) {
				Glide.with(context).load(R.drawable.ic_tick_read).into(holder.iv_check);
			}

			//Download From Firebase
			String fileName = messages_reference.get(1);
			File actualImage = new File(fileName);
			if (!actualImage.exists()) {
				String imageDirectory = "companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation.getConversation_key() + "/" + fileName;
				StorageReference imageRef = FirebaseStorage.getInstance().getReference().child(imageDirectory);
				try {
					// The download writes into this file. On success the decoded bitmap is shown,
					// a tap opens PhotoviewerActivity with the file path, and the spinner hides
					// even if the file turned out missing. A failed download is only logged, and
					// the spinner stays.
					final File file = ChatActivity.createImageFile(fileName);

					imageRef.getFile(file)
							.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
								@Override
								public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
									if (file.exists()) {
										Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
										Glide.with(context).load(myBitmap).into(holder.iv_image);

										holder.iv_image.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(context, PhotoviewerActivity.class);
												intent.putExtra("FilePath", file.getAbsolutePath());
												context.startActivity(intent);
											}
										});
									}
									holder.progress_bar.setVisibility(View.GONE);
									return;
								}
							})
							.addOnFailureListener(new OnFailureListener() {
								@Override
								public void onFailure(@NonNull Exception exception) {
									Log.e(AppController.TAG, exception.toString());
								}
							});
				} catch (Exception ignored) {}
			} else {
				// A file already at the path is decoded and shown at once, with no download.
				Bitmap bitmap = BitmapFactory.decodeFile(actualImage.getAbsolutePath());
				Glide.with(context).load(bitmap).into(holder.iv_image);
				holder.progress_bar.setVisibility(View.GONE);

				holder.iv_image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, PhotoviewerActivity.class);
						intent.putExtra("FilePath", actualImage.getAbsolutePath());
						context.startActivity(intent);
					}
				});
			}
		} else if (holder.currentType == TYPE_INCOMING_IMAGE) {
			//update receipt
			if (!currentMessage.getMessages_read_receipt().contains(pref_userData.getUserFullName()) || !currentMessage.getMessages_read_receipt_email().contains(pref_userData.getUserEmail())) {
				((ChatActivity) context).updateReadReceipt(currentMessage);
			}

			// From here the flow matches the outgoing image, plus the receipt request and the
			// sender's avatar and name.
			if (isDarkMode) {
				drawable = TextDrawable.builder().beginConfig()
						.bold()
						.toUpperCase()
						.endConfig()
						.buildRound(getInitials(currentSender), context.getResources().getColor(R.color.black));
				holder.name.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
			} else {

				drawable = TextDrawable.builder().beginConfig()
						.bold()
						.toUpperCase()
						.endConfig()
						.buildRound(getInitials(currentSender), context.getResources().getColor(R.color.colorPrimary));
			}
			holder.avatar.setImageDrawable(drawable);
			holder.name.setText(currentSender);

			//Download From Firebase
			String fileName = messages_reference.get(1);
			File actualImage = new File(fileName);
			if (!actualImage.exists()) {
				String imageDirectory = "companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation.getConversation_key() + "/" + fileName;
				StorageReference imageRef = FirebaseStorage.getInstance().getReference().child(imageDirectory);
				try {
					final File file = ChatActivity.createImageFile(fileName);

					imageRef.getFile(file)
							.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
								@Override
								public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
									if (file.exists()) {
										Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
										Glide.with(context).load(myBitmap).into(holder.iv_image);

										holder.iv_image.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(context, PhotoviewerActivity.class);
												intent.putExtra("FilePath", file.getAbsolutePath());
												context.startActivity(intent);
											}
										});
									}
									holder.progress_bar.setVisibility(View.GONE);
									return;
								}
							})
							.addOnFailureListener(new OnFailureListener() {
								@Override
								public void onFailure(@NonNull Exception exception) {
									Log.e(AppController.TAG, exception.toString());
								}
							});
				} catch (Exception ignored) {}
			} else {
				Bitmap bitmap = BitmapFactory.decodeFile(actualImage.getAbsolutePath());
				Glide.with(context).load(bitmap).into(holder.iv_image);
				holder.progress_bar.setVisibility(View.GONE);

				holder.iv_image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, PhotoviewerActivity.class);
						intent.putExtra("FilePath", actualImage.getAbsolutePath());
						context.startActivity(intent);
					}
				});
			}
		} else if (holder.currentType == TYPE_INCOMING_VOICE_MESSAGE) {
			//update receipt
			if (!currentMessage.getMessages_read_receipt().contains(pref_userData.getUserFullName()) || !currentMessage.getMessages_read_receipt_email().contains(pref_userData.getUserEmail())) {
				((ChatActivity) context).updateReadReceipt(currentMessage);
			}

			if (isDarkMode) {
				drawable = TextDrawable.builder().beginConfig()
						.bold()
						.toUpperCase()
						.endConfig()
						.buildRound(getInitials(currentSender), context.getResources().getColor(R.color.black));
				holder.voicein_tv_username.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
			} else {

				drawable = TextDrawable.builder().beginConfig()
						.bold()
						.toUpperCase()
						.endConfig()
						.buildRound(getInitials(currentSender), context.getResources().getColor(R.color.colorPrimary));
			}
			holder.avatar.setImageDrawable(drawable);


			//Download From Firebase
			String fileName = messages_reference.get(1);
			final File actualVoice = new File(fileName);
			// A non-empty path that exists locally is played directly. Otherwise the clip is
			// downloaded into a file named from the message key.
			if (!fileName.equals("") && actualVoice.exists()) {
				// Frees any player and progress callbacks left from this holder's previous row
				// before creating a new one, so the holder stores at most one player.
				holder.releasePlayer();
				final MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(actualVoice.getAbsolutePath()));
				holder.mediaPlayer = mediaPlayer;
				// Milliseconds become whole seconds for both the label and the seekbar range:
				// 65400 ms gives 65 s, shown as 01:05, with a seekbar max of 65.
				int msec = mediaPlayer.getDuration();
				final long seconds = Duration.ofMillis(msec).getSeconds();
				String string_duration = formatSeconds((int) seconds);

				holder.voicein_tv_username.setText(currentSender);
				holder.voicein_tv_duration.setText(string_duration);

				holder.voicein_seekbar.setMax(msec / 1000);
				final String finalDuration = string_duration;
				// On completion the clip rewinds and the play icon and full-length label come
				// back.
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mediaPlayer.seekTo(0);
						holder.voicein_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
						holder.voicein_tv_duration.setText(finalDuration);
					}
				});

				// Play toggles. Pausing clears pending ticks on the holder's handler. Starting
				// runs a tick that sets the seekbar to elapsed seconds and the label to the time
				// left, 00:45 at 20 s into a 65 s clip, and repeats every second only while
				// playing.
				holder.voicein_iv_play.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.pause();
							holder.playerHandler.removeCallbacksAndMessages(null);
							holder.voicein_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
						} else {
							mediaPlayer.start();
							holder.voicein_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause));
							final Handler mHandler = holder.playerHandler;
							//Make sure you update Seekbar on UI thread
							((ChatActivity) context).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									int currentTime = mediaPlayer.getCurrentPosition() / 1000;
									holder.voicein_seekbar.setProgress(currentTime);

									String playLeft = formatSeconds((int) (seconds - currentTime));
									holder.voicein_tv_duration.setText(playLeft);

									if (mediaPlayer.isPlaying()) {
										mHandler.postDelayed(this, 1000);
									}
								}
							});
						}
					}
				});

				// A user's drag maps seekbar seconds back to milliseconds. The tick's own
				// setProgress calls arrive with fromUser false and are ignored.
				holder.voicein_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						if (mediaPlayer != null && fromUser) {
							mediaPlayer.seekTo(progress * 1000);
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}
				});
			} else {
				String voiceDirectory = "companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation.getConversation_key() + "/" + fileName;
				StorageReference imageRef = FirebaseStorage.getInstance().getReference().child(voiceDirectory);
				try {
					// The downloaded clip is named by the message key, not by the reference entry.
					// On success the same player wiring is built around a new player that only its
					// listeners hold, and any error while doing so ends the callback silently.
					final File file = ChatActivity.createVoiceFile(currentMessage.getMessages_key());

					imageRef.getFile(file)
							.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
								@Override
								public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
									if (file.exists()) {
										try {
											final MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(file.getAbsolutePath()));
											int msec = mediaPlayer.getDuration();
											final long seconds = Duration.ofMillis(msec).getSeconds();
											final String string_duration = formatSeconds((int) seconds);

											holder.voicein_tv_username.setText(currentSender);
											holder.voicein_tv_duration.setText(string_duration);

											holder.voicein_seekbar.setMax(msec / 1000);
											mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
												@Override
												public void onCompletion(MediaPlayer mp) {
													mediaPlayer.seekTo(0);
													holder.voicein_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
													holder.voicein_tv_duration.setText(string_duration);
												}
											});

											holder.voicein_iv_play.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													if (mediaPlayer.isPlaying()) {
														mediaPlayer.pause();
														holder.voicein_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
													} else {
														mediaPlayer.start();
														holder.voicein_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause));
														final Handler mHandler = new Handler();
														//Make sure you update Seekbar on UI thread
														((ChatActivity) context).runOnUiThread(new Runnable() {
															@Override
															public void run() {
																int currentTime = mediaPlayer.getCurrentPosition() / 1000;
																holder.voicein_seekbar.setProgress(currentTime);

																String playLeft = formatSeconds((int) (seconds - currentTime));
																holder.voicein_tv_duration.setText(playLeft);

																mHandler.postDelayed(this, 1000);
															}
														});
													}
												}
											});

											holder.voicein_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
												@Override
												public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
													if (mediaPlayer != null && fromUser) {
														mediaPlayer.seekTo(progress * 1000);
													}
												}

												@Override
												public void onStartTrackingTouch(SeekBar seekBar) {

												}

												@Override
												public void onStopTrackingTouch(SeekBar seekBar) {

												}
											});
										} catch (Exception e) {
											return;
										}
									}
								}
							})
							.addOnFailureListener(new OnFailureListener() {
								@Override
								public void onFailure(@NonNull Exception exception) {
									// On failure the sender's name is still shown; duration and
									// controls stay as the layout left them.
									Log.e(AppController.TAG, exception.toString());
									holder.voicein_tv_username.setText(currentSender);
								}

							});
				} catch (Exception ignored) {}
			}
		} else if (holder.currentType == TYPE_OUTGOING_VOICE_MESSAGE) {
			if (isMessageRead(currentMessage)) {
				// Here the tick is set as a plain drawable rather than through Glide, and only the
				// read case changes it.
				holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tick_read));
			}
			//Download From Firebase
			String fileName = messages_reference.get(1);
			final File actualVoice = new File(fileName);
			// Same local-or-download flow as the incoming clip, without the sender name and
			// without storing the player on the holder.
			if (!fileName.equals("") && actualVoice.exists()) {
				final MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(actualVoice.getAbsolutePath()));
				int msec = mediaPlayer.getDuration();
				final long seconds = Duration.ofMillis(msec).getSeconds();
				String string_duration = formatSeconds((int) seconds);

				holder.voiceout_tv_duration.setText(string_duration);

				holder.voiceout_seekbar.setMax(msec / 1000);
				final String finalDuration = string_duration;
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mediaPlayer.seekTo(0);
						holder.voiceout_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
						holder.voiceout_tv_duration.setText(finalDuration);
					}
				});

				holder.voiceout_iv_play.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.pause();
							holder.voiceout_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
						} else {
							mediaPlayer.start();
							holder.voiceout_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause));
							final Handler mHandler = new Handler();
							//Make sure you update Seekbar on UI thread
							((ChatActivity) context).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									int currentTime = mediaPlayer.getCurrentPosition() / 1000;
									holder.voiceout_seekbar.setProgress(currentTime);

									String playLeft = formatSeconds((int) (seconds - currentTime));
									holder.voiceout_tv_duration.setText(playLeft);

									mHandler.postDelayed(this, 1000);
								}
							});
						}
					}
				});

				holder.voiceout_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						if (mediaPlayer != null && fromUser) {
							mediaPlayer.seekTo(progress * 1000);
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}
				});
			} else {
				// Uses the same storage path layout as the other downloads, keyed by the file name
				// from the reference list.
				String voiceDirectory = "companyID/" + pref_userData.getCustomerID() + "/companyLetter/" + pref_userData.getCustomerLetter() + "/conversations/" + conversation.getConversation_key() + "/" + fileName;
				StorageReference imageRef = FirebaseStorage.getInstance().getReference().child(voiceDirectory);
				try {
					// A download failure here is dropped without logging, so the row keeps its
					// layout defaults.
					final File file = ChatActivity.createVoiceFile(currentMessage.getMessages_key());

					imageRef.getFile(file)
							.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
								@Override
								public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
									if (file.exists()) {
										final MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(file.getAbsolutePath()));
										int msec = mediaPlayer.getDuration();
										final long seconds = Duration.ofMillis(msec).getSeconds();
										final String string_duration = formatSeconds((int) seconds);

										holder.voiceout_tv_duration.setText(string_duration);

										holder.voiceout_seekbar.setMax(msec / 1000);
										mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
											@Override
											public void onCompletion(MediaPlayer mp) {
												mediaPlayer.seekTo(0);
												holder.voiceout_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
												holder.voiceout_tv_duration.setText(string_duration);
											}
										});

										holder.voiceout_iv_play.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												if (mediaPlayer.isPlaying()) {
													mediaPlayer.pause();
													holder.voiceout_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
												} else {
													mediaPlayer.start();
													holder.voiceout_iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause));
													final Handler mHandler = new Handler();
													//Make sure you update Seekbar on UI thread
													((ChatActivity) context).runOnUiThread(new Runnable() {
														@Override
														public void run() {
															int currentTime = mediaPlayer.getCurrentPosition() / 1000;
															holder.voiceout_seekbar.setProgress(currentTime);

															String playLeft = formatSeconds((int) (seconds - currentTime));
															holder.voiceout_tv_duration.setText(playLeft);

															mHandler.postDelayed(this, 1000);
														}
													});
												}
											}
										});

										holder.voiceout_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
											@Override
											public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
												if (mediaPlayer != null && fromUser) {
													mediaPlayer.seekTo(progress * 1000);
												}
											}

											@Override
											public void onStartTrackingTouch(SeekBar seekBar) {

											}

											@Override
											public void onStopTrackingTouch(SeekBar seekBar) {

											}
										});
									}
								}
							})
							.addOnFailureListener(new OnFailureListener() {
								@Override
								public void onFailure(@NonNull Exception exception) {
								}

							});
				} catch (Exception ignored) {}
			}
		}
		// A long press tells the activity to select the message, expands this row's menu and
		// counts it. Returning true consumes the event, so no tap follows.
		holder.root.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				((ChatActivity) context).onLongPress(currentMessage, position);
				holder.layout_expandable.expand();

				openedLayouts++;
				return true;
			}
		});

		// A tap on an expanded row deselects and collapses it. Once the counter is zero, the copy,
		// delete and favourite actions hide and search shows again. Location rows get a different
		// tap listener later from setMapLocation.
		holder.root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holder.layout_expandable.isExpanded()) {
					((ChatActivity) context).onRemoveSelection(currentMessage);
					holder.layout_expandable.collapse();
					openedLayouts--;
				}

				if (openedLayouts == 0) {
					((ChatActivity) context).action_copy.setVisibility(View.GONE);
					((ChatActivity) context).action_delete.setVisibility(View.GONE);
					((ChatActivity) context).action_favorite.setVisibility(View.GONE);
					((ChatActivity) context).action_search.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Frees the holder's stored player and pending ticks. For a location holder it also clears
	 * markers and sets the map type to none, so the next row's map stays blank until
	 * setMapLocation switches it back to normal.
	 */
	@Override
	public void onViewRecycled(ViewHolder holder) {
		holder.releasePlayer();
		if (holder.map != null) {
			holder.map.clear();
			holder.map.setMapType(GoogleMap.MAP_TYPE_NONE);
		}
	}

	/**
	 * Hours are split off but not printed, so only minutes:seconds appear, each padded to two
	 * digits: 125 gives 02:05, and 3725 (1 h 2 min 5 s) also gives 02:05.
	 */
	public static String formatSeconds(int timeInSeconds) {
		int hours = timeInSeconds / 3600;
		int secondsLeft = timeInSeconds - hours * 3600;
		int minutes = secondsLeft / 60;
		int seconds = secondsLeft - minutes * 60;

		String formattedTime = "";
		if (minutes < 10)
			formattedTime += "0";
		formattedTime += minutes + ":";

		if (seconds < 10)
			formattedTime += "0";
		formattedTime += seconds;

		return formattedTime;
	}

	/**
	 * Takes the first character of each space-separated word and upper-cases the result, so "red
	 * fox" gives "RF". An empty word, from a leading or doubled space or an empty name, makes
	 * charAt throw and the whole result becomes "?"; trailing spaces are dropped by split.
	 */
	public String getInitials(String userName) {

		String modifiedName = userName;
		String initials = "";
		try {
			for (String s : modifiedName.split(" ")) {
				initials += s.charAt(0);
			}
		} catch (Exception e) {
			initials = "?";
		}


		return initials.toUpperCase();

	}

	@Override
	public int getItemCount() {
		return messagesList.size();
	}


	/**
	 * A message deleted for this user always maps to a plain text type, so onBindViewHolder can
	 * show the deleted notice. Otherwise the first kind tag found, checked in the order Image,
	 * Audio, Location, decides the type. List contains needs the tag to be a whole entry, not part
	 * of one.
	 */
	@Override
	public int getItemViewType(int position) {
		Conversation.Messages message = messagesList.get(position);
		if (message.getMessages_sender_email().equals(pref_userData.getUserEmail())) {
			if (message.getMessages_deletedFor_email().contains(pref_userData.getUserEmail())) {
				return TYPE_OUTGOING_MESSAGE;
			}

			if (message.getMessages_reference().contains("Image")) {
				return TYPE_OUTGOING_IMAGE;
			} else if (message.getMessages_reference().contains("Audio")) {
				return TYPE_OUTGOING_VOICE_MESSAGE;
			} else if (message.getMessages_reference().contains("Location")) {
				return TYPE_OUTGOING_LOCATION;
			} else {
				return TYPE_OUTGOING_MESSAGE;
			}
		} else {
			if (message.getMessages_deletedFor_email().contains(pref_userData.getUserEmail())) {
				return TYPE_INCOMING_MESSAGE;
			}
			if (message.getMessages_reference().contains("Image")) {
				return TYPE_INCOMING_IMAGE;
			} else if (message.getMessages_reference().contains("Audio")) {
				return TYPE_INCOMING_VOICE_MESSAGE;
			} else if (message.getMessages_reference().contains("Location")) {
				return TYPE_INCOMING_LOCATION;
			} else {
				return TYPE_INCOMING_MESSAGE;
			}
		}
	}

	/**
	 * Looks up only the views its type's layout has and leaves the rest null. It also keeps the
	 * layout's original colours and drawables so binds can restore them, and for location types it
	 * owns the MapView and, once loaded, its GoogleMap.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
		/**
		 * The type this holder was built for; RecyclerView rebinds a holder only to rows of the
		 * same type, so the fields set for that type stay valid.
		 */
		int currentType;

		/**
		 * Null until onMapReady runs; setMapLocation checks it to decide whether to draw now or
		 * keep the message pending.
		 */
		GoogleMap map;
		RelativeLayout root;
		ExpandableRelativeLayout layout_expandable;

		//all
		TextView tv_time;
		ImageView iv_favorite;

		//incoming message
		TextView tv_message_incoming;

		//outgoing message
		TextView tv_message_outgoing;
		ImageView iv_check;

		//incoming & outgoing image
		ImageView iv_image;

		//incoming & outgoing voice message
		TextView voicein_tv_username;
		TextView voicein_tv_duration;
		ImageView voicein_iv_play;
		SeekBar voicein_seekbar;

		ImageView voiceout_iv_play;
		TextView voiceout_tv_duration;
		SeekBar voiceout_seekbar;

		//INCOMING
		TextView name;
		ImageView avatar;
		LinearLayout layout_body;
		MapView mapView;

		//Other
		ProgressBar progress_bar;
		/**
		 * Set only for the plain text types, from the freshly inflated layout, as the baseline
		 * each bind restores.
		 */
		Drawable defaultBodyBackground;
		ColorStateList defaultMessageColors;
		ColorStateList defaultTimeColors;
		/**
		 * The outgoing text layout's original status icon, shown again when a message is not yet
		 * read by all.
		 */
		Drawable defaultCheck;
		/**
		 * Location message waiting for the map to load; onMapReady applies it.
		 */
		Conversation.Messages pendingMessage;
		/**
		 * Player for an incoming clip that was found locally; releasePlayer frees it and sets it
		 * back to null.
		 */
		MediaPlayer mediaPlayer;
		/**
		 * Runs the incoming local clip's progress ticks, so releasePlayer can remove them all with
		 * one call.
		 */
		Handler playerHandler = new Handler();

		public ViewHolder(View view, int type) {
			super(view);

			currentType = type;

			root = view.findViewById(R.id.root);
			layout_expandable = view.findViewById(R.id.layout_expandable);

			tv_time = view.findViewById(R.id.date_text);
			iv_favorite = view.findViewById(R.id.iv_favorite);
			// Read before the type branches, so every layout must contain the date_text view.
			defaultTimeColors = tv_time.getTextColors();

			if (type == TYPE_INCOMING_MESSAGE) {
				tv_message_incoming = view.findViewById(R.id.tv_message_incoming);
				name = view.findViewById(R.id.name);
				avatar = view.findViewById(R.id.avatar);
				layout_body = view.findViewById(R.id.layout_body);
				defaultBodyBackground = layout_body.getBackground();
				defaultMessageColors = tv_message_incoming.getTextColors();
			} else if (type == TYPE_OUTGOING_MESSAGE) {
				tv_message_outgoing = view.findViewById(R.id.tv_message_outgoing);
				iv_check = view.findViewById(R.id.msg_status_icon_chat);
				layout_body = view.findViewById(R.id.layout_body);
				defaultBodyBackground = layout_body.getBackground();
				defaultMessageColors = tv_message_outgoing.getTextColors();
				defaultCheck = iv_check.getDrawable();
			} else if (type == TYPE_INCOMING_VOICE_MESSAGE) {
				avatar = view.findViewById(R.id.avatar);
				voicein_tv_username = view.findViewById(R.id.voicein_tv_username);
				voicein_tv_duration = view.findViewById(R.id.voicein_tv_duration);
				voicein_iv_play = view.findViewById(R.id.voicein_iv_play);
				voicein_seekbar = view.findViewById(R.id.voicein_seekbar);
			} else if (type == TYPE_OUTGOING_VOICE_MESSAGE) {
				voiceout_iv_play = view.findViewById(R.id.voiceout_iv_play);
				voiceout_tv_duration = view.findViewById(R.id.voiceout_tv_duration);
				voiceout_seekbar = view.findViewById(R.id.voiceout_seekbar);
				iv_check = view.findViewById(R.id.msg_status_icon_chat);
			} else if (type == TYPE_INCOMING_IMAGE) {
				iv_image = view.findViewById(R.id.iv_image);
				avatar = view.findViewById(R.id.avatar);
				name = view.findViewById(R.id.name);
				progress_bar = view.findViewById(R.id.progress_bar);
			} else if (type == TYPE_OUTGOING_IMAGE) {
				iv_image = view.findViewById(R.id.iv_image);
				iv_check = view.findViewById(R.id.msg_status_icon_chat);
				progress_bar = view.findViewById(R.id.progress_bar);
			} else if (type == TYPE_INCOMING_LOCATION) {
				tv_message_incoming = view.findViewById(R.id.tv_message_incoming);
				mapView = view.findViewById(R.id.g_map);
				avatar = view.findViewById(R.id.avatar);
				name = view.findViewById(R.id.name);
				progress_bar = view.findViewById(R.id.progress_bar);

				// The holder calls the MapView's onCreate and onResume itself, then getMapAsync
				// delivers the map to onMapReady on this holder.
				if (mapView != null) {
					mapView.onCreate(null);
					mapView.onResume();
					mapView.getMapAsync(this);
				}
			} else if (type == TYPE_OUTGOING_LOCATION) {
				tv_message_outgoing = view.findViewById(R.id.tv_message_outgoing);
				mapView = view.findViewById(R.id.g_map);
				iv_check = view.findViewById(R.id.msg_status_icon_chat);
				progress_bar = view.findViewById(R.id.progress_bar);

				if (mapView != null) {
					mapView.onCreate(null);
					mapView.onResume();
					mapView.getMapAsync(this);
				}
			}
		}

		@Override
		public void onMapReady(GoogleMap googleMap) {
			// Initializes the Maps SDK with the context before the map is used, then draws any
			// message that arrived while the map was loading.
			MapsInitializer.initialize(context);
			map = googleMap;
			if (pendingMessage != null) {
				setMapLocation(pendingMessage);
			}
		}

		/**
		 * Clears every callback on the holder's handler, frees the stored player and detaches the
		 * incoming play and seek listeners, so they cannot drive a released player.
		 * voicein_seekbar comes from the same layout as voicein_iv_play, so one null check covers
		 * both.
		 */
		private void releasePlayer() {
			playerHandler.removeCallbacksAndMessages(null);
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			if (voicein_iv_play != null) {
				voicein_iv_play.setOnClickListener(null);
				voicein_seekbar.setOnSeekBarChangeListener(null);
			}
		}


		/**
		 * Element 1 of the reference list must read "lat, lon", split on comma and space: "12.5,
		 * 7.25" gives latitude 12.5 and longitude 7.25. A value that does not parse throws here on
		 * the UI thread.
		 */
		private void setMapLocation(Conversation.Messages currentMessage) {
			if (map == null) {
				pendingMessage = currentMessage;
				return;
			}

			// Checked after the map test, so a null message can be stored as pending and is
			// dropped here when the map arrives.
			if (currentMessage == null)
				return;

			String lat = currentMessage.getMessages_reference().get(1).split(", ")[0];
			String lon = currentMessage.getMessages_reference().get(1).split(", ")[1];
			final LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
			// The marker icon is a vector drawable turned into a bitmap by LogFrag's helper. The
			// camera animates to zoom 14, and MAP_TYPE_NORMAL undoes the NONE that onViewRecycled
			// set.
			map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(LogFrag.getBitmapFromVectorDrawable(context, R.drawable.ic_person_location))));
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

			// Hides the spinner only once a marker is drawn, so a map that never loads keeps it
			// showing.
			progress_bar.setVisibility(View.GONE);

			// Replaces the tap listener onBindViewHolder set on root, because this always runs
			// after binding, via the delayed post or onMapReady. Tapping the row then opens
			// LocationViewerActivity with the raw latitude and longitude strings.
			root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, LocationViewerActivity.class);
					intent.putExtra("Latitude", lat);
					intent.putExtra("Longitude", lon);
					context.startActivity(intent);
				}
			});

			// Taps on the map itself open the same viewer with the message's coordinates rather
			// than the tapped point.
			map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
				@Override
				public void onMapClick(LatLng latLng) {
					Intent intent = new Intent(context, LocationViewerActivity.class);
					intent.putExtra("Latitude", lat);
					intent.putExtra("Longitude", lon);
					context.startActivity(intent);
				}
			});
		}

	}
}
