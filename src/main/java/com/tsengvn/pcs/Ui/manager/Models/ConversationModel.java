/*
 * Holds conversation and message records whose list-valued fields arrive as single strings and are
 * split into lists, plus static helpers that convert between those strings, lists and Firebase
 * Timestamps. The Conversation and Messages constructors pass every list argument through
 * stringToList, so the text they receive must use the same "-----" separator that
 * arrayListToString writes. Dates are kept as strings in the pattern MM/dd/yyyy HH:mm:ss. The two
 * comparators turn them back into Timestamps through stringToTimestamp to sort conversations
 * newest first and messages oldest first. The outer class and both nested classes are marked
 * Serializable.
 */
package com.tsengvn.pcs.ui.manager.Models;

import com.google.firebase.Timestamp;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds no instance state of its own; it only groups the nested record types and the static
 * string, list and Timestamp converters they share.
 */
public class ConversationModel implements Serializable {
    /**
     * Pairs most identity fields with an _email counterpart of the same shape: a String for from
     * and deletedBy, and a List for to, all_users and pinnedBy.
     */
    public static class Conversation implements Serializable {
        private String conversation_key;
        private List<String> conversation_to;
        private List<String> conversation_to_email;
        private String conversation_from;
        private String conversation_from_email;
        private List<String> conversation_all_users;
        private List<String> conversation_all_users_email;
        private String conversation_deletedBy;
        private String conversation_deletedBy_email;
        private List<String> conversation_pinnedBy;
        private List<String> conversation_pinnedBy_email;
        /**
         * Not a constructor parameter, so it stays null until setConversation_inSession is called;
         * code reading it on a freshly built Conversation has to allow for null.
         */
        private List<String> conversation_inSession;
        private String conversation_last_message;
        /**
         * LastMessageDateComparator reads this with the MM/dd/yyyy HH:mm:ss pattern; text that
         * does not parse is treated as the current time when sorting.
         */
        private String conversation_last_message_date;
        private String conversation_last_sender;
        private String conversation_createdDate;

        /**
         * Each of the six list-valued parameters must be non-null, because stringToList calls
         * equals on it and null throws NullPointerException. An empty string gives an empty list,
         * and "a-----b" gives [a, b]. The other parameters are stored as given.
         */
        public Conversation(String conversation_key, String conversation_to, String conversation_to_email,
                String conversation_from, String conversation_from_email, String conversation_all_users,
                String conversation_all_users_email, String conversation_deletedBy, String conversation_deletedBy_email,
                String conversation_pinnedBy, String conversation_pinnedBy_email, String conversation_last_message,
                String conversation_last_message_date, String conversation_last_sender, String conversation_createdDate) {
            this.conversation_key = conversation_key;
            this.conversation_to = ConversationModel.stringToList(conversation_to);
            this.conversation_to_email = ConversationModel.stringToList(conversation_to_email);
            this.conversation_from = conversation_from;
            this.conversation_from_email = conversation_from_email;
            this.conversation_all_users = ConversationModel.stringToList(conversation_all_users);
            this.conversation_all_users_email = ConversationModel.stringToList(conversation_all_users_email);
            this.conversation_deletedBy = conversation_deletedBy;
            this.conversation_deletedBy_email = conversation_deletedBy_email;
            this.conversation_pinnedBy = ConversationModel.stringToList(conversation_pinnedBy);
            this.conversation_pinnedBy_email = ConversationModel.stringToList(conversation_pinnedBy_email);
            this.conversation_last_message = conversation_last_message;
            this.conversation_last_message_date = conversation_last_message_date;
            this.conversation_last_sender = conversation_last_sender;
            this.conversation_createdDate = conversation_createdDate;
        }

        public String getConversation_key() {
            return conversation_key;
        }

        public void setConversation_key(String key) {
            this.conversation_key = key;
        }

        public List<String> getConversation_to() {
            return conversation_to;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through the getter; the other list setters below behave the same way.
         */
        public void setConversation_to(List<String> conversation_to) {
            this.conversation_to = conversation_to;
        }

        public List<String> getConversation_to_email() {
            return conversation_to_email;
        }

        public void setConversation_to_email(List<String> conversation_to_email) {
            this.conversation_to_email = conversation_to_email;
        }

        public String getConversation_from() {
            return conversation_from;
        }

        public void setConversation_from(String conversation_from) {
            this.conversation_from = conversation_from;
        }

        public String getConversation_from_email() {
            return conversation_from_email;
        }

        public void setConversation_from_email(String conversation_from_email) {
            this.conversation_from_email = conversation_from_email;
        }

        public List<String> getConversation_all_users() {
            return conversation_all_users;
        }

        public void setConversation_all_users(List<String> conversation_all_users) {
            this.conversation_all_users = conversation_all_users;
        }

        public List<String> getConversation_all_users_email() {
            return conversation_all_users_email;
        }

        public void setConversation_all_users_email(List<String> conversation_all_users_email) {
            this.conversation_all_users_email = conversation_all_users_email;
        }

        public String getConversation_deletedBy() {
            return conversation_deletedBy;
        }

        public void setConversation_deletedBy(String conversation_deletedBy) {
            this.conversation_deletedBy = conversation_deletedBy;
        }

        public String getConversation_deletedBy_email() {
            return conversation_deletedBy_email;
        }

        public void setConversation_deletedBy_email(String conversation_deletedBy_email) {
            this.conversation_deletedBy_email = conversation_deletedBy_email;
        }

        public List<String> getConversation_pinnedBy() {
            return conversation_pinnedBy;
        }

        public void setConversation_pinnedBy(List<String> conversation_pinnedBy) {
            this.conversation_pinnedBy = conversation_pinnedBy;
        }

        public List<String> getConversation_pinnedBy_email() {
            return conversation_pinnedBy_email;
        }

        public void setConversation_pinnedBy_email(List<String> conversation_pinnedBy_email) {
            this.conversation_pinnedBy_email = conversation_pinnedBy_email;
        }

        public List<String> getConversation_inSession() {
            return conversation_inSession;
        }

        public void setConversation_inSession(List<String> conversation_inSession) {
            this.conversation_inSession = conversation_inSession;
        }

        public String getConversation_last_message() {
            return conversation_last_message;
        }

        public void setConversation_last_message(String last_message) {
            this.conversation_last_message = last_message;
        }

        public String getConversation_last_message_date() {
            return conversation_last_message_date;
        }

        public void setConversation_last_message_date(String last_message_date) {
            this.conversation_last_message_date = last_message_date;
        }

        public String getConversation_last_sender() {
            return conversation_last_sender;
        }

        public void setConversation_last_sender(String last_sender) {
            this.conversation_last_sender = last_sender;
        }

        public String getConversation_createdDate() {
            return conversation_createdDate;
        }

        public void setConversation_createdDate(String createdDate) {
            this.conversation_createdDate = createdDate;
        }

        /**
         * Like conversation_inSession, this is never set by the constructor and is null until
         * setConversation_messages is called.
         */
        private List<Messages> conversation_messages;

        public List<Messages> getConversation_messages() {
            return conversation_messages;
        }

        public void setConversation_messages(List<Messages> conversation_messages) {
            this.conversation_messages = conversation_messages;
        }

        /**
         * Compare returns timestamp2.compareTo(timestamp1), the reverse of the natural order. If
         * X's date is later than Y's, timestamp2 is earlier than timestamp1, the result is
         * negative, and X sorts before Y. Resolution is one second, because the string pattern
         * carries no milliseconds, so two conversations in the same second compare equal.
         */
        public static Comparator<Conversation> LastMessageDateComparator = new Comparator<Conversation>() {

            @Override
            public int compare(Conversation conX, Conversation conY) {
                // stringToTimestamp already replaces a null or unparseable date with the current
                // time. This catch therefore handles other failures, such as a null Conversation
                // argument, and reports the pair as equal.
                try {

                    // for descending order
                    Timestamp timestamp1 = ConversationModel
                            .stringToTimestamp(conX.getConversation_last_message_date());
                    Timestamp timestamp2 = ConversationModel
                            .stringToTimestamp(conY.getConversation_last_message_date());
                    return timestamp2.compareTo(timestamp1);
                } catch (Exception e) {
                    return 0;
                }
            }
        };

        /**
         * A message record built the same way as Conversation: plain strings are kept as they are,
         * and separator-joined strings are split into lists. It stores a conversation_key of its
         * own, separate from any Conversation that holds it in a list.
         */
        public static class Messages implements Serializable {

            private String conversation_key;
            private String messages_key;
            private String messages_date;
            private String messages_message;
            private List<String> messages_read_receipt;
            private List<String> messages_read_receipt_email;
            private List<String> messages_deletedFor;
            private List<String> messages_deletedFor_email;
            private List<String> messages_FavoritedBy;
            private List<String> messages_FavoritedBy_email;
            private String messages_sender;
            private String messages_sender_email;
            private String messages_subject;
            private List<String> messages_reference;

            /**
             * All seven list parameters follow stringToList's rules. Null throws
             * NullPointerException, and "" yields an empty list.
             */
            public Messages(String conversation_key, String messages_key, String messages_date,
                    String messages_message, String messages_read_receipt, String messages_read_receipt_email,
                    String messages_deletedFor, String messages_deletedFor_email, String messages_FavoritedBy,
                    String messages_FavoritedBy_email, String messages_sender, String messages_sender_email,
                    String messages_subject, String messages_reference) {
                this.conversation_key = conversation_key;
                this.messages_key = messages_key;
                this.messages_date = messages_date;
                this.messages_message = messages_message;
                this.messages_read_receipt = (ConversationModel.stringToList(messages_read_receipt));
                this.messages_read_receipt_email = (ConversationModel.stringToList(messages_read_receipt_email));
                this.messages_deletedFor = (ConversationModel.stringToList((messages_deletedFor)));
                this.messages_deletedFor_email = (ConversationModel.stringToList(messages_deletedFor_email));
                this.messages_FavoritedBy = (ConversationModel.stringToList((messages_FavoritedBy)));
                this.messages_FavoritedBy_email = (ConversationModel.stringToList(messages_FavoritedBy_email));
                this.messages_sender = messages_sender;
                this.messages_sender_email = messages_sender_email;
                this.messages_subject = messages_subject;
                this.messages_reference = (ConversationModel.stringToList(messages_reference));
            }

            public String getConversation_key() {
                return conversation_key;
            }

            public void setConversation_key(String conversation_key) {
                this.conversation_key = conversation_key;
            }

            public String getMessages_key() {
                return messages_key;
            }

            public void setMessages_key(String key) {
                this.messages_key = key;
            }

            public String getMessages_date() {
                return messages_date;
            }

            public void setMessages_date(String messages_date) {
                this.messages_date = messages_date;
            }

            public String getMessages_message() {
                return messages_message;
            }

            public void setMessages_message(String messages_message) {
                this.messages_message = messages_message;
            }

            public List<String> getMessages_read_receipt() {
                return messages_read_receipt;
            }

            public void setMessages_read_receipt(List<String> messages_read_receipt) {
                this.messages_read_receipt = messages_read_receipt;
            }

            public List<String> getMessages_read_receipt_email() {
                return messages_read_receipt_email;
            }

            public void setMessages_read_receipt_email(List<String> messages_read_receipt_email) {
                this.messages_read_receipt_email = messages_read_receipt_email;
            }

            public List<String> getMessages_deletedFor() {
                return messages_deletedFor;
            }

            public void setMessages_deletedFor(List<String> messages_deletedFor) {
                this.messages_deletedFor = messages_deletedFor;
            }

            public List<String> getMessages_deletedFor_email() {
                return messages_deletedFor_email;
            }

            public void setMessages_deletedFor_email(List<String> messages_deletedFor_email) {
                this.messages_deletedFor_email = messages_deletedFor_email;
            }

            public List<String> getMessages_FavoritedBy() {
                return messages_FavoritedBy;
            }

            public void setMessages_FavoritedBy(List<String> messages_FavoritedBy) {
                this.messages_FavoritedBy = messages_FavoritedBy;
            }

            public List<String> getMessages_FavoritedBy_email() {
                return messages_FavoritedBy_email;
            }

            public void setMessages_FavoritedBy_email(List<String> messages_FavoritedBy_email) {
                this.messages_FavoritedBy_email = messages_FavoritedBy_email;
            }

            public String getMessages_sender() {
                return messages_sender;
            }

            public void setMessages_sender(String messages_sender) {
                this.messages_sender = messages_sender;
            }

            public String getMessages_sender_email() {
                return messages_sender_email;
            }

            public void setMessages_sender_email(String messages_sender_email) {
                this.messages_sender_email = messages_sender_email;
            }

            public String getMessages_subject() {
                return messages_subject;
            }

            public void setMessages_subject(String messages_subject) {
                this.messages_subject = messages_subject;
            }

            public List<String> getMessages_reference() {
                return messages_reference;
            }

            public void setMessages_reference(List<String> messages_reference) {
                this.messages_reference = messages_reference;
            }

            /**
             * Sorts by messages_date in natural Timestamp order, so the oldest message comes
             * first. A date that fails to parse becomes the current time, so that message sorts
             * after every message whose parsed date is earlier.
             */
            public static Comparator<Messages> MessageDateComparator = new Comparator<Messages>() {

                @Override
                public int compare(Messages msgX, Messages msgY) {
                    // As in LastMessageDateComparator, parse failures never reach this catch. Any
                    // other exception is turned into a tie.
                    try {

                        Timestamp timestamp1 = ConversationModel.stringToTimestamp(msgX.getMessages_date());
                        Timestamp timestamp2 = ConversationModel.stringToTimestamp(msgY.getMessages_date());
                        return timestamp1.compareTo(timestamp2);
                    } catch (Exception e) {
                        return 0;
                    }
                }
            };
        }
    }

    /**
     * Formats in the default time zone with the same pattern that stringToTimestamp parses, so the
     * result parses back to the same second. Only getSeconds is used, so sub-second precision is
     * dropped: 5 seconds plus 900000000 nanoseconds formats as second 5. A new SimpleDateFormat is
     * made on each call, so no formatter instance is shared between callers.
     */
    public static String timeStampToString(Timestamp stamp) {
        SimpleDateFormat sfd = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        Date date = new Date(stamp.getSeconds() * 1000L);
        return sfd.format(date);
    }

    /**
     * Parses in the default time zone. Any failure, including null or text in another pattern, is
     * caught and replaced by a Timestamp for the current moment, so the result is never null but a
     * bad date cannot be told apart from now. SimpleDateFormat is lenient by default, so month 13
     * rolls into the next year instead of failing.
     */
    public static Timestamp stringToTimestamp(String date_string) {
        SimpleDateFormat sfd = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        Timestamp timestamp;
        try {
            Date date = sfd.parse(date_string);
            timestamp = new Timestamp(date);
        } catch (Exception e) {
            timestamp = new Timestamp(new Date());
        }

        return timestamp;
    }

    /**
     * Joins elements with "-----", the separator stringToList splits on: [a, b, c] gives
     * "a-----b-----c", a single element comes back unchanged, and an empty list gives "". A null
     * list throws NullPointerException. A trailing empty element does not survive the round trip:
     * [a, ""] gives "a-----", which stringToList turns into [a]. An element containing "-----" is
     * split into several elements.
     */
    public static String arrayListToString(List<String> list) {
        if (list.size() == 0) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(list.get(0));
            for (int i = 1; i < list.size(); i++) {
                builder.append("-----");
                builder.append(list.get(i));
            }
            return builder.toString();
        }

    }

    /**
     * String.split takes a regular expression, but hyphens outside brackets match literally. The
     * "" check comes first because "".split would yield one empty element instead of an empty
     * list. Split drops trailing empty pieces but keeps leading ones, so "-----b" gives ["", "b"].
     * A null argument throws NullPointerException at equals.
     */
    public static List<String> stringToList(String string) {
        List<String> list = new ArrayList<>();
        if (string.equals(""))
            return list;
        String[] strings = string.split("-----");

        // Copying the pieces into an ArrayList gives callers a list they can grow and shrink.
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i]);
        }
        return list;
    }
}
