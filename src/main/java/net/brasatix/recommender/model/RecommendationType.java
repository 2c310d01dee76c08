package net.brasatix.recommender.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The two lists a recommendation can be in: the user's own recommendations, and the things
 * recommended to the user that are still to try. The value is what the type column stores.
 */
public enum RecommendationType implements Parcelable
{
    /**
     * These numbers are what the type column and parcels hold, so renumbering one would misread
     * existing rows.
     */
    RECOMMENDATION(0),
    TO_TRY(1);

    private final int value;

    RecommendationType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * The stored value as text, for binding as a query argument.
     */
    public String getValueAsString()
    {
        return String.valueOf(value);
    }

    /**
     * The other list's type.
     */
    public RecommendationType toggleType()
    {
        // There are only two types, so each maps to the other.
        return this == RECOMMENDATION ? TO_TRY : RECOMMENDATION;
    }

    /**
     * Gives the type stored as the given value; an unknown value reads as RECOMMENDATION.
     */
    public static RecommendationType fromValue(int value)
    {
        for (RecommendationType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // Falling back instead of throwing lets an unexpected stored or parcelled value still
        // load.
        return RECOMMENDATION;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Only the int goes into the parcel; createFromParcel maps it back through fromValue.
        dest.writeInt(value);
    }

    public static final Parcelable.Creator<RecommendationType> CREATOR = new Parcelable.Creator<RecommendationType>()
    {
        @Override
        public RecommendationType createFromParcel(Parcel source)
        {
            return fromValue(source.readInt());
        }

        @Override
        public RecommendationType[] newArray(int size)
        {
            return new RecommendationType[size];
        }
    };
}
