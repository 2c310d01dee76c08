/*
 * Sends analytics events to Firebase Analytics for recommendations shared and received, building
 * one Bundle per call. Every string put in a bundle passes through getValue, which cuts it to at
 * most 36 characters. The list calls log the item count instead of the items.
 */
package net.brasatix.recommender.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import javax.inject.Inject;

import net.brasatix.recommender.model.Recommendation;

public class EventLogger implements IEventLogger {

    private FirebaseAnalytics analytics;
    private final int MAX_VALUE_LENGTH = 36;

    @Inject
    public EventLogger(
            Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Keeps the first MAX_VALUE_LENGTH characters, so a 50-character title becomes its first 36
     * characters and a 10-character one is unchanged. A null value throws NullPointerException, so
     * every logged field must be non-null.
     */
    private String getValue(String value) {
        return value.substring(0, value.length() < MAX_VALUE_LENGTH ? value.length() : MAX_VALUE_LENGTH);
    }

    @Override
    public void logShareRecommendation(Recommendation recommendation, String destination) {
        Bundle bundle = new Bundle();
        // The same truncated destination fills both ITEM_ID and ORIGIN, so the two parameters
        // always carry equal values for a share.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getValue(destination));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getValue(recommendation.getTitle()));
        bundle.putString(FirebaseAnalytics.Param.LOCATION, getValue(recommendation.getUri()));
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, getValue(destination));
        analytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    @Override
    public void logShareRecommendations(List<Recommendation> recommendations, String destination) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getValue(destination));
        // Only the list size is logged, so an empty list gives a quantity of "0" and no titles
        // reach analytics.
        bundle.putString(FirebaseAnalytics.Param.QUANTITY, String.valueOf(recommendations.size()));
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, getValue(destination));
        analytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    @Override
    public void logReceivedRecommendation(String source) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getValue(source));
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, getValue(source));
        // Logged as VIEW_ITEM, which is a different event name from the SHARE used for outgoing
        // items.
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    @Override
    public void logReceivedRecommendations(List<Recommendation> recommendationList, String source) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getValue(source));
        bundle.putString(FirebaseAnalytics.Param.QUANTITY, String.valueOf(recommendationList.size()));
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, getValue(source));
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }
}
