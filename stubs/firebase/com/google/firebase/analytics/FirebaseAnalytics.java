// Stand-in for the Firebase analytics service, which cannot be had here. It has only the members
// the app calls, sends nothing anywhere, and keeps every logged event so a test can read them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String SHARE = "share";
        public static final String VIEW_ITEM = "view_item";
        public static final String VIEW_ITEM_LIST = "view_item_list";

        private Event() {
        }
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String LOCATION = "location";
        public static final String ORIGIN = "origin";
        public static final String QUANTITY = "quantity";

        private Param() {
        }
    }

    /**
     * One logged event: its name and its parameters.
     */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // This stub keeps any name, unlike Firebase, which drops event names it rejects, such as
        // ones over 40 characters.
        events.add(new LoggedEvent(name, params));
    }

    /**
     * The events logged so far, oldest first.
     */
    public List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public void clearLoggedEvents() {
        events.clear();
    }
}
