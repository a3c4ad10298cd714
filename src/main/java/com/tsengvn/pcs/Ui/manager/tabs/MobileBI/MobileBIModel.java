/*
 * Gathers the Mobile BI types: two records built locally, report entries and report comments, and
 * Gson models filled from Power BI REST answers. Report visit dates arrive as Firebase Timestamps
 * and are stored as text in one fixed pattern. The private format and parse helpers convert both
 * ways, and the date comparators parse the text back to epoch milliseconds to sort newest first.
 * Only a report's favorite flag and a tile's dashboard type can change after creation through
 * setters.
 */
package com.tsengvn.pcs.ui.manager.tabs.MobileBI;

import com.google.firebase.Timestamp;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Mobile BI data: the reports, dashboards and tiles kept in the local database with their
 * comments, and the Gson models of the Power BI service's answers (access token, dashboards,
 * tiles, reports, embed token). Dates are kept as "MM/dd/yyyy HH:mm:ss" strings.
 */
public class MobileBIModel {

    /**
     * Writing and reading share this pattern. Dates already stored in another pattern would fail
     * to parse and sort as oldest.
     */
    private static final String DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";

    private static String format(Timestamp stamp) {
        // getSeconds times 1000 gives epoch milliseconds, so the nanosecond part is dropped and
        // the time is shown in the device's default time zone. A new formatter per call means no
        // SimpleDateFormat, which is not thread-safe, is shared between callers.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(stamp.getSeconds() * 1000L));
    }

    /**
     * Unparsable dates, the empty date of a report never visited among them, count as the oldest.
     */
    private static long parse(String date) {
        try {
            // parse throws on text that does not match the pattern and on null; both cases are
            // caught below.
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).getTime();
        } catch (Exception e) {
            // Long.MIN_VALUE sorts after every real date in the descending comparators.
            // Long.compare never overflows on it the way a subtraction would.
            return Long.MIN_VALUE;
        }
    }

    /**
     * A report, dashboard or tile ("report", "dashboard", "tile") of one dashboard type
     * (Finance, Operations, Dispatch).
     */
    public static class PowerBIReport {
        private String report_id;
        private String url;
        private String type;
        private boolean favorite_yn;
        private int visit_counter;
        private String last_visit_date;
        private String display_name;
        private String dashboard_type;
        private String tile_id;

        /**
         * last_visit_date must not be null, since format reads its seconds at once. The record
         * keeps only the formatted text.
         */
        public PowerBIReport(String report_id, String url, String type, boolean favorite_yn, int visit_counter,
                             Timestamp last_visit_date, String display_name, String dashboard_type, String tile_id) {
            this.report_id = report_id;
            this.url = url;
            this.type = type;
            this.favorite_yn = favorite_yn;
            this.visit_counter = visit_counter;
            this.last_visit_date = timeStampToString(last_visit_date);
            this.display_name = display_name;
            this.dashboard_type = dashboard_type;
            this.tile_id = tile_id;
        }

        public String getReport_id() {
            return report_id;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public boolean getIsFavorite_yn() {
            return favorite_yn;
        }

        /**
         * The favorite flag is the only field here with a setter.
         */
        public void setFavorite_yn(boolean favorite_yn) {
            this.favorite_yn = favorite_yn;
        }

        public int getVisit_counter() {
            return visit_counter;
        }

        public String getLast_visit_date() {
            return last_visit_date;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getDashboard_type() {
            return dashboard_type;
        }

        /**
         * Lets callers format Timestamps in the same pattern this class stores and parses.
         */
        public static String timeStampToString(Timestamp stamp) {
            return format(stamp);
        }

        /**
         * Compares display_name ignoring case, so names differing only in case tie and keep their
         * order under the stable Collections.sort.
         */
        public static Comparator<PowerBIReport> DashboardNameComparator = new Comparator<PowerBIReport>() {
            @Override
            public int compare(PowerBIReport r1, PowerBIReport r2) {
                return r1.getDisplay_name().compareToIgnoreCase(r2.getDisplay_name());
            }
        };

        /**
         * Orders exactly as DashboardNameComparator does.
         */
        public static Comparator<PowerBIReport> ReportNameComparator = new Comparator<PowerBIReport>() {
            @Override
            public int compare(PowerBIReport r1, PowerBIReport r2) {
                return r1.getDisplay_name().compareToIgnoreCase(r2.getDisplay_name());
            }
        };

        /**
         * Most recently visited first.
         */
        public static Comparator<PowerBIReport> ReportDateComparator = new Comparator<PowerBIReport>() {
            @Override
            public int compare(PowerBIReport r1, PowerBIReport r2) {
                // r2 is parsed first for descending order. If r1 was visited later, parse(r2) is
                // smaller, the result is negative and r1 comes first. Dates that fail to parse end
                // up last.
                return Long.compare(parse(r2.getLast_visit_date()), parse(r1.getLast_visit_date()));
            }
        };
    }

    /**
     * A comment left on a report.
     */
    public static class PowerBI_Comments {
        private String comment_id;
        private String date;
        private String comment;
        private String sender;
        private String sender_email;
        private String report_id;
        private String report_name;
        private String report_dashboard_type;

        public PowerBI_Comments(String comment_id, String date, String comment, String sender, String sender_email,
                                String report_id, String report_name, String report_dashboard_type) {
            this.comment_id = comment_id;
            // The date is kept as given, not converted, so it must already be in the shared
            // pattern, for example from timeStampToString. Otherwise CommentDateComparator sorts
            // it last.
            this.date = date;
            this.comment = comment;
            this.sender = sender;
            this.sender_email = sender_email;
            this.report_id = report_id;
            this.report_name = report_name;
            this.report_dashboard_type = report_dashboard_type;
        }

        public String getDate() {
            return date;
        }

        public String getComment() {
            return comment;
        }

        public String getSender() {
            return sender;
        }

        public String getSender_email() {
            return sender_email;
        }

        public String getReport_id() {
            return report_id;
        }

        public String getReport_name() {
            return report_name;
        }

        public String getReport_dashboard_type() {
            return report_dashboard_type;
        }

        public static String timeStampToString(Timestamp stamp) {
            return format(stamp);
        }

        /**
         * Newest comment first.
         */
        public static Comparator<PowerBI_Comments> CommentDateComparator = new Comparator<PowerBI_Comments>() {
            @Override
            public int compare(PowerBI_Comments c1, PowerBI_Comments c2) {
                // Applies the same descending rule as ReportDateComparator to the comment date.
                return Long.compare(parse(c2.getDate()), parse(c1.getDate()));
            }
        };
    }

    /**
     * The OAuth answer to the Power BI sign-in.
     */
    public static class AcessTokenModel {
        /**
         * Maps the service's snake-case JSON key onto the camel-case field.
         */
        @SerializedName("access_token")
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }

    /**
     * The dashboards of the workspace.
     */
    public static class DashboardModel {
        /**
         * Filled by Gson from the answer's "value" array; it stays null when the key is absent.
         */
        private List<Value> value;

        public List<Value> getValue() {
            return value;
        }

        public static class Value {
            private String id;
            private String displayName;
            private String embedUrl;

            public String getId() {
                return id;
            }

            public String getDisplayName() {
                return displayName;
            }

            public String getEmbedUrl() {
                return embedUrl;
            }
        }
    }

    /**
     * The tiles of one dashboard; the dashboard type is set locally from the dashboard.
     */
    public static class Tiles {
        private List<Value> value;

        public List<Value> getValue() {
            return value;
        }

        public static class Value {
            private String id;
            private String title;
            private String reportId;
            /**
             * Gson fills this only if the answer carries a key of this exact name; otherwise it
             * stays null until setDashboard_type.
             */
            private String dashboard_type;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getReportId() {
                return reportId;
            }

            public String getDashboard_type() {
                return dashboard_type;
            }

            public void setDashboard_type(String dashboard_type) {
                this.dashboard_type = dashboard_type;
            }
        }
    }

    /**
     * The reports of the workspace.
     */
    public static class Reports {
        private List<Value> value;

        public List<Value> getValue() {
            return value;
        }

        public static class Value {
            /**
             * Reports carry their title in name, unlike displayName for dashboards and title for
             * tiles.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * The embed token for a report or dashboard.
     */
    public static class GenerateTokenModel {
        private String token;
        private String tokenId;

        public String getToken() {
            return token;
        }

        public String getTokenId() {
            return tokenId;
        }
    }
}
